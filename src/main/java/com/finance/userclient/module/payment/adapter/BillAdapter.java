/*
 * Presents a list of CardInfo entries as bill rows in a RecyclerView and passes row taps to a
 * listener set by the caller. onCreateViewHolder inflates the bill item layout, and the ViewHolder
 * fills its view fields through ButterKnife. onBindViewHolder only attaches a click handler to
 * each row, so no CardInfo value is written into the row's text views here. The row count comes
 * from the public cardInfoList field.
 */
package com.finance.userclient.module.payment.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {
    private Activity activity;
    public List<CardInfo> cardInfoList;
    private BillAdapter.OnItemClickListener listener;

    public BillAdapter(Activity activity, List<CardInfo> cardInfoList) {
        this.activity = activity;
        this.cardInfoList = cardInfoList;
    }

    //对外提供点击的方法
    public void setOnItemClickListener(BillAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_bill_item, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The handler calls the listener with no null check, so setOnItemClickListener
                // must be called before any row can be tapped. The position passed is the one
                // captured when the row was bound.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and shows zero rows.
        return cardInfoList == null ? 0 : cardInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.item_rl)
        RelativeLayout itemRl;

        public ViewHolder(@NonNull View itemView, int itemType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 取出Item的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
