/*
 * Order list screen that sets up a vertical RecyclerView with an OrderAdapter and an item-click
 * listener. No order data is loaded here; the adapter is built with null data.
 */
package com.finance.userclient.module.account.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.module.payment.adapter.OrderAdapter;
import com.hjq.bar.TitleBar;

public class OrderActivity extends BaseCompatActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private OrderAdapter orderAdapter;
    @Override
    public int initLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.order_title_str);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {
        initManager();
    }

    private void initManager() {
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        // Built with null data, so what the list shows until data is supplied depends on
        // OrderAdapter.
        orderAdapter=new OrderAdapter(this,null);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(orderAdapter);
        // The listener body is empty, so tapping a row performs no action.
        orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }
        });
    }
}
