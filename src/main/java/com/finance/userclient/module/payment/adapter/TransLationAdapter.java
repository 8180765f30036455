/*
 * Shows a list of TradeOrderBean transactions as striped, numbered rows with time, amount, payment
 * method and status, and forwards row taps to a listener. onBindViewHolder reads the order at the
 * given position, formats its amount from cents and toggles a refund marker. The views come from
 * ButterKnife-bound fields on each holder.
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
import com.finance.userclient.model.companyModel.TradeOrderBean;
import com.finance.userclient.utils.amountutil.BigDecimalUtils;

import java.util.List;

public class TransLationAdapter extends RecyclerView.Adapter<TransLationAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Public list read directly by getItemCount and onBindViewHolder. Null counts as no rows.
     */
    public List<TradeOrderBean> orderList;
    private OnItemClickListener listener;

    public TransLationAdapter(Activity activity, List<TradeOrderBean> orderList) {
        this.activity = activity;
        this.orderList = orderList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TransLationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.adapter_translation_item, viewGroup, false);
        return new ViewHolder(rootView, viewType);
    }

    /**
     * Needs API 23 because of Context.getColor(int).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull TransLationAdapter.ViewHolder viewHolder, int position) {
        TradeOrderBean order = orderList.get(position);
        // A null order leaves the recycled holder's previous content in place.
        if (order == null) {
            return;
        }
        // Odd positions get card_bg_color and even ones white, giving alternating stripes.
        if (position % 2 != 0) {
            viewHolder.itemLl.setBackgroundColor(activity.getColor(R.color.card_bg_color));
        } else {
            viewHolder.itemLl.setBackgroundColor(activity.getColor(com.just.agentweb.R.color.white));
        }
        viewHolder.timeTv.setText(order.createTime);
        // amount is stored in cents
        String amount = BigDecimalUtils.div(String.valueOf(order.amount), "100", 2);
        // If the division yields an empty string, the text view is not updated, so a reused holder
        // can keep an earlier amount.
        if (!TextUtils.isEmpty(amount)) {
            viewHolder.moneyTv.setText(amount);
        }
        // getPayStr is evaluated twice with the activity. An empty result clears the field instead
        // of leaving stale text.
        if (!TextUtils.isEmpty(order.getPayStr(activity))) {
            viewHolder.payWayTv.setText(order.getPayStr(activity));
        } else {
            viewHolder.payWayTv.setText("");
        }
        if (order.transStatus == 3) {
            viewHolder.statusTv.setText("成功");
        } else {
            viewHolder.statusTv.setText("失败");
        }
        viewHolder.statusTv.setText(order.getPayStatusStr());
        // Row numbers are 1-based, so position 0 shows "1".
        viewHolder.indexVt.setText(String.valueOf(position + 1));
        // Only transStatus 7 shows the refund icon. All other values hide it with GONE, which also
        // removes its space and resets recycled rows.
        if (order.transStatus == 7) {
            viewHolder.refundIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.refundIv.setVisibility(View.GONE);
        }
        // The callback gets the position captured at bind time, and taps do nothing until a
        // listener is set.
        viewHolder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderList == null ? 0 : orderList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index_tv)
        TextView indexTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.pay_way_tv)
        TextView payWayTv;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.refund_iv)
        ImageView refundIv;
        @BindView(R.id.index_vt)
        TextView indexVt;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
