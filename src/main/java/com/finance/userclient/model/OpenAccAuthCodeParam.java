/*
 * Two public request strings, mobile and certNo; nothing here checks them.
 */
package com.finance.userclient.model;

/**
 * 获取授权码参数
 */
public class OpenAccAuthCodeParam {
    public String mobile;
    public String certNo;
}
