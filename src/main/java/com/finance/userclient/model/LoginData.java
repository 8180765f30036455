/*
 * Login result carrying token, tokenHead and id strings, with no logic.
 */
package com.finance.userclient.model;

public class LoginData {
  
    public String token;
    public String tokenHead;
    public String id;
}
