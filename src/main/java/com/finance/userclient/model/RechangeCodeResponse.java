/*
 * Holds money as a double, alongside card id, order number and SMS code.
 */
package com.finance.userclient.model;

public class RechangeCodeResponse {
    public double money;
    public int bankCardId;
    public String orderNo;
    public String smsCode;
}
