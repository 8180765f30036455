/*
 * Wires BindBankCardActivity to its layout. The constructor looks up each view by id under the
 * given root (the window's decor view by default), casts it and stores it in the activity field.
 * For the get-code, submit, camera and agreement views it also installs a
 * DebouncingOnClickListener that forwards to the activity's onClick. Those four views are kept
 * here so unbind can remove their listeners after clearing the activity fields; the target is
 * dropped first, so only one unbind is allowed.
 */
package com.finance.userclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  /**
   * Clickable views are held only so that unbind can detach their listeners.
   */
  private View startBindBtnView;

  private View getCodeView;

  private View cameraCardView;

  private View pricityView;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is absent or the view has
    // the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", EditText.class);
    target.idenNumber = Utils.findRequiredViewAsType(source, R.id.iden_number, "field 'idenNumber'", EditText.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankPhone = Utils.findRequiredViewAsType(source, R.id.bank_phone, "field 'bankPhone'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    View view;
    // Submit and get-code are both fields and click targets, so each view is found once, cast for
    // the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.start_bind_btn, "field 'startBindBtn' and method 'onClick'");
    target.startBindBtn = Utils.castView(view, R.id.start_bind_btn, "field 'startBindBtn'", Button.class);
    startBindBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code, "field 'getCodeTv'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errBankCard = Utils.findRequiredViewAsType(source, R.id.err_bankcard_tv, "field 'errBankCard'", TextView.class);
    target.errName = Utils.findRequiredViewAsType(source, R.id.err_name_tv, "field 'errName'", TextView.class);
    target.errIdenfyCard = Utils.findRequiredViewAsType(source, R.id.err_card_tv, "field 'errIdenfyCard'", TextView.class);
    target.errMobile = Utils.findRequiredViewAsType(source, R.id.err_mobile_tv, "field 'errMobile'", TextView.class);
    target.checkHintTv = Utils.findRequiredViewAsType(source, R.id.check_hint_tv, "field 'checkHintTv'", TextView.class);
    target.checkPricity = Utils.findRequiredViewAsType(source, R.id.check_pricity, "field 'checkPricity'", CheckBox.class);
    // The camera and agreement views are click targets only and have no activity field.
    view = Utils.findRequiredView(source, R.id.camera_card_iv, "method 'onClick'");
    cameraCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pricity_tv, "method 'onClick'");
    pricityView = view;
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
    BindBankCardActivity target = this.target;
    // this.target is nulled on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.cardName = null;
    target.idenNumber = null;
    target.bankCard = null;
    target.bankName = null;
    target.bankPhone = null;
    target.codeEt = null;
    target.startBindBtn = null;
    target.getCodeTv = null;
    target.errBankCard = null;
    target.errName = null;
    target.errIdenfyCard = null;
    target.errMobile = null;
    target.checkHintTv = null;
    target.checkPricity = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    startBindBtnView.setOnClickListener(null);
    startBindBtnView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    cameraCardView.setOnClickListener(null);
    cameraCardView = null;
    pricityView.setOnClickListener(null);
    pricityView = null;
  }
}
