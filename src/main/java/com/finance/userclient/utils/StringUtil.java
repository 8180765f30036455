/*
 * Formats a string resource with the application context, so no Activity or Context has to be
 * passed in.
 */
package com.finance.userclient.utils;

import com.blankj.utilcode.util.Utils;

public class StringUtil {

    public static String getString(int resId, Object... formatArgs) {
        return Utils.getApp().getString(resId, formatArgs);
    }
}
