/*
 * Single-button dialog without a window title. It shows a message, an optional heading, and a
 * button whose text and click action the caller supplies.
 */
package com.finance.userclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.rongbaouserwork.R;

/**
 * 单按钮提示框
 */
public class ActivateAccountDialog extends Dialog {
    private TextView activeBtn;

    public ActivateAccountDialog(Context context, String msg, String title, String btnText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_activate_account);
        TextView titleTv = findViewById(R.id.title_tv);
        // A null or empty title removes the heading from the layout instead of leaving a blank
        // line.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        ((TextView) findViewById(R.id.msg_tv)).setText(msg);
        activeBtn = findViewById(R.id.active_btn);
        activeBtn.setText(btnText);
    }

    public void setActiveOnClickListener(View.OnClickListener listener) {
        // No listener is set by default, so the button does nothing, not even close the dialog,
        // until one is given.
        activeBtn.setOnClickListener(listener);
    }
}
