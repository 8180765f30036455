/*
 * Holds the server base URL, which a system property can override, and the kinds of pay-password
 * page.
 */
package com.finance.userclient.base;

public class Constants {

    /**
     * 服务器地址，可用 -Drongbao.baseUrl=http://127.0.0.1:端口/ 指向本机
     */
    public static final String BASE_URL = System.getProperty("rongbao.baseUrl", "http://203.0.113.10:2101/");

    /**
     * 支付密码页面类型
     */
    public enum PayPsdTypeEnum {
        SET, UPDATE, FORGET, MICCPAY, CANCELMICCPAY
    }
}
