// Stand-in for ycdialoglib's BottomDialogFragment: a DialogFragment that inflates a layout in a full-width window
// at the bottom of the screen and hands the inflated view to a ViewListener.
package com.pedaily.yc.ycdialoglib.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BottomDialogFragment extends DialogFragment {

    public interface ViewListener {
        void bindView(View v);
    }

    private FragmentManager mFragmentManager;
    private ViewListener mViewListener;
    private int mLayoutRes;
    private float mDimAmount = 0.2f;
    private String mTag = "BottomDialogFragment";
    private boolean mCancelOutside = true;

    public void setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
    }

    public void setViewListener(ViewListener listener) {
        mViewListener = listener;
    }

    public void setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
    }

    public void setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setCancelOutside(boolean cancelOutside) {
        mCancelOutside = cancelOutside;
    }

    public void show() {
        show(mFragmentManager, mTag);
    }

    public void dismissDialogFragment() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCancelOutside);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutRes, container, false);
        if (mViewListener != null) {
            mViewListener.bindView(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = mDimAmount;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }
}
