/*
 * Transfer screen that sets its title and finishes when the title bar's left button is tapped;
 * initData does nothing.
 */
package com.finance.userclient.module.buniess.activity;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.hjq.bar.TitleBar;

/**
 * 转账
 */
public class TransactionActivity extends BaseCompatActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initLayout() {
        return R.layout.activity_transaction;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.transaction_title);
        // Only the left click is handled; title and right clicks are ignored.
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {

    }
}
