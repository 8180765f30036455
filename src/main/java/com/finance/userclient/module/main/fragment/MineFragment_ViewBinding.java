/*
 * Connects MineFragment's layout to its fields and its click handler. The constructor looks up
 * each view in source and stores it on the target's fields. For each clickable view it also keeps
 * a reference and installs a DebouncingOnClickListener that forwards to target.onClick. unbind
 * undoes all of this: it nulls the target's fields, detaches every listener and drops the kept
 * references. Only the first unbind call works; a second one throws, because target is already
 * null.
 */
package com.finance.userclient.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove this view's listener later; the same holds for each view field
   * below.
   */
  private View view7f0901d0;

  private View view7f09013a;

  private View view7f090036;

  private View view7f090215;

  private View view7f090224;

  private View view7f0900e6;

  private View view7f0901ae;

  private View view7f0902b1;

  private View view7f0902b3;

  private View view7f0902b5;

  private View view7f0902b4;

  private View view7f0902b6;

  private View view7f0902b2;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found, cast into the target's field, kept in its
    // own field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.message_iv, "field 'messageIv' and method 'onClick'");
    target.messageIv = Utils.castView(view, R.id.message_iv, "field 'messageIv'", ImageView.class);
    view7f0901d0 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been posted
    // back, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    target.membertv = Utils.findRequiredViewAsType(source, R.id.member_tv, "field 'membertv'", TextView.class);
    target.nichengTv = Utils.findRequiredViewAsType(source, R.id.nicheng_tv, "field 'nichengTv'", TextView.class);
    target.topBgRl = Utils.findRequiredViewAsType(source, R.id.top_bg_rl, "field 'topBgRl'", RelativeLayout.class);
    target.setLl = Utils.findRequiredViewAsType(source, R.id.set_ll, "field 'setLl'", LinearLayout.class);
    target.openAccountLl = Utils.findRequiredViewAsType(source, R.id.open_account_ll, "field 'openAccountLl'", LinearLayout.class);
    target.quotaTv = Utils.findRequiredViewAsType(source, R.id.quota_tv, "field 'quotaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onClick'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_tv, "field 'accountTv' and method 'onClick'");
    target.accountTv = Utils.castView(view, R.id.account_tv, "field 'accountTv'", TextView.class);
    view7f090036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onClick'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.package_tv, "field 'packageTv' and method 'onClick'");
    target.packageTv = Utils.castView(view, R.id.package_tv, "field 'packageTv'", TextView.class);
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_replace_v, "field 'clickReplaceV' and method 'onClick'");
    // clickReplaceV is declared as a plain View, so it needs no cast.
    target.clickReplaceV = view;
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_quotv_tv, "field 'lookQuota' and method 'onClick'");
    target.lookQuota = Utils.castView(view, R.id.look_quotv_tv, "field 'lookQuota'", TextView.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.realNametv = Utils.findRequiredViewAsType(source, R.id.realname_tv, "field 'realNametv'", TextView.class);
    target.qutoHintTv = Utils.findRequiredViewAsType(source, R.id.quto_hint_tv, "field 'qutoHintTv'", TextView.class);
    // These rows have a click handler but no field in MineFragment, so only the reference kept
    // here points to them.
    view = Utils.findRequiredView(source, R.id.set_logout_rl, "method 'onClick'");
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pay_rl, "method 'onClick'");
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_system_rl, "method 'onClick'");
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pay_rl_two, "method 'onClick'");
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_system_rl_two, "method 'onClick'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_logout_rl_two, "method 'onClick'");
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared first, so a second unbind fails here and never touches fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the fragment object itself lives on after
    // onDestroyView.
    target.messageIv = null;
    target.userPhoto = null;
    target.membertv = null;
    target.nichengTv = null;
    target.topBgRl = null;
    target.setLl = null;
    target.openAccountLl = null;
    target.quotaTv = null;
    target.eyeIv = null;
    target.accountTv = null;
    target.orderTv = null;
    target.packageTv = null;
    target.clickReplaceV = null;
    target.lookQuota = null;
    target.realNametv = null;
    target.qutoHintTv = null;

    // Removing each listener drops the anonymous class's hold on target, so later clicks on these
    // views no longer reach the fragment.
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090036.setOnClickListener(null);
    view7f090036 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
  }
}
