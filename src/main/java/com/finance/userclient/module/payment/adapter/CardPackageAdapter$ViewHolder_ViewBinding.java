/*
 * Binds one card row's views to its holder: the constructor finds each view by ID inside the row's
 * root view and stores it on a holder field, and unbind later nulls those same fields. Construct
 * before the holder's views are used; unbind may run once per instance.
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

public class CardPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private CardPackageAdapter.ViewHolder target;

    @UiThread
    public CardPackageAdapter$ViewHolder_ViewBinding(CardPackageAdapter.ViewHolder target,
                                                     View source) {
        this.target = target;

        // Each lookup searches the source view tree for the ID and casts the view to the given
        // class; a missing view fails with an error naming the quoted field.
        target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
        target.bankType = Utils.findRequiredViewAsType(source, R.id.bank_type_tv, "field 'bankType'", TextView.class);
        target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
        target.bankBgIv = Utils.findRequiredViewAsType(source, R.id.bank_bg_iv, "field 'bankBgIv'", ImageView.class);
        target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardPackageAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding unbinds only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankIcon = null;
        target.bankName = null;
        target.bankType = null;
        target.bankNum = null;
        target.bankBgIv = null;
        target.itemRl = null;
    }
}
