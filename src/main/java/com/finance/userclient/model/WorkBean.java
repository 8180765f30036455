/*
 * Pairs an int occCode with its occStr text, plus BaseModel fields.
 */
package com.finance.userclient.model;

public class WorkBean extends BaseModel {

	public int occCode;
	public String occStr;

}
