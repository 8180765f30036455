/*
 * Binds the four view fields of a BillAdapter.ViewHolder to widgets in its item layout and later
 * releases them. The constructor looks up each id in the source view, casts the widget to the
 * field's declared type, and fails if an id is absent. unbind nulls the same fields and the stored
 * target, so one binding can be released only once.
 */
package com.finance.userclient.module.payment.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;

public class BillAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BillAdapter.ViewHolder target;

    @UiThread
    public BillAdapter$ViewHolder_ViewBinding(BillAdapter.ViewHolder target, View source) {
        this.target = target;

        target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillAdapter.ViewHolder target = this.target;
        // A second unbind call finds the target already cleared and throws rather than silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeName = null;
        target.timeTv = null;
        target.numTv = null;
        target.itemRl = null;
    }
}
