/*
 * Base for the app's screens. onCreate sets the layout from initLayout, binds the views, and
 * registers with EventBus only when the subclass declares an @Subscribe method; it then calls
 * initView followed by initData. The class also owns one lazily built loading dialog shared by
 * showLoading and dismissLoading. Further helpers provide API services, toasts, a title bar whose
 * back button closes the screen, and a failure dialog. onDestroy dismisses the dialog and
 * unregisters.
 */
package com.finance.userclient.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.rongbaouserwork.R;
import com.finance.userclient.dialog.ActivateAccountDialog;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.service.RongBaoApiService;
import com.finance.userclient.service.RongbaoApiServiceGenerator;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseCompatActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected Activity activity;
    private ProgressDialog loadingDialog;
    /**
     * Computed once in onCreate and reused in onDestroy, so unregister happens only if register
     * did.
     */
    private boolean isSubscriber;

    public abstract int initLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(initLayout());
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        // getDeclaredMethods covers only the concrete class. For example, MainActivity declares
        // onLogin and registers, while PaySettingActivity declares no subscriber and does not.
        for (Method method : getClass().getDeclaredMethods()) {
            isSubscriber |= method.isAnnotationPresent(Subscribe.class);
        }
        if (isSubscriber) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a loading dialog from outliving the activity.
        dismissLoading();
        if (isSubscriber) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 状态栏文字颜色 dark为true时为深色
     */
    public void setStatusTextColor(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; all other system UI flags are kept.
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showLoading() {
        // Built on first use and reused. The user cannot cancel it, so each showLoading needs a
        // matching dismissLoading.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading_str));
            loadingDialog.setCancelable(false);
        }
        // Skips show when the dialog is already visible or the activity is finishing, so repeated
        // calls do not stack.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showToast(Context context, String msg, int gravity) {
        MainUtil.showToast(context, msg, gravity);
    }

    public void showToast(String msg) {
        MainUtil.showToast(this, msg, Gravity.CENTER);
    }

    public RongBaoApiService getRongbaoApi() {
        return RongbaoApiServiceGenerator.createService(RongBaoApiService.class);
    }

    public RongBaoApiService getLoginRongbaoApi() {
        return RongbaoApiServiceGenerator.createLoginService(RongBaoApiService.class);
    }

    /**
     * 标题栏返回键关闭界面
     */
    public void closeActivity(TitleBar titleBar) {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    public boolean isSuccess(BaseModel model) {
        return model != null && model.success;
    }

    /**
     * 请求失败提示
     */
    public void showFailDialog(BaseModel model) {
        dismissLoading();
        // Falls back to the default failure text when the model is null or its message is empty.
        String msg = model != null && !TextUtils.isEmpty(model.message) ? model.message : getString(R.string.fail_default_msg);
        final ActivateAccountDialog failDialog = new ActivateAccountDialog(this, msg, null, getString(R.string.sure_str));
        failDialog.setActiveOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failDialog.cancel();
            }
        });
        failDialog.show();
    }
}
