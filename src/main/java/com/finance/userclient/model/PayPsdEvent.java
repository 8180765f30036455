package com.finance.userclient.model;

/**
 * 支付密码
 */
public class PayPsdEvent {
}
