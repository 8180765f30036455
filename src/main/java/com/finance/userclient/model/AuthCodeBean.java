/*
 * Response body with a bank card id and order number, plus BaseModel fields.
 */
package com.finance.userclient.model;

public class AuthCodeBean extends BaseModel {
    public int bankCardId;
    public String orderNo;
}
