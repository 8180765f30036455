/*
 * Groups a UserCDo, an identity auth string and an UserAccountVO under BaseModel.
 */
package com.finance.userclient.model;

public class UserInfoModel extends BaseModel {
    public UserCDo userCDO;
     public  String userIdentityAuthDO;
    public UserAccountVO userAccountVO;
}
