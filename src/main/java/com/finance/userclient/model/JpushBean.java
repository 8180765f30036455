/*
 * Wrapper holding a single jpushToken string, with no other fields or logic.
 */
package com.finance.userclient.model;

public class JpushBean {
    public String jpushToken;

}
