/*
 * Two-button dialog. The cancel button always cancels; the confirm button's text comes from the
 * constructor and its action from setAgreeOnClickListener.
 */
package com.finance.userclient.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.rongbaouserwork.R;

/**
 * 取消/确定 两个按钮的提示框
 */
public class CommonTwoBtnDialog extends Dialog {
    private TextView sureBtn;

    public CommonTwoBtnDialog(Activity activity, String msg, String cancelText, String sureText) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_two_btn);
        ((TextView) findViewById(R.id.msg_tv)).setText(msg);
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setText(cancelText);
        // Closes through cancel(), so any cancel listener set on the dialog also fires.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        sureBtn = findViewById(R.id.sure_btn);
        sureBtn.setText(sureText);
    }

    public void setAgreeOnClickListener(View.OnClickListener listener) {
        // Without a listener confirm does nothing, and the listener must close the dialog itself
        // if needed.
        sureBtn.setOnClickListener(listener);
    }
}
