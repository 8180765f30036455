/*
 * Fills the eight view fields of a TransLationAdapter.ViewHolder from one inflated row view and
 * later clears them. The constructor looks up each id under source and casts it. Unbind then nulls
 * every field and the stored holder, so the holder keeps no views after unbinding. A second unbind
 * call throws.
 */
package com.finance.userclient.module.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;

public class TransLationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind. A null here means the bindings were
     * already cleared.
     */
    private TransLationAdapter.ViewHolder target;

    @UiThread
    public TransLationAdapter$ViewHolder_ViewBinding(TransLationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.indexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'indexTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.payWayTv = Utils.findRequiredViewAsType(source, R.id.pay_way_tv, "field 'payWayTv'", TextView.class);
        target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.refundIv = Utils.findRequiredViewAsType(source, R.id.refund_iv, "field 'refundIv'", ImageView.class);
        // index_vt is bound as a TextView, like index_tv. The lookup fails if the layout's view
        // there has another type.
        target.indexVt = Utils.findRequiredViewAsType(source, R.id.index_vt, "field 'indexVt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransLationAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind hits the null check above instead of
        // silently succeeding.
        this.target = null;

        target.indexTv = null;
        target.timeTv = null;
        target.moneyTv = null;
        target.payWayTv = null;
        target.itemLl = null;
        target.statusTv = null;
        target.refundIv = null;
        target.indexVt = null;
    }
}
