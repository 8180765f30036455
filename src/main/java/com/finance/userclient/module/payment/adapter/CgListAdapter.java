/*
 * Lists ListData.Body records in a RecyclerView, showing each record's image, venue name, sport
 * and starting price. Row taps are forwarded with their adapter position to an optional listener.
 * Rows are inflated from the item_adapter_tuijian layout and bound to their views through
 * ButterKnife.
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

import com.bumptech.glide.Glide;
import com.example.rongbaouserwork.R;
import com.finance.userclient.model.ListData;

import java.util.List;

public class CgListAdapter extends RecyclerView.Adapter<CgListAdapter.ViewHolder> {
    private Activity activity;
    public List<ListData.Body> venueList;
    private CgListAdapter.OnItemClickListener listener;

    public CgListAdapter(Activity activity, List<ListData.Body> venueList) {
        this.activity = activity;
        this.venueList = venueList;
    }

    //对外提供点击的方法
    public void setOnItemClickListener(CgListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_tuijian, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListData.Body item = venueList.get(position);
        // A null record skips binding entirely, so a recycled holder keeps the content and click
        // handler of the row it showed before.
        if (item == null) {
            return;
        }
        // Glide ties the load to the activity and puts signImg into imgIv, replacing any earlier
        // request on that recycled view.
        Glide.with(activity).load(item.signImg).into(holder.imgIv);
        holder.name.setText(item.venueName);
        holder.order.setText(item.sportName);
        // The price is concatenated into the label; for example, a minPrice of 80 yields "预订价80起".
        holder.price.setText("预订价" + item.minPrice + "起");
        holder.itemRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps made while no listener is set are ignored.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return venueList == null ? 0 : venueList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.order)
        TextView order;
        @BindView(R.id.price)
        TextView price;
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
