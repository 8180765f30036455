/*
 * Response envelope like BaseModel, but with data fixed to a String.
 */
package com.finance.userclient.model;

public class CommonResponse {
    public boolean success;
    public String message;
    public String errorCode;
    public String data;
}
