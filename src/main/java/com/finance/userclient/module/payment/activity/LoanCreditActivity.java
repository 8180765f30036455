/*
 * Shows a loan credit screen whose title bar closes it; initData leaves it at the bare layout. A
 * static helper starts it with a plain intent.
 */
package com.finance.userclient.module.payment.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.hjq.bar.TitleBar;

public class LoanCreditActivity extends BaseCompatActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @Override
    public int initLayout() {
        return R.layout.activity_loan_credit;
    }

    @Override
    public void initView() {

        mTitleBar.setTitle(R.string.loan_money_title);
        closeActivity(mTitleBar);

    }

    @Override
    public void initData() {

    }

    /**
     * The intent carries no extras, so the screen needs nothing from its caller.
     */
    public static void startLoanCreditActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoanCreditActivity.class));
    }
}
