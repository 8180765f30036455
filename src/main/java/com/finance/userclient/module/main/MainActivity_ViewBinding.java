/*
 * Binds MainActivity's tab RadioGroup and releases it again. The one-argument constructor searches
 * the window's decor view. The two-argument one looks up main_tab_rg in the given view and throws
 * if it is missing. unbind() clears the field once.
 */
package com.finance.userclient.module.main;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainTabRg = Utils.findRequiredViewAsType(source, R.id.main_tab_rg, "field 'mainTabRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of silently running again.
    this.target = null;

    target.mainTabRg = null;
  }
}
