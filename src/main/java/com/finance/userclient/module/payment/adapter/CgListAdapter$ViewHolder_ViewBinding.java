/*
 * Binds a list row's image, three text views and container layout to its holder by ID when
 * constructed, and clears the same five fields in unbind. Construct with the row's root view
 * before using the holder; unbind is allowed once.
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

public class CgListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CgListAdapter.ViewHolder target;

    @UiThread
    public CgListAdapter$ViewHolder_ViewBinding(CgListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups search the source tree and cast to the given class; a missing ID fails with the
        // quoted field name in the message.
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CgListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call throws at the null check
        // above.
        this.target = null;

        target.imgIv = null;
        target.name = null;
        target.order = null;
        target.price = null;
        target.itemRl = null;
    }
}
