/*
 * Merchant home tab. On creation, and again on every pull-to-refresh, getData sends two
 * independent requests. One fills the total received amount and the transaction count. The other
 * replaces the recent-order list shown by the adapter. Both callbacks check unbinder, which is
 * non-null only while the view exists, so that answers arriving after onDestroyView do not touch
 * released views. Tapping the receive button or the "more" row opens other screens through
 * ActivityManager.
 */
package com.finance.userclient.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseFragment;
import com.finance.userclient.manager.ActivityManager;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.companyModel.CompanyTotalBean;
import com.finance.userclient.model.companyModel.CompanyTradeOrderBean;
import com.finance.userclient.model.companyModel.TradeOrderBean;
import com.finance.userclient.module.payment.adapter.TransLationAdapter;
import com.finance.userclient.utils.amountutil.BigDecimalUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商户首页：收款总额、交易笔数、最近订单
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.bill_credit)
    TextView billCredit;
    @BindView(R.id.translation_num)
    TextView transLationNum;
    @BindView(R.id.receive_btn)
    LinearLayout receiveBtn;
    @BindView(R.id.transter_ll)
    LinearLayout transterLl;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.more_ll)
    LinearLayout moreLl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    private TransLationAdapter transLationAdapter;
    /**
     * The same list instance is held by the adapter. It is cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged shows the new rows.
     */
    private List<TradeOrderBean> orderList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // The binder must be set before getData runs, because both callbacks test unbinder to
        // decide whether the views are still valid.
        unbinder = ButterKnife.bind(this, root);
        transLationAdapter = new TransLationAdapter(getActivity(), orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(transLationAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // First load. Later loads come only from the refresh listener above.
        getData();
        return root;
    }

    /**
     * The two requests are not ordered. Either answer may arrive first, and only the orders
     * request ends the refresh spinner.
     */
    private void getData() {
        getRongbaoApi().getCompanyAmount().enqueue(new Callback<BaseModel<CompanyTotalBean>>() {
            @Override
            public void onResponse(Call<BaseModel<CompanyTotalBean>> call, Response<BaseModel<CompanyTotalBean>> response) {
                if (unbinder != null && response.isSuccessful() && response.body().success && response.body().data != null) {
                    // amount is in cents
                    billCredit.setText(BigDecimalUtils.div(String.valueOf(response.body().data.amount), "100", 2));
                    transLationNum.setText(String.valueOf(response.body().data.frequency));
                }
            }

            @Override
            public void onFailure(Call<BaseModel<CompanyTotalBean>> call, Throwable t) {

            }
        });
        // Requests listCompanyOrders(1, 10). Each refresh asks again with the same arguments and
        // replaces, rather than appends to, the shown list.
        getRongbaoApi().listCompanyOrders(1, 10).enqueue(new Callback<BaseModel<CompanyTradeOrderBean>>() {
            @Override
            public void onResponse(Call<BaseModel<CompanyTradeOrderBean>> call, Response<BaseModel<CompanyTradeOrderBean>> response) {
                if (unbinder == null) {
                    return;
                }
                // The refresh is ended before the result is checked, so the spinner also stops on
                // a non-success answer.
                smartRefreshLayout.finishRefresh();
                if (response.isSuccessful() && response.body().success && response.body().data != null
                        && response.body().data.list != null) {
                    orderList.clear();
                    orderList.addAll(response.body().data.list);
                    transLationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseModel<CompanyTradeOrderBean>> call, Throwable t) {
                if (unbinder != null) {
                    // Passing false ends the refresh as failed.
                    smartRefreshLayout.finishRefresh(false);
                }
            }
        });
    }

    @OnClick(R.id.receive_btn)
    public void onClick() {
        ActivityManager.startReceivePayActivity(getActivity());
    }

    @OnClick(R.id.more_ll)
    public void onMoreOrderClick() {
        ActivityManager.startOrderActivity(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the field is set to null so that pending callbacks see the view as
        // gone.
        unbinder.unbind();
        unbinder = null;
    }
}
