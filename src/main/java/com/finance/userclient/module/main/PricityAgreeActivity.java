/*
 * Privacy agreement screen. It gives BaseCompatActivity the activity_pricity_agree layout, sets
 * the bar's title and hands the bar to closeActivity. It loads no data.
 */
package com.finance.userclient.module.main;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.hjq.bar.TitleBar;

/**
 * 隐私协议
 */
public class PricityAgreeActivity extends BaseCompatActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initLayout() {
        return R.layout.activity_pricity_agree;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.pricity_agree_title);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {

    }
}
