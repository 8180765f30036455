/*
 * Payment receiving screen that only sets its title and closes when the title bar's left button is
 * tapped; no data is loaded.
 */
package com.finance.userclient.module.buniess.activity;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.hjq.bar.TitleBar;

/**
 * 收款
 */
public class ReceivePaymentActivity extends BaseCompatActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initLayout() {
        // The layout must contain mTitleBar, which the binding requires.
        return R.layout.activity_receive_payment;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.receive_payment_title);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {

    }
}
