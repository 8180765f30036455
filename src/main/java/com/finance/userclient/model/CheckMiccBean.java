/*
 * Check result holding status and singleLimit strings, plus BaseModel's fields.
 */
package com.finance.userclient.model;

public class CheckMiccBean extends BaseModel {

	
	public String status;
	

	public String singleLimit;
}
