/*
 * Keeps the system keyboard hidden for the activity's window and stops the given EditText from
 * opening it when focused. Input must then come from a number pad in the layout itself.
 */
package com.finance.userclient.utils;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.EditText;

public class KeyBoardUtils {

    /**
     * 使用界面自带的数字键盘，不弹出系统键盘
     */
    public static void setHideBoard(EditText editText, Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editText.setShowSoftInputOnFocus(false);
    }
}
