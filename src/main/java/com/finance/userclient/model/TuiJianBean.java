/*
 * Plain bean with six private String fields, each reached only through its getter and setter;
 * price and num are strings too, so callers must parse them before any arithmetic.
 */
package com.finance.userclient.model;

public class TuiJianBean {

	private String name;
	private String imgUrl;
	private String sportName;
	private String num;
	private String price;
	/**
	 * weburl holds a link exactly as set; nothing here checks its format.
	 */
	private String weburl;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	public String getSportName() {
		return sportName;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getNum() {
		return num;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setWeburl(String weburl) {
		this.weburl = weburl;
	}

	public String getWeburl() {
		return weburl;
	}
}
