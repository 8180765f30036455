/*
 * Generic response envelope: success flag, message, error code and a typed data payload.
 */
package com.finance.userclient.model;

public class BaseModel<T> {
    public boolean success;
    public String message;
    public String errorCode;

    public T data;
}
