/*
 * Supplies the platform's default SSL socket factory and default hostname verifier. HTTPS
 * connections set up with them keep the system's own certificate and host name checks.
 */
package com.finance.userclient.service;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * https 使用系统默认的证书校验
 */
public class SSLSocketClient {

    public static SSLSocketFactory getSSLSocketFactory() {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
