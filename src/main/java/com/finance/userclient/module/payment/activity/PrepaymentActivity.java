/*
 * Prepayment screen. It gives BaseCompatActivity the activity_prepayment layout, sets the bar's
 * title and hands the bar to closeActivity. It loads no data.
 */
package com.finance.userclient.module.payment.activity;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.hjq.bar.TitleBar;

/**
 * 预付款
 */
public class PrepaymentActivity extends BaseCompatActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initLayout() {
        return R.layout.activity_prepayment;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.prepayment_title);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {

    }
}
