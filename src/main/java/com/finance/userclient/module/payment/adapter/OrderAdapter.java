/*
 * Shows a list of CardInfo entries as order rows in a RecyclerView and reports taps on a row to a
 * listener. Holders are created from one row layout and get their views through ButterKnife.
 * Binding attaches the row click handler, and the row count follows the list size.
 */
package com.finance.userclient.module.payment.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.rongbaouserwork.R;
import com.finance.userclient.model.CardInfo;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Public, so callers can read or swap the list. A null list yields zero rows.
     */
    public List<CardInfo> cardInfoList;
    private OnItemClickListener listener;

    public OrderAdapter(Activity activity, List<CardInfo> cardInfoList) {
        this.activity = activity;
        this.cardInfoList = cardInfoList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated against the parent to get its layout params but not attached, since
        // RecyclerView adds the view itself.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.adapter_order_item, viewGroup, false);
        return new ViewHolder(rootView, viewType);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.ViewHolder viewHolder, int position) {

        // The listener receives the position captured when this row was bound. The null check
        // means taps go unreported until setOnItemClickListener has been called.
        viewHolder.itemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return cardInfoList == null ? 0 : cardInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_iv)
        ImageView orderIv;
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.item_rl)
        RelativeLayout itemRl;
        @BindView(R.id.order_flag_tv)
        TextView orderFlag;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // Looks up the binding class that matches this holder and fills the annotated fields
            // from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
