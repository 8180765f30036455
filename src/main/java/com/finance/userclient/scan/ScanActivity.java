/*
 * Scan screen: uses the activity_scan layout, titles the bar and lets the bar close the activity;
 * initData loads nothing.
 */
package com.finance.userclient.scan;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.hjq.bar.TitleBar;

/**
 * 扫一扫
 */
public class ScanActivity extends BaseCompatActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initLayout() {
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.scan_title);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {

    }
}
