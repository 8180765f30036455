/*
 * Lists the user's bound bank cards and lets them add a card or open the supported-banks screen.
 * initData first wires an adapter around an empty list and then requests page 1 with 10 cards. On
 * a "00" reply the cards are saved through UserManager, and freshData reads them back into the
 * adapter. A bind-success event redraws from the stored list and then fetches again.
 */
package com.finance.userclient.module.payment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.BindBankCardActivity;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.event.BindSuccessEvent;
import com.finance.userclient.http.RequestCallback;
import com.finance.userclient.manager.ActivityManager;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.CardInfo;
import com.finance.userclient.model.CardListModel;
import com.finance.userclient.module.payment.adapter.CardPackageAdapter;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardPackageActivity extends BaseCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CardPackageAdapter cardPackageAdapter;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.add_card_ll)
    LinearLayout addCardLl;
    @BindView(R.id.look_support_tv)
    TextView supportBankTv;
    /**
     * Starts empty so the adapter has a non-null list before the first reply arrives.
     */
    List<CardInfo> cardInfoList=new ArrayList<>();
    @Override
    public int initLayout() {
        return R.layout.activity_card_package;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.my_package_title);
        closeActivity(mTitleBar);
    }

    @Override
    public void initData() {
        initManager();
        getAccountBankList();
    }

    /**
     * Must run before getAccountBankList, because freshData dereferences cardPackageAdapter.
     */
    private void initManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cardPackageAdapter = new CardPackageAdapter(this, cardInfoList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cardPackageAdapter);
    }
    private void freshData(){
        // This replaces the list object rather than filling the old one, so the adapter's field is
        // pointed at the same new object before notifying.
        cardInfoList=UserManager.getAccountBankList();
        cardPackageAdapter.cardInfoList=cardInfoList;
        cardPackageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.add_card_ll, R.id.look_support_tv})
    public void onClick(View view) {
        // Both bound ids arrive here, so the id picks the target screen; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.add_card_ll:

                BindBankCardActivity.startBindBankCardActivity(this,true);
                break;
            case R.id.look_support_tv:
                ActivityManager.startSupportCardActivity(this);
                break;
                default:
        }
    }
    //绑定支持的银行卡列表
    private void getAccountBankList() {
        // Both callback paths hide the loading view again, whether the reply succeeds, carries an
        // error code or the request fails.
        showLoading();
        getRongbaoApi().getListBindCard(1,10).enqueue(new RequestCallback<BaseModel<CardListModel>>() {
            @Override
            public void onSuccess(BaseModel<CardListModel> response) {
                hideLoading();
                // Only "00" counts as success; any other code shows the server message and leaves
                // the current list as it was.
                if("00".equals(response.errorCode)) {
                    UserManager.saveAccountBankList(response.data.list);
                    freshData();
                }else{
                    showToast(response.message);
                }
            }
            @Override
            public void onFail(int errCode, String errMsg) {
                hideLoading();
                showToast(errMsg);
            }
        });
    }
    //绑定卡成功后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSuccess(BindSuccessEvent bindSuccessEvent) {
        // Shows the stored list at once, then refetches so the new card appears once the server
        // answers. The MAIN thread mode matters because the adapter is touched.
        freshData();
        getAccountBankList();
    }
}
