package com.finance.userclient.model;

/**
 * 开通 返回的授权码
 */
public class OpenCodeBean {
}
