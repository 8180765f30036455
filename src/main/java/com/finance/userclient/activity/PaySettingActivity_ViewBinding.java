/*
 * Binds PaySettingActivity's title bar and status label. Clicks on the three setting rows all go
 * to its single onClick through debouncing listeners. Unbind clears the fields and the listeners
 * and may run only once.
 */
package com.finance.userclient.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class PaySettingActivity_ViewBinding implements Unbinder {
  private PaySettingActivity target;

  /**
   * Each clickable row is kept so that unbind can detach its listener. The activity has no fields
   * for these views.
   */
  private View updatePwdRlView;

  private View forgetPwdRlView;

  private View miccRlView;

  @UiThread
  public PaySettingActivity_ViewBinding(PaySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySettingActivity_ViewBinding(final PaySettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.miccStatusTv = Utils.findRequiredViewAsType(source, R.id.micc_status_tv, "field 'miccStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_pwd_rl, "method 'onClick'");
    updatePwdRlView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls onClick once
    // and starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_rl, "method 'onClick'");
    forgetPwdRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.micc_rl, "method 'onClick'");
    miccRlView = view;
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
    PaySettingActivity target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.miccStatusTv = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, which they
    // capture through target.
    updatePwdRlView.setOnClickListener(null);
    updatePwdRlView = null;
    forgetPwdRlView.setOnClickListener(null);
    forgetPwdRlView = null;
    miccRlView.setOnClickListener(null);
    miccRlView = null;
  }
}
