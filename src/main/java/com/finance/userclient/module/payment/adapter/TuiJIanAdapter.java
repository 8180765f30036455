/*
 * Displays a list of TuiJianBean items and passes row taps to a registered listener. Each row
 * shows an image loaded by Glide, a name, a second text from getSportName and a price. Each holder
 * is inflated from one layout and bound through ButterKnife. onBindViewHolder reads the item at
 * its position and returns early when that item is null.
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
import com.finance.userclient.model.TuiJianBean;

import java.util.List;

public class TuiJIanAdapter extends RecyclerView.Adapter<TuiJIanAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Null is treated as an empty list by getItemCount.
     */
    public List<TuiJianBean> tuiJianList;
    private OnItemClickListener listener;

    public TuiJIanAdapter(Activity activity, List<TuiJianBean> tuiJianList) {
        this.activity = activity;
        this.tuiJianList = tuiJianList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TuiJIanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent still
        // supplies the layout params.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_adapter_tuijian, viewGroup, false);
        return new ViewHolder(rootView, viewType);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull TuiJIanAdapter.ViewHolder viewHolder, int position) {
        TuiJianBean item = tuiJianList.get(position);
        // Returning here skips image, text and click setup, so a reused holder keeps showing its
        // previous item and listener.
        if (item == null) {
            return;
        }

        // Glide ties the load to the activity's lifecycle and replaces any earlier request on the
        // same ImageView, so recycled rows do not end up with a stale image.
        Glide.with(activity)
                .load(item.getImgUrl())
                .into(viewHolder.imgIv);

        viewHolder.name.setText(item.getName());
        viewHolder.order.setText(item.getSportName());

        viewHolder.price.setText(item.getPrice());

        // The callback uses the bind-time position. With no listener set, the tap is ignored.
        viewHolder.itemRl.setOnClickListener(new View.OnClickListener() {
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
        // A null list yields zero rows, so onBindViewHolder never reads from it.
        return tuiJianList == null ? 0 : tuiJianList.size();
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

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
