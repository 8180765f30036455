/*
 * Shows SupportCardBean.CardBean entries as striped rows, each with a bank name and a card-kind
 * label. Rows are inflated from one layout and their views are bound by ButterKnife.
 * onBindViewHolder then fills each row from the list entry at that position. No click handling is
 * set up.
 */
package com.finance.userclient.module.payment.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.rongbaouserwork.R;
import com.finance.userclient.model.SupportCardBean;

import java.util.List;

public class SupportCardAdapter extends RecyclerView.Adapter<SupportCardAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Public list read directly by onBindViewHolder and getItemCount.
     */
    public List<SupportCardBean.CardBean> cardInfoList;

    public SupportCardAdapter(Activity activity, List<SupportCardBean.CardBean> cardInfoList) {
        this.activity = activity;
        this.cardInfoList = cardInfoList;
    }

    @NonNull
    @Override
    public SupportCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.adapter_support_card_item, viewGroup, false);
        return new ViewHolder(rootView, viewType);
    }

    /**
     * Context.getColor(int) needs API 23, hence the M requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull SupportCardAdapter.ViewHolder viewHolder, int position) {
        SupportCardBean.CardBean cardInfo = cardInfoList.get(position);
        // A null entry returns before any view is touched, so a recycled holder keeps whatever the
        // previous row put there.
        if (cardInfo == null) {
            return;
        }
        // Stripes alternate by position: positions 0 and 2 get white, positions 1 and 3 get
        // card_bg_color.
        if (position % 2 != 0) {
            viewHolder.itemLl.setBackgroundColor(activity.getColor(R.color.card_bg_color));
        } else {
            viewHolder.itemLl.setBackgroundColor(activity.getColor(com.just.agentweb.R.color.white));
        }
        // An empty or null name is written as an empty string rather than skipped, so a reused
        // holder never shows an old bank name.
        if (!TextUtils.isEmpty(cardInfo.cardBankName)) {
            viewHolder.bankName.setText(cardInfo.cardBankName);
        } else {
            viewHolder.bankName.setText("");
        }

        // Only cardType 0 maps to loan_card_str. Every other value, including unknown ones, shows
        // borrow_card_str.
        if (cardInfo.cardType == 0) {
            viewHolder.bankType.setText(R.string.loan_card_str);
        } else {
            viewHolder.bankType.setText(R.string.borrow_card_str);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never runs against it.
        return cardInfoList == null ? 0 : cardInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loan_type_iv)
        ImageView loanTypeIv;
        @BindView(R.id.bank_name)
        TextView bankName;
        @BindView(R.id.bank_type_tv)
        TextView bankType;
        @BindView(R.id.borrow_type_iv)
        ImageView borrowIv;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
