/*
 * A phone number input that adds nothing to AppCompatEditText: both constructors only pass their
 * arguments on. Any 3-4-4 grouping of the digits is left to the screen that uses it.
 */
package com.finance.userclient.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框（3-4-4 分隔由界面处理）
 */
public class SeparatorPhoneEditView extends AppCompatEditText {

    public SeparatorPhoneEditView(Context context) {
        super(context);
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
