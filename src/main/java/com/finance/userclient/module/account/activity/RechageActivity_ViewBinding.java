/*
 * Connects RechageActivity's annotated fields and click handlers to the views of its layout, and
 * detaches them again. The constructor looks up each view by id and assigns the typed ones to the
 * activity's fields. It gives every keypad, delete and confirm view a listener that forwards to
 * onClick, while the card picker view forwards to onSelectBankClick. Clickable views are also kept
 * in fields here so unbind can remove their listeners; unbind then clears all of it and may run
 * only once.
 */
package com.finance.userclient.module.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class RechageActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private RechageActivity target;

    /**
     * Clicked views are kept so unbind can remove their listeners; the keypad buttons have no
     * field on the activity, so these are their only references here.
     */
    private View sureBtnView;
    private View selectBankIvView;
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
    public RechageActivity_ViewBinding(RechageActivity target) {
        // Uses the window's decor view as the root to search, so every id must be present in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechageActivity_ViewBinding(final RechageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field if the id is missing or
        // the view has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
        // The confirm view is both a field and a click source, so it is found once, cast for the
        // field and then given the listener.
        sureBtnView = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = Utils.castView(sureBtnView, R.id.sure_btn, "field 'sureBtn'", TextView.class);
        // DebouncingOnClickListener debounces rapid repeated clicks before forwarding to the
        // activity.
        sureBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.symbolTv = Utils.findRequiredViewAsType(source, R.id.symbol_tv, "field 'symbolTv'", TextView.class);
        target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
        target.bankInfoTv = Utils.findRequiredViewAsType(source, R.id.bank_info_tv, "field 'bankInfoTv'", TextView.class);
        selectBankIvView = Utils.findRequiredView(source, R.id.select_bank_iv, "field 'select_bank_iv' and method 'onSelectBankClick'");
        target.select_bank_iv = Utils.castView(selectBankIvView, R.id.select_bank_iv, "field 'select_bank_iv'", ImageView.class);
        selectBankIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectBankClick();
            }
        });
        target.dayLimitTv = Utils.findRequiredViewAsType(source, R.id.day_limit_tv, "field 'dayLimitTv'", TextView.class);
        // Digit buttons need only a listener; the message names the method to report if the view
        // is missing.
        oneBtnView = Utils.findRequiredView(source, R.id.one_btn, "method 'onClick'");
        oneBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        twoBtnView = Utils.findRequiredView(source, R.id.two_btn, "method 'onClick'");
        twoBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        threeBtnView = Utils.findRequiredView(source, R.id.three_btn, "method 'onClick'");
        threeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        fourBtnView = Utils.findRequiredView(source, R.id.four_btn, "method 'onClick'");
        fourBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        fiveBtnView = Utils.findRequiredView(source, R.id.five_btn, "method 'onClick'");
        fiveBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        sixBtnView = Utils.findRequiredView(source, R.id.six_btn, "method 'onClick'");
        sixBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        seveenBtnView = Utils.findRequiredView(source, R.id.seveen_btn, "method 'onClick'");
        seveenBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        eightBtnView = Utils.findRequiredView(source, R.id.eight_btn, "method 'onClick'");
        eightBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        nineBtnView = Utils.findRequiredView(source, R.id.nine_btn, "method 'onClick'");
        nineBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        zieoBtnView = Utils.findRequiredView(source, R.id.zieo_btn, "method 'onClick'");
        zieoBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        deleteFlView = Utils.findRequiredView(source, R.id.delete_fl, "method 'onClick'");
        deleteFlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        symoblBtnView = Utils.findRequiredView(source, R.id.symobl_btn, "method 'onClick'");
        symoblBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechageActivity target = this.target;
        // A second call finds target null and throws, so the bindings are cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are dropped so the activity no longer holds its views.
        target.mTitleBar = null;
        target.moneyEt = null;
        target.sureBtn = null;
        target.symbolTv = null;
        target.bankIcon = null;
        target.bankInfoTv = null;
        target.select_bank_iv = null;
        target.dayLimitTv = null;

        // Each listener captures target, so removing it keeps released views from calling back
        // into the activity.
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
        selectBankIvView.setOnClickListener(null);
        selectBankIvView = null;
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
