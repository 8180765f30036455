/*
 * System settings screen. Its logout button calls the server's logout endpoint and, on a 2xx
 * reply, posts an HttpUnauthorizedEvent with no payload. Subscribers such as MainActivity then
 * delete the user and open login. The screen finishes whatever the HTTP status.
 */
package com.finance.userclient.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.model.CommonResponse;
import com.finance.userclient.utils.ErrorUtil;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 系统设置
 */
public class SystemSetActivity extends BaseCompatActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initLayout() {
        return R.layout.activity_system_set;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.system_set_title);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.logout_btn)
    public void onLogoutClick(View view) {
        showLoading();
        getRongbaoApi().logout().enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                dismissLoading();
                //401 时拦截器已通知重新登录
                if (response.isSuccessful()) {
                    // Reusing the unauthorized event sends logout down the same subscriber path
                    // that clears the stored user.
                    EventBus.getDefault().post(new ErrorUtil.HttpUnauthorizedEvent(null));
                }
                finish();
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                dismissLoading();
                // On a network failure the screen stays open and the error goes to ErrorUtil.
                ErrorUtil.handleError(SystemSetActivity.this, t);
            }
        });
    }
}
