/*
 * Finds the title bar under a root view and stores it in MyWebViewActivity's mTitleBar field via
 * ButterKnife; unbind() clears that field and may run only once.
 */
package com.finance.userclient.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class MyWebViewActivity_ViewBinding implements Unbinder {
    private MyWebViewActivity target;

    @UiThread
    public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWebViewActivity_ViewBinding(MyWebViewActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a TitleBar.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a later unbind throw instead of clearing the field
        // twice.
        this.target = null;

        target.mTitleBar = null;
    }
}
