/*
 * Binds four views from a source view onto an LdFragment's fields and later clears them under
 * ButterKnife's Unbinder contract. The constructor fills the fields on the UI thread, and a single
 * unbind call nulls them.
 */
package com.finance.userclient.module.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.finance.userclient.view.LabelGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LdFragment_ViewBinding implements Unbinder {
  private LdFragment target;

  @UiThread
  public LdFragment_ViewBinding(LdFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout and the field types must match.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", LabelGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.banner = null;
    target.gridView = null;
  }
}
