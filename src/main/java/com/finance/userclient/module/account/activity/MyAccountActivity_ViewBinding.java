/*
 * Connects MyAccountActivity to its layout. It finds the title bar, balance label and
 * currency-symbol label and stores them into the activity. It also attaches debouncing click
 * listeners to the recharge, transfer and withdraw views, each forwarding to the activity's
 * onClick. Those three views are kept so unbind can detach their listeners. Calling unbind a
 * second time throws.
 */
package com.finance.userclient.module.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View rechangeTvView;
  private View transferTvView;
  private View extractTvView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Searches from the window's decor view, so all ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.symbolTv = Utils.findRequiredViewAsType(source, R.id.symbol_tv, "field 'symbolTv'", TextView.class);
    // Lookups throw with the quoted field or method name if the id is absent.
    view = Utils.findRequiredView(source, R.id.rechange_tv, "method 'onClick'");
    rechangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_tv, "method 'onClick'");
    transferTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extract_tv, "method 'onClick'");
    extractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Guards against a second unbind, since the view fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.balanceTv = null;
    target.symbolTv = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    rechangeTvView.setOnClickListener(null);
    rechangeTvView = null;
    transferTvView.setOnClickListener(null);
    transferTvView = null;
    extractTvView.setOnClickListener(null);
    extractTvView = null;
  }
}
