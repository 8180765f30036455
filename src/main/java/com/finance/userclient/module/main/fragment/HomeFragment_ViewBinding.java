/*
 * Binds a HomeFragment's views from a source view into its fields and sends taps on two layouts to
 * its onClick and onMoreOrderClick handlers. The constructor looks up each view by id and type,
 * keeping the two clickable views in their own fields so unbind can detach their listeners. Call
 * unbind once after construction; a second call throws IllegalStateException.
 */
package com.finance.userclient.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f090272;

  private View view7f0901dc;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // message names the field.
    target.billCredit = Utils.findRequiredViewAsType(source, R.id.bill_credit, "field 'billCredit'", TextView.class);
    target.transLationNum = Utils.findRequiredViewAsType(source, R.id.translation_num, "field 'transLationNum'", TextView.class);
    // The plain lookup is used because this view is both a field and a click target; it is cast
    // separately and kept for unbind.
    view = Utils.findRequiredView(source, R.id.receive_btn, "field 'receiveBtn' and method 'onClick'");
    target.receiveBtn = Utils.castView(view, R.id.receive_btn, "field 'receiveBtn'", LinearLayout.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.transterLl = Utils.findRequiredViewAsType(source, R.id.transter_ll, "field 'transterLl'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.more_ll, "field 'moreLl' and method 'onMoreOrderClick'");
    target.moreLl = Utils.castView(view, R.id.more_ll, "field 'moreLl'", LinearLayout.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreOrderClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billCredit = null;
    target.transLationNum = null;
    target.receiveBtn = null;
    target.transterLl = null;
    target.smartRefreshLayout = null;
    target.moreLl = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
