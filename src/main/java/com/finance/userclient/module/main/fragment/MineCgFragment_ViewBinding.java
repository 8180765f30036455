/*
 * Connects the fragment's six menu rows to its onClick handler, and later disconnects them. The
 * constructor finds each row by id in the inflated root, keeps it in a field, and installs a
 * listener that forwards the tapped view to target.onClick. unbind clears target and then every
 * listener and view reference, and it may run only once.
 */
package com.finance.userclient.module.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;

public class MineCgFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private MineCgFragment target;

  private View view7f0901a3;

  private View view7f0901a4;

  private View view7f0901a5;

  private View view7f0901a6;

  private View view7f0901a7;

  private View view7f0901a8;

  @UiThread
  public MineCgFragment_ViewBinding(final MineCgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source. The description string names the
    // method that needed the view, for that error message.
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onClick'");
    view7f0901a3 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onClick'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'onClick'");
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "method 'onClick'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "method 'onClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll6, "method 'onClick'");
    view7f0901a8 = view;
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
    // Checking and clearing target first makes a repeated unbind fail fast instead of touching
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
  }
}
