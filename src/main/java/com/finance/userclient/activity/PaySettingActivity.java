/*
 * Payment settings screen. On every resume it asks the server for the small-amount password-free
 * status and updates a label. Each row click requests a page address from the server and opens it
 * in a web activity tagged with the matching PayPsdTypeEnum. The flag set by checkMicc decides
 * whether the third row opens the cancel page or the enable page.
 */
package com.finance.userclient.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.base.Constants;
import com.finance.userclient.manager.ActivityManager;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.CheckMiccBean;
import com.finance.userclient.model.CommonResponse;
import com.finance.userclient.utils.ErrorUtil;
import com.hjq.bar.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付设置
 */
public class PaySettingActivity extends BaseCompatActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.micc_status_tv)
    TextView miccStatusTv;
    /**
     * Set only from a successful status response. It stays false until one arrives, so a click
     * before then opens the enable page.
     */
    private boolean isMiccOpen;

    @Override
    public int initLayout() {
        return R.layout.activity_pay_setting;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.pay_setting_title);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the label and flag are refreshed after returning from a page
        // opened here.
        checkMicc();
    }

    @OnClick({R.id.update_pwd_rl, R.id.forget_pwd_rl, R.id.micc_rl})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.update_pwd_rl) {
            openWeb(getRongbaoApi().updatePayPwd(Constants.BASE_URL + "transition.html"), Constants.PayPsdTypeEnum.UPDATE);
        } else if (id == R.id.forget_pwd_rl) {
            openWeb(getRongbaoApi().resetTradePwd(), Constants.PayPsdTypeEnum.FORGET);
        } else if (isMiccOpen) {
            openWeb(getRongbaoApi().cancelMiccFinance(), Constants.PayPsdTypeEnum.CANCELMICCPAY);
        } else {
            openWeb(getRongbaoApi().accpayAccMicrofinance(), Constants.PayPsdTypeEnum.MICCPAY);
        }
    }

    /**
     * 获取页面地址并打开
     */
    private void openWeb(Call<CommonResponse> call, final Constants.PayPsdTypeEnum type) {
        showLoading();
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                dismissLoading();
                // A non-2xx response only dismisses the loading dialog and shows nothing.
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // On a success flag, data is passed on as the page address; otherwise the
                        // server message is shown centred.
                        ActivityManager.startWebActivity(PaySettingActivity.this, response.body().data, type);
                    } else {
                        showToast(PaySettingActivity.this, response.body().message, Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                dismissLoading();
                ErrorUtil.handleError(PaySettingActivity.this, t);
            }
        });
    }

    /**
     * 查询小额免密状态
     */
    private void checkMicc() {
        getRongbaoApi().checkMiccData().enqueue(new Callback<BaseModel<CheckMiccBean>>() {
            @Override
            public void onResponse(Call<BaseModel<CheckMiccBean>> call, Response<BaseModel<CheckMiccBean>> response) {
                if (response.isSuccessful() && isSuccess(response.body()) && response.body().data != null) {
                    // Only the string "1" counts as open. Any other status, including null, is
                    // treated as closed.
                    isMiccOpen = "1".equals(response.body().data.status);
                    miccStatusTv.setText(isMiccOpen ? R.string.micc_open_str : R.string.micc_close_str);
                }
            }

            // Failures are ignored, leaving the previous flag and label unchanged.
            @Override
            public void onFailure(Call<BaseModel<CheckMiccBean>> call, Throwable t) {

            }
        });
    }
}
