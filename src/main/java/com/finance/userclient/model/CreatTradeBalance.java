/*
 * Bare response status: success flag, message and error code, with no payload.
 */
package com.finance.userclient.model;

public class CreatTradeBalance {
    public boolean success;
    public String message;
    public String errorCode;



}
