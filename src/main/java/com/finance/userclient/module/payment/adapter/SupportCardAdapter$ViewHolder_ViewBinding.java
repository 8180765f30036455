/*
 * Binds the five view fields of a SupportCardAdapter.ViewHolder to children of a row view, looked
 * up by resource id, and clears them on unbind. Unbind nulls the same fields and the stored
 * holder, so it succeeds only once per binding.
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

public class SupportCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is null after unbind, which is how a second unbind call is detected.
     */
    private SupportCardAdapter.ViewHolder target;

    @UiThread
    public SupportCardAdapter$ViewHolder_ViewBinding(SupportCardAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the source row lacks the id or the view has another type,
        // construction fails rather than leaving a null field.
        target.loanTypeIv = Utils.findRequiredViewAsType(source, R.id.loan_type_iv, "field 'loanTypeIv'", ImageView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
        target.bankType = Utils.findRequiredViewAsType(source, R.id.bank_type_tv, "field 'bankType'", TextView.class);
        target.borrowIv = Utils.findRequiredViewAsType(source, R.id.borrow_type_iv, "field 'borrowIv'", ImageView.class);
        target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportCardAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loanTypeIv = null;
        target.bankName = null;
        target.bankType = null;
        target.borrowIv = null;
        target.itemLl = null;
    }
}
