/*
 * Binds an IdentityCertifiActivity to views found by id under a root view, and later undoes that
 * binding. The constructor stores each required view into the activity's fields and attaches
 * debounced click listeners that forward to the activity's handler methods. Every clickable view
 * is also kept in this object's own fields so that unbind can detach its listener. unbind clears
 * both the activity fields and the listeners, and it may run only once per binding.
 */
package com.finance.userclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rongbaouserwork.R;
import com.hjq.bar.TitleBar;

public class IdentityCertifiActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private IdentityCertifiActivity target;

  /**
   * Views are held here only so unbind can remove their listeners later.
   */
  private View photo1Click;

  private View photo2Click;

  private View cameraClick;

  private View cameraTwoClick;

  private View submitClick;

  private View downIvClick;

  private View workLlClick;

  @UiThread
  public IdentityCertifiActivity_ViewBinding(IdentityCertifiActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set for the required lookups to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCertifiActivity_ViewBinding(final IdentityCertifiActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.workTv = Utils.findRequiredViewAsType(source, R.id.work_tv, "field 'workTv'", TextView.class);
    // findRequiredView fails when the id is absent; the description string names the field and the
    // handler for that error. castView then checks the type before assignment.
    view = Utils.findRequiredView(source, R.id.photo1_img, "field 'photo1Img' and method 'onCameraOneClick'");
    target.photo1Img = Utils.castView(view, R.id.photo1_img, "field 'photo1Img'", ImageView.class);
    photo1Click = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraOneClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo2_img, "field 'photo2Img' and method 'onCameraTwoClick'");
    target.photo2Img = Utils.castView(view, R.id.photo2_img, "field 'photo2Img'", ImageView.class);
    photo2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraTwoClick(p0);
      }
    });
    // camera_iv reuses onCameraOneClick, so the handler gets either this view or photo1_img as its
    // argument and may need to tell them apart.
    view = Utils.findRequiredView(source, R.id.camera_iv, "field 'cameraIv' and method 'onCameraOneClick'");
    target.cameraIv = Utils.castView(view, R.id.camera_iv, "field 'cameraIv'", ImageView.class);
    cameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraOneClick(p0);
      }
    });
    target.idenfPositiveIv = Utils.findRequiredViewAsType(source, R.id.idenfy_positive_iv, "field 'idenfPositiveIv'", ImageView.class);
    // camera_two_iv shares onCameraTwoClick with photo2_img in the same way.
    view = Utils.findRequiredView(source, R.id.camera_two_iv, "field 'cameraTwoIv' and method 'onCameraTwoClick'");
    target.cameraTwoIv = Utils.castView(view, R.id.camera_two_iv, "field 'cameraTwoIv'", ImageView.class);
    cameraTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraTwoClick(p0);
      }
    });
    target.idenfyNegetaveIv = Utils.findRequiredViewAsType(source, R.id.idenfy_negetave_iv, "field 'idenfyNegetaveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    // down_iv and work_ll are bound only for clicks and have no activity field; both call
    // onDownClick.
    view = Utils.findRequiredView(source, R.id.down_iv, "method 'onDownClick'");
    downIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_ll, "method 'onDownClick'");
    workLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityCertifiActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy.
    target.mTitleBar = null;
    target.workTv = null;
    target.photo1Img = null;
    target.photo2Img = null;
    target.cameraIv = null;
    target.idenfPositiveIv = null;
    target.cameraTwoIv = null;
    target.idenfyNegetaveIv = null;
    target.submitBtn = null;

    // Detaching each listener removes the views' references to the anonymous listeners, which
    // capture the activity.
    photo1Click.setOnClickListener(null);
    photo1Click = null;
    photo2Click.setOnClickListener(null);
    photo2Click = null;
    cameraClick.setOnClickListener(null);
    cameraClick = null;
    cameraTwoClick.setOnClickListener(null);
    cameraTwoClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    downIvClick.setOnClickListener(null);
    downIvClick = null;
    workLlClick.setOnClickListener(null);
    workLlClick = null;
  }
}
