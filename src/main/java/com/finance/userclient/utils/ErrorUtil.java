/*
 * Turns request failures into a log entry and a network error toast. It also defines the event
 * that carries a login-expired message.
 */
package com.finance.userclient.utils;

import android.app.Activity;
import android.util.Log;

import com.example.rongbaouserwork.R;

public class ErrorUtil {

    /**
     * 请求失败提示
     */
    public static void handleError(Activity activity, Throwable t) {
        if (t != null) {
            Log.e("ErrorUtil", "request failed", t);
        }
        // A finishing activity gets no toast, and neither does a null activity. The throwable is
        // still logged.
        if (activity != null && !activity.isFinishing()) {
            ToastUtils.showToast(activity, activity.getString(R.string.net_error_msg));
        }
    }

    /**
     * 登录失效
     */
    public static class HttpUnauthorizedEvent {
        public String message;

        public HttpUnauthorizedEvent(String message) {
            this.message = message;
        }
    }
}
