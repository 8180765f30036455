/*
 * Binds an activity's list and title bar from a root view into its fields, and clears those fields
 * on unbind. The one-argument constructor uses the window's decor view as that root. If an id is
 * missing from the layout or the view has the wrong type, the lookup throws an exception naming
 * the field. Unbind may run only once, because a second call finds the target already null and
 * throws.
 */
package com.finance.userclient.module.payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class ChangguanListActivity_ViewBinding implements Unbinder {
  private ChangguanListActivity target;

  @UiThread
  public ChangguanListActivity_ViewBinding(ChangguanListActivity target) {
    // The decor view is the top of the window's view tree, so any id set by the activity's content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangguanListActivity_ViewBinding(ChangguanListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangguanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
  }
}
