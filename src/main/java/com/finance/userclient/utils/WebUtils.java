/*
 * Prepares a WebView for web pages. It turns on JavaScript and DOM storage, uses UTF-8 as the
 * default text encoding, and lets the page's wide viewport plus overview mode scale the content to
 * the screen width.
 */
package com.finance.userclient.utils;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebUtils {

    public static void setWeb(WebView webView, Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
