/*
 * Finds the loan bill activity's title bar, list, five text views and start button, and assigns
 * them to its fields. Clicks on the start button go to its onClick. Unbind nulls every field and
 * detaches the button's listener. It may run once only, since the target is cleared first and a
 * later call throws.
 */
package com.finance.userclient.module.payment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class LoanBillActivity_ViewBinding implements Unbinder {
  private LoanBillActivity target;

  /**
   * Kept so unbind can remove the listener even after the activity's startBtn field is nulled.
   */
  private View startBtnClickView;

  @UiThread
  public LoanBillActivity_ViewBinding(LoanBillActivity target) {
    // The window's decor view is the root, so every id must sit somewhere in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanBillActivity_ViewBinding(final LoanBillActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.billTitle = Utils.findRequiredViewAsType(source, R.id.bill_title, "field 'billTitle'", TextView.class);
    target.billCredits = Utils.findRequiredViewAsType(source, R.id.bill_credit, "field 'billCredits'", TextView.class);
    target.billHintTime = Utils.findRequiredViewAsType(source, R.id.bill_hint_time, "field 'billHintTime'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTime'", TextView.class);
    target.accountTime = Utils.findRequiredViewAsType(source, R.id.account_time, "field 'accountTime'", TextView.class);
    // An untyped lookup followed by a cast lets the same view serve both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onClick'");
    target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", Button.class);
    startBtnClickView = view;
    // Debouncing drops extra taps until the main thread resets it, so one burst of taps opens the
    // prepayment screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanBillActivity target = this.target;
    // Reading and clearing target first makes a repeat call fail fast instead of touching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recyclerView = null;
    target.billTitle = null;
    target.billCredits = null;
    target.billHintTime = null;
    target.orderTime = null;
    target.accountTime = null;
    target.startBtn = null;

    // Detaching the listener breaks the button's link to the listener that holds the activity.
    startBtnClickView.setOnClickListener(null);
    startBtnClickView = null;
  }
}
