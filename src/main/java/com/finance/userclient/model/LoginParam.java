/*
 * Login request body with mobile and password as plain strings.
 */
package com.finance.userclient.model;

public class LoginParam {
    public String mobile;
    public String password;

}
