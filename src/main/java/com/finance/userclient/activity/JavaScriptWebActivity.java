/*
 * Shows a web page in a WebView with JavaScript on, taking the address from the "url" extra and an
 * optional fixed title from the "title" extra. The Chrome client sets the title bar from the fixed
 * title or the page title. It also makes the WebView focusable once loading passes 60 percent. The
 * title bar's back arrow and the back key step back through page history before closing. replace
 * rewrites one query parameter in a URL string.
 */
package com.finance.userclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.rongbaouserwork.R;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JavaScriptWebActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private String url = "";

    /**
     * Extra key for the address; startJavaScriptWebActivity writes it and onCreate reads it.
     */
    private static String LOADURL = "url";
    private String mTitle;

    private boolean isPaySuccess = false;
    private static final int FAST_CLICK_DELAY_TIME = 500;  // 快速点击间隔
    private long lastClickTime = 0;  // 上次点击时间

    /**
     * Passes no "title" extra, so the bar shows the page's own title.
     */
    public static void startJavaScriptWebActivity(Activity activity, String url) {

        activity.startActivity(new Intent(activity, JavaScriptWebActivity.class).putExtra(LOADURL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.java_script_web_activity);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra(LOADURL);
        mTitle = getIntent().getStringExtra("title");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        webSettings.setUseWideViewPort(true);//使用页面宽度
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存
        webSettings.setDomStorageEnabled(false);
        webSettings.setBlockNetworkImage(false);//不阻塞网络图片
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The view starts unfocusable (set just before loadUrl) and gets focus the first
                // time progress passes 60; the isFocusable check stops it repeating on later
                // updates.
                if (newProgress > 60) {
                    if (!webView.isFocusable()) {
                        webView.setFocusable(true);
                        webView.setFocusableInTouchMode(true);
                        webView.requestFocus();

                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title containing an http or https scheme is skipped and the bar keeps its
                // previous text. When one is shown, a non-empty fixed title takes priority over
                // the page title.
                if (!(title.contains("https://") || title.contains("http://"))) {
                    if (TextUtils.isEmpty(mTitle)) {
                        mTitleBar.setTitle(title);
                    } else {
                        mTitleBar.setTitle(mTitle);
                    }

                }
            }

        });
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Goes back in page history when possible and closes only when there is none.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        webView.setFocusable(false);
        webView.loadUrl(url);


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            webView.destroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // With history present, the back key still closes the screen while the current URL
            // equals the starting one. With no history at all, it falls through to super, which
            // closes the screen.
            if (TextUtils.equals(url, webView.getUrl())) {//当前页面即为最初打开的页面
                finish();
            } else {
                webView.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 替换url字符串中某个参数的值
     *
     * @param text           url地址
     * @param key            参数名，例如 status
     * @param value          新的参数值，例如 1
     * @return 替换后的url
     */
    public String replace(String text, String key, String value) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key))
            return text;
        // The match is not anchored to a parameter boundary. For example,
        // replace("a?status=0&b=2", "status", "1") gives "a?status=1&b=2", and every occurrence of
        // the parameter is replaced.
        Pattern p = Pattern.compile("(" + key + "=[^&]*)");
        Matcher m = p.matcher(text);
        return m.replaceAll(key + "=" + value);
    }
}
