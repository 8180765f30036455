/*
 * Wires ExtractBalanceActivity to its layout. It looks up the title bar, amount field, confirm
 * button and symbol label, and stores them into the activity's fields. It also attaches a click
 * listener to the confirm button, the twelve keypad keys and the delete area. Each listener
 * forwards to the activity's single onClick, which dispatches on view id. The listener-bearing
 * views are kept in fields so unbind can detach them. unbind must be called at most once.
 */
package com.finance.userclient.module.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class ExtractBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ExtractBalanceActivity target;

  /**
   * Each view that received a listener is kept so unbind can remove that listener.
   */
  private View sureBtnView;
  private View oneBtnView;
  private View twoBtnView;
  private View threeBtnView;
  private View fourBtnView;
  private View fiveBtnView;
  private View sixBtnView;
  private View seveenBtnView;
  private View eightBtnView;
  private View nineBtnView;
  private View zieoBtnView;
  private View deleteFlView;
  private View symoblBtnView;

  @UiThread
  public ExtractBalanceActivity_ViewBinding(ExtractBalanceActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractBalanceActivity_ViewBinding(final ExtractBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    // The confirm button is both a field and a click target, so it is looked up once, then cast
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    sureBtnView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to onClick, so
    // the keypad's insert and delete run once per accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.symbolTv = Utils.findRequiredViewAsType(source, R.id.symbol_tv, "field 'symbolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_btn, "method 'onClick'");
    oneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_btn, "method 'onClick'");
    twoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_btn, "method 'onClick'");
    threeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_btn, "method 'onClick'");
    fourBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_btn, "method 'onClick'");
    fiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.six_btn, "method 'onClick'");
    sixBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seveen_btn, "method 'onClick'");
    seveenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eight_btn, "method 'onClick'");
    eightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nine_btn, "method 'onClick'");
    nineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zieo_btn, "method 'onClick'");
    zieoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_fl, "method 'onClick'");
    deleteFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.symobl_btn, "method 'onClick'");
    symoblBtnView = view;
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
    ExtractBalanceActivity target = this.target;
    // A second unbind fails fast instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer points at the activity even if a
    // later line throws.
    this.target = null;

    target.mTitleBar = null;
    target.moneyEt = null;
    target.sureBtn = null;
    target.symbolTv = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    oneBtnView.setOnClickListener(null);
    oneBtnView = null;
    twoBtnView.setOnClickListener(null);
    twoBtnView = null;
    threeBtnView.setOnClickListener(null);
    threeBtnView = null;
    fourBtnView.setOnClickListener(null);
    fourBtnView = null;
    fiveBtnView.setOnClickListener(null);
    fiveBtnView = null;
    sixBtnView.setOnClickListener(null);
    sixBtnView = null;
    seveenBtnView.setOnClickListener(null);
    seveenBtnView = null;
    eightBtnView.setOnClickListener(null);
    eightBtnView = null;
    nineBtnView.setOnClickListener(null);
    nineBtnView = null;
    zieoBtnView.setOnClickListener(null);
    zieoBtnView = null;
    deleteFlView.setOnClickListener(null);
    deleteFlView = null;
    symoblBtnView.setOnClickListener(null);
    symoblBtnView = null;
  }
}
