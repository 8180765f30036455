/*
 * Sets up a loan bill screen: a titled bar that closes it, a vertical list backed by a
 * BillAdapter, and a start button that opens the prepayment screen. No data is fetched in this
 * class.
 */
package com.finance.userclient.module.payment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.manager.ActivityManager;
import com.finance.userclient.module.payment.adapter.BillAdapter;
import com.hjq.bar.TitleBar;

public class LoanBillActivity extends BaseCompatActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BillAdapter billAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_loan_bill;
    }

    @BindView(R.id.bar_title)
    TitleBar mTitleBar;

    @BindView(R.id.bill_title)
    TextView billTitle;
    @BindView(R.id.bill_credit)
    TextView billCredits;
    @BindView(R.id.bill_hint_time)
    TextView billHintTime;
    @BindView(R.id.order_title)
    TextView orderTime;
    @BindView(R.id.account_time)
    TextView accountTime;
    @BindView(R.id.start_btn)
    Button startBtn;
    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.loan_order_title);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {
        // initManager is the only setup step; no request follows it.
        initManager();
    }
    private void initManager(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter is given null as its data, and nothing in this class passes it another list.
        billAdapter = new BillAdapter(this, null);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(billAdapter);
    }

    /**
     * Only start_btn is bound to this method, so the clicked view is not inspected.
     */
    @OnClick(R.id.start_btn)
    public void onClick(View view) {
        ActivityManager.startPrepaymentActivity(this);
    }
}
