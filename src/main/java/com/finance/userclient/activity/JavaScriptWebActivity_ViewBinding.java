/*
 * Binds JavaScriptWebActivity's web view and title bar from a view tree and clears them on unbind.
 * The one-argument constructor searches the window's decor view.
 */
package com.finance.userclient.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class JavaScriptWebActivity_ViewBinding implements Unbinder {
  private JavaScriptWebActivity target;

  @UiThread
  public JavaScriptWebActivity_ViewBinding(JavaScriptWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JavaScriptWebActivity_ViewBinding(JavaScriptWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JavaScriptWebActivity target = this.target;
    // The first unbind nulls target, so any second call throws here. Each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mTitleBar = null;
  }
}
