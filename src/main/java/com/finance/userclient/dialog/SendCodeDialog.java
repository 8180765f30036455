/*
 * SMS code entry dialog that touching outside does not close. showDialog wires the close icon and
 * the send text, which hands its own view to SendInterface for the caller to update. It also wires
 * the confirm button, then shows the dialog.
 */
package com.finance.userclient.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.rongbaouserwork.R;

/**
 * 输入短信验证码
 */
public class SendCodeDialog extends Dialog {

    public SendCodeDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_send_code);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Listeners are attached on each call, so calling it again replaces them with the new
     * callbacks.
     */
    public void showDialog(final FeedbackInterface feedbackInterface, final SendInterface sendInterface) {
        final EditText codeEt = findViewById(R.id.code_et);
        final TextView sendTv = findViewById(R.id.send_tv);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInterface.onSend(sendTv);
            }
        });
        findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace is trimmed, and an empty code leaves the dialog open without calling
                // anything.
                String code = codeEt.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    // The dialog is dismissed before the trimmed code is passed to onSure.
                    dismiss();
                    feedbackInterface.onSure(code);
                }
            }
        });
        show();
    }

    public interface FeedbackInterface {
        void onSure(String feedbackStr);
    }

    public interface SendInterface {
        void onSend(TextView codeTv);
    }
}
