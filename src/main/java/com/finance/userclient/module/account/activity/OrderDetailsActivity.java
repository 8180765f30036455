/*
 * Order details screen that sets its title and closes on the title bar's back button; initData
 * loads nothing.
 */
package com.finance.userclient.module.account.activity;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.hjq.bar.TitleBar;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseCompatActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.order_details_title);
        // closeActivity replaces any title bar listener with one whose left click finishes this
        // screen.
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {

    }
}
