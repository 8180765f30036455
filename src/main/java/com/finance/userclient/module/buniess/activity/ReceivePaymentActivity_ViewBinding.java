/*
 * Binds ReceivePaymentActivity's title bar, using the decor view as root when none is given. It
 * nulls the field on unbind, which may run only once.
 */
package com.finance.userclient.module.buniess.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class ReceivePaymentActivity_ViewBinding implements Unbinder {
  private ReceivePaymentActivity target;

  @UiThread
  public ReceivePaymentActivity_ViewBinding(ReceivePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivePaymentActivity_ViewBinding(ReceivePaymentActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks mTitleBar or that view is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivePaymentActivity target = this.target;
    // Reached on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
