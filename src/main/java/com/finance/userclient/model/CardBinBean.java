/*
 * Card lookup result with type, bank code, name, number and support flag.
 */
package com.finance.userclient.model;

public class CardBinBean extends BaseModel {
	
	public String bankCardType;
	
	public String bankCode;
	
	public String bankName;
	
	public String cardNo;
	
	public boolean support;
	

}
