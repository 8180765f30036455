/*
 * Binds LoginActivity's views by id into its fields and sends clicks on the login button, password
 * toggle and privacy text to its single onClick(View), using ButterKnife. The constructor looks up
 * every view under one root and attaches debounced listeners. unbind() later nulls the activity's
 * fields, detaches those listeners, and may run only once.
 */
package com.finance.userclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.finance.userclient.view.SeparatorPhoneEditView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Views that got a listener are kept here so unbind() can detach it; the privacy text has no
     * field on the activity, so this is its only reference.
     */
    private View loginBtnView;
    private View showPsdIvView;
    private View pricityTvView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout; the quoted text only names the binding in
        // that error message.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap on login gives one onClick, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Typed lookups throw both when the view is missing and when it is not of the given class.
        target.phonEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phonEt'", SeparatorPhoneEditView.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        target.codePsdEt = Utils.findRequiredViewAsType(source, R.id.code_psd_et, "field 'codePsdEt'", EditText.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'codeTv'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_pricity, "field 'checkBox'", CheckBox.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.check_hint_tv, "field 'hintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.show_psd_iv, "field 'showPsdIv' and method 'onClick'");
        target.showPsdIv = Utils.castView(view, R.id.show_psd_iv, "field 'showPsdIv'", ImageView.class);
        showPsdIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkLl = Utils.findRequiredViewAsType(source, R.id.check_ll, "field 'checkLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pricity_tv, "method 'onClick'");
        pricityTvView = view;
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
        LoginActivity target = this.target;
        // A second unbind fails here rather than touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loginBtn = null;
        target.phonEt = null;
        target.codeEt = null;
        target.codePsdEt = null;
        target.codeTv = null;
        target.checkBox = null;
        target.hintTv = null;
        target.showPsdIv = null;
        target.checkLl = null;

        // Removing the listeners drops the views' hold on the anonymous listeners, which capture
        // the activity.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        showPsdIvView.setOnClickListener(null);
        showPsdIvView = null;
        pricityTvView.setOnClickListener(null);
        pricityTvView = null;
    }
}
