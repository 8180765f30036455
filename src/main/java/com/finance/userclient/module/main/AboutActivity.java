/*
 * About screen with only a title bar: initView sets the title and makes the left button finish the
 * activity, and nothing is loaded.
 */
package com.finance.userclient.module.main;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.hjq.bar.TitleBar;

/**
 * 关于我们
 */
public class AboutActivity extends BaseCompatActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.about_title);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {

    }
}
