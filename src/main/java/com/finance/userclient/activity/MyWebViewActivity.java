/*
 * Hosts a WebView for password set, change and reset flows and for opening or cancelling
 * micro-payment, choosing the toolbar title from the PayPsdTypeEnum extra. It loads the url extra
 * either as a web address or as inline HTML. A custom WebViewClient checks connectivity at each
 * page start and hides several page elements by injecting JavaScript on every resource load. It
 * also intercepts navigations to /transition.html through parseScheme to report the result
 * natively. Main-frame errors, detected through onReceivedError or, below Android 6.0, through the
 * page title, trigger reloads counted in flag until the page is hidden.
 */
package com.finance.userclient.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.base.Constants;
import com.finance.userclient.dialog.ActivateAccountDialog;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.utils.ToolsCore;
import com.finance.userclient.utils.WebUtils;
import com.hjq.bar.TitleBar;

public class MyWebViewActivity extends BaseCompatActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private WebView web_view;
    private static final String TAG = MyWebViewActivity.class.getSimpleName();
    /**
     * Intent extra keys written by startMyWebViewActivity and read back in initView; the enum
     * value travels as a Serializable extra.
     */
    public static String URL = "url";
    public static String HTYPE = "hType";
    private int flag = 0;//第一次加载失败，flag=1,第二次加载失败，flag=2；
    private Toolbar layout_privacy_title;
    private String successStr;
    private final String LANGUAGE_CN = "zh-CN";


    private boolean networkConnected;

    public static void startMyWebViewActivity(Activity activity, String url, Constants.PayPsdTypeEnum payPsdType) {
        activity.startActivity(new Intent(activity, MyWebViewActivity.class).putExtra(URL, url).putExtra(HTYPE, payPsdType));
    }

    //加载失败最多重试两次
    @Override
    public void initView() {

        // The enum is read back as a Serializable and switched on to pick a string resource for
        // the title; each of the five handled values maps to its own title string.
        final Constants.PayPsdTypeEnum payPsdType = (Constants.PayPsdTypeEnum) getIntent().getSerializableExtra(HTYPE);
        int titleId = 0;
        switch (payPsdType) {
            case SET:
                titleId = R.string.set_psd_msg;
                break;
            case UPDATE:
                titleId = R.string.update_psd_msg;
                break;
            case FORGET:
                titleId = R.string.forget_psd_msg;
                break;
            case MICCPAY:
                titleId = R.string.open_miccr_title;
                break;
            case CANCELMICCPAY:
                titleId = R.string.cancel_miccr_title;
                break;
        }
        mTitleBar.setTitle(titleId);
        closeActivity(mTitleBar);
        web_view = findViewById(R.id.web_view_container);
        web_view.setWebViewClient(new WebViewClient());
        WebUtils.setWeb(web_view, MyWebViewActivity.this);
        String url = getIntent().getStringExtra(URL);
        if (url.startsWith("http://") || url.startsWith("https://")) {
            web_view.loadUrl(url);
        } else {
            web_view.loadData(url, "text/html", "UTF-8");
        }


        // This client replaces the plain one set above, so it is the one that receives all the
        // page callbacks below.
        web_view.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.e(TAG, "onPageStarted: =" + url);
                super.onPageStarted(view, url, favicon);
                // Connectivity is checked on each page start. When offline, the WebView is hidden
                // and a toast is shown; a later page start with the network back makes it visible
                // again.
                networkConnected = ToolsCore.isNetworkConnected(MyWebViewActivity.this);
                if (!networkConnected) {
                    view.setVisibility(View.GONE);

                    Toast.makeText(MyWebViewActivity.this, "未联网，请打开网络", Toast.LENGTH_SHORT).show();
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e(TAG, "shouldOverrideUrlLoading: =" + request.getUrl());
                // Returning parseScheme's result means the WebView skips loading /transition.html
                // itself and loads every other URL normally.
                return parseScheme(String.valueOf(request.getUrl()));
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

                //加载js代码  ， function机制为隐藏底部。
                String javascript = "javascript:function displayNone(index) { var all = document.querySelectorAll(index);" +
                        "for(var i = 0; i < all.length; i++) {all[i].style.display = 'none';}}";
                // The first javascript: URL only defines displayNone, which hides every element
                // matching a CSS selector; the second calls it for each listed banner, comment,
                // footer and download block. Both run on every resource load, so elements that
                // appear while the page keeps loading are hidden too.
                view.loadUrl(javascript);
                view.loadUrl("javascript:displayNone('.banner');displayNone('.comment-area');displayNone('.mianze');" +
                        "displayNone('.file-info-drawer');displayNone('.content-bottom');displayNone('#disclaimer');" +
                        "displayNone('#app-dl');displayNone('#footer-wrap');displayNone('#img-sdk');displayNone('#text-sdk');");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //6.0之前不会回调这个方法，处理方式在onReceivedTitle
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                    // flag is shared with onReceivedTitle and never reset, and only main-frame
                    // errors count. The first error reloads and sets flag to 1, and the second
                    // reloads and sets it to 2. The third finds flag > 1 and hides the view, so at
                    // most two reloads happen per activity.
                    if (flag > 1) {
                        view.setVisibility(View.GONE);
                        return;
                    }
                    view.reload();
                    flag++;
                }
            }
        });

        web_view.setWebChromeClient(new WebChromeClient() {
            /*
            在6.0以前中webView.setVisibility(View.GONE);这个动作要放在onReceivedTitle方法中
                    当webview页面出错时，大部分网站的标题会是404找不到网页。而正常显示页面的标题就是该网页的名称。
                    所以onReceivedTitle中获取到标题含有404或Error以文本内容为关键字。发现了此单词即可证明是404或者Error页面。

            */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                //判断：当webview出错的时候，系统默认是显示页面无法打开的。而大多数网站的标题中含有404,500,Error,找不到网页等字样。
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                        if (flag > 1) {
                            view.setVisibility(View.GONE);
                            return;
                        }
                        view.reload();
                        flag++;
                    }

                }
            }
        });
    }

    /**
     * Returns true only for a URL whose path is exactly /transition.html, after reading its
     * result_code and result_msg query parameters. A result_code of "0000" opens
     * ActivateAccountDialog with result_msg and a back button that closes this activity. Any other
     * code shows result_msg as a toast. Every other path returns false, so the WebView loads it.
     */
    public boolean parseScheme(String url) {
        Uri uri = Uri.parse(url);
        String result_code = uri.getQueryParameter("result_code");
        String result_msg = uri.getQueryParameter("result_msg");
        if (uri.getPath().equals("/transition.html")) {
            if (result_code.equals("0000")) {
                ActivateAccountDialog activateAccountDialog = new ActivateAccountDialog(this, result_msg, null, getString(R.string.back_str));
                activateAccountDialog.setActiveOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                activateAccountDialog.show();
            } else {
                MainUtil.showToast(this, result_msg, Gravity.CENTER);
            }
            return true;
        }
        return false;
    }

    private ProgressDialog pdDialog = null;

    @Override
    public void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_privacy_policy;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy so it releases its resources when the
        // screen goes away.
        web_view.destroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case 1:
                    if (pdDialog != null && pdDialog.isShowing()) {
                        pdDialog.dismiss();
                    }
                    break;
            }
            return false;
        }
    });
}
