/*
 * User record with a password string, userStatus and isDelete as int flags, and timestamps kept as
 * strings.
 */
package com.finance.userclient.model;

public class UserCDo {
    public int id;
    public String userCode;
    public int userStatus;
    public String headImg;
    public String name;
    public String registerDevice;
    public int registerTerminal;
    public String createTime;
    public String password;
    public String updateTime;
    public String mobile;
    public int isDelete;
}
