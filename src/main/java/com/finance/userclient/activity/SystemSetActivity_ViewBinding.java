/*
 * Binds SystemSetActivity's title bar and routes logout button clicks to onLogoutClick through a
 * debouncing listener. Unbind nulls the field, detaches the listener, and throws if called twice.
 */
package com.finance.userclient.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class SystemSetActivity_ViewBinding implements Unbinder {
  private SystemSetActivity target;

  /**
   * Kept so that unbind can remove the click listener, which captures the activity.
   */
  private View logoutBtnView;

  @UiThread
  public SystemSetActivity_ViewBinding(SystemSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onLogoutClick'");
    logoutBtnView = view;
    // Debouncing stops a quick double tap from sending two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSetActivity target = this.target;
    // The first unbind nulls target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
