/*
 * Activation-result screen that supplies its layout, sets the bound title bar's title from a
 * string resource and passes that bar to the inherited closeActivity helper.
 */
package com.finance.userclient.activity;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.hjq.bar.TitleBar;

/**
 * 激活结果
 */
public class ActiveResultActivity extends BaseCompatActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @Override
    public int initLayout() {
        return R.layout.activity_active_result;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.active_result_str);
        closeActivity(mTitleBar);
    }

    /**
     * Left empty, so this screen loads no data.
     */
    @Override
    public void initData() {

    }
}
