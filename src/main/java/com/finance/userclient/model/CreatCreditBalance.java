/*
 * Redeclares data, message and errorCode, hiding BaseModel's same-named fields, and adds code.
 */
package com.finance.userclient.model;

public class CreatCreditBalance extends BaseModel {
    public String data;
    public boolean code;
    public String message;
    public String errorCode;
}
