/*
 * Feedback screen showing only a titled bar whose left button closes it; initData is empty.
 */
package com.finance.userclient.module.main;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.hjq.bar.TitleBar;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseCompatActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        // The bar is usable here because BaseCompatActivity binds views before calling initView.
        mTitleBar.setTitle(R.string.feedback_title);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {

    }
}
