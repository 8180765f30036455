/*
 * Lists the supported banks. initView sets the title and attaches a SupportCardAdapter over
 * cardList. initData shows the loading indicator, requests the bank list and appends the returned
 * cards to cardList. On failure it shows the body's message or a network error instead. The
 * callback uses supportCardAdapter, so initView must have run before the response arrives.
 */
package com.finance.userclient.module.payment.activity;

import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.SupportCardBean;
import com.finance.userclient.module.payment.adapter.SupportCardAdapter;
import com.finance.userclient.utils.ErrorUtil;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支持的银行
 */
public class SupportBankActivity extends BaseCompatActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SupportCardAdapter supportCardAdapter;
    /**
     * Shared with the adapter. It is only appended to, so each completed initData adds its cards
     * after any already shown.
     */
    private List<SupportCardBean.CardBean> cardList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_support_bank;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.support_bank_title);
        closeActivity(mTitleBar);
        supportCardAdapter = new SupportCardAdapter(this, cardList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(supportCardAdapter);
    }

    @Override
    public void initData() {
        // Every path through both callbacks calls dismissLoading first, so the indicator never
        // stays up after an answer.
        showLoading();
        getRongbaoApi().getSupportBank().enqueue(new Callback<BaseModel<SupportCardBean>>() {
            @Override
            public void onResponse(Call<BaseModel<SupportCardBean>> call, Response<BaseModel<SupportCardBean>> response) {
                dismissLoading();
                // For a non-2xx response nothing is shown beyond dismissing the loading indicator.
                if (response.isSuccessful()) {
                    // A success answer with no data or no list is treated like a failure and shows
                    // the body's message.
                    if (isSuccess(response.body()) && response.body().data != null && response.body().data.list != null) {
                        cardList.addAll(response.body().data.list);
                        supportCardAdapter.notifyDataSetChanged();
                    } else {
                        showToast(SupportBankActivity.this, response.body().message, Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<SupportCardBean>> call, Throwable t) {
                dismissLoading();
                // Transport errors are logged, and a generic network error toast is shown if the
                // activity is not finishing.
                ErrorUtil.handleError(SupportBankActivity.this, t);
            }
        });
    }
}
