/*
 * Account screen showing the user's balance. On start it shows the balance cached in the user's
 * home model. It then requests the current balance from the server and overwrites the label on
 * success. Clicks on recharge and withdraw open those screens through ActivityManager.
 */
package com.finance.userclient.module.account.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.base.BaseRequest;
import com.finance.userclient.manager.ActivityManager;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.UserInfoModel;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.utils.BalanceUtil;
import com.finance.userclient.utils.ToastUtils;
import com.hjq.bar.TitleBar;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Response;

public class MyAccountActivity extends BaseCompatActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.symbol_tv)
    TextView symbolTv;
    /**
     * Read once in initData; the screen keeps no other copy of account state.
     */
    private UserInfoModel homeModel;


    @Override
    public int initLayout() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.my_account_str);
        closeActivity(mTitleBar);

    }

    @Override
    public void initData() {
        homeModel = UserManager.getHomeModel();
        // Shows the cached value first, so the label is filled before the network reply arrives.
        setData(homeModel.userAccountVO.balance);
        getBalance();
    }

    private void setData(String balance) {
        MainUtil.setFonts(this, balanceTv);
        MainUtil.setFonts(this, symbolTv);
        // Null or empty balance text is shown as "0.00".
        if (TextUtils.isEmpty(balance)){
            balanceTv.setText("0.00");
        }else{
            balanceTv.setText(balance);
        }
    }

    @OnClick({R.id.rechange_tv, R.id.transfer_tv, R.id.extract_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rechange_tv:
                //充值
                ActivityManager.startRechgeActivity(this);
                break;
            case R.id.extract_tv:
                //提现
                ActivityManager.startExtractBalanceActivity(this);
                break;
        }
    }


    /**
     * The BaseRequest subclass supplies the loading-dialog text and the success and error
     * handlers. On success the label is replaced with the server value; on error a toast shows the
     * message and the cached value stays.
     */
    private void getBalance() {
        getRongbaoApi().
                balanceQuery().
                enqueue(new BaseRequest<Double>(MyAccountActivity.this) {
                    @Override
                    protected void onSuccess(Call<BaseModel<Double>> call, Response<BaseModel<Double>> response) {
                        Double balance = response.body().data;
                        // BigDecimal.valueOf goes through Double.toString, so 12.5 stays 12.5
                        // rather than becoming a long binary expansion before formatting.
                        balanceTv.setText(BalanceUtil.bigDecimalTo2(BigDecimal.valueOf(balance)));
                    }

                    @Override
                    protected String getDialogMsg() {
                        return "请求中...";
                    }

                    @Override
                    protected void onError(Call<BaseModel<Double>> call, Response<BaseModel<Double>> response, String errorMsg) {
                        ToastUtils.showToast(MyAccountActivity.this, errorMsg);
                    }
                });
    }

}
