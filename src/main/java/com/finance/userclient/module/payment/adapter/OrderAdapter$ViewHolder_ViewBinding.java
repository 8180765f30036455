/*
 * Connects each field of an OrderAdapter row holder to its view in the row layout, and later
 * releases those references. The constructor finds six views by id in the inflated row and stores
 * them on the holder. unbind clears them and may run only once.
 */
package com.finance.userclient.module.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private OrderAdapter.ViewHolder target;

    @UiThread
    public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given type.
        // The quoted text names the field in that error.
        target.orderIv = Utils.findRequiredViewAsType(source, R.id.order_iv, "field 'orderIv'", ImageView.class);
        target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
        target.orderFlag = Utils.findRequiredViewAsType(source, R.id.order_flag_tv, "field 'orderFlag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind throw instead of quietly running
        // again.
        this.target = null;

        target.orderIv = null;
        target.typeName = null;
        target.timeTv = null;
        target.numTv = null;
        target.itemRl = null;
        target.orderFlag = null;
    }
}
