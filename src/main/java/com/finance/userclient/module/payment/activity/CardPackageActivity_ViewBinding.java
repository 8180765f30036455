/*
 * Finds the card-package activity's list, title bar, add-card row and supported-banks text,
 * assigns them to its fields, and sends clicks on the last two to its onClick. The two clickable
 * views are also kept here so unbind can remove their listeners, not only null the activity's
 * fields.
 */
package com.finance.userclient.module.payment.activity;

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
import com.hjq.bar.TitleBar;

public class CardPackageActivity_ViewBinding implements Unbinder {
  private CardPackageActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been cleared.
   */
  private View addCardLlClickView;

  private View supportBankTvClickView;

  @UiThread
  public CardPackageActivity_ViewBinding(CardPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPackageActivity_ViewBinding(final CardPackageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // The view is looked up untyped first because the same object is needed both for the cast
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.add_card_ll, "field 'addCardLl' and method 'onClick'");
    target.addCardLl = Utils.castView(view, R.id.add_card_ll, "field 'addCardLl'", LinearLayout.class);
    addCardLlClickView = view;
    // The debouncing listener ignores further clicks until its reset is posted on the main thread,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_support_tv, "field 'supportBankTv' and method 'onClick'");
    target.supportBankTv = Utils.castView(view, R.id.look_support_tv, "field 'supportBankTv'", TextView.class);
    supportBankTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPackageActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTitleBar = null;
    target.addCardLl = null;
    target.supportBankTv = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    addCardLlClickView.setOnClickListener(null);
    addCardLlClickView = null;
    supportBankTvClickView.setOnClickListener(null);
    supportBankTvClickView = null;
  }
}
