/*
 * Message tab. It inflates fragment_message and binds its pull-to-refresh layout, whose refresh
 * loads nothing. The binding made in onCreateView is released in onDestroyView.
 */
package com.finance.userclient.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, root);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No data is fetched, so the refresh is ended at once. Without this call the
                // spinner would keep turning.
                refreshLayout.finishRefresh();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is destroyed. The fragment itself may
        // live on and create a new view later.
        unbinder.unbind();
        unbinder = null;
    }
}
