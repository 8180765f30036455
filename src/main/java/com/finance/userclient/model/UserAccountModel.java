/*
 * Account response whose data field hides BaseModel's generic data with a typed AccountData;
 * AccountData is a non-static inner class, so building one needs an enclosing instance.
 */
package com.finance.userclient.model;

public class UserAccountModel extends BaseModel {

	public AccountData data;
	
	public class AccountData{
		
		public int userType;
		public int status;  //授权状态 0:未开户，1:开户中，2:已开户，3:重开户，4:注销,5:开户失败
		public String custName;
		public String userCode;
		public int accountId;
		public String mobile;
		public String certType; // 证件类型
		public String certNo;   // 证件ID
	}
	
}
