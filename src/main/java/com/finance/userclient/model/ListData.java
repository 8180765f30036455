/*
 * List response keeping code, total, msg and interfaceOrderId private behind plain accessors,
 * while the list of nested Body entries is a public field.
 */
package com.finance.userclient.model;

import java.util.List;

/**
 * 首页解析数据列表bean
 */

public class ListData {
	private String interfaceOrderId;
	private int code;
	private int total;
	private String msg;
	public List<Body> body;

	public void setCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setInterfaceOrderId(String interfaceOrderId) {
		this.interfaceOrderId = interfaceOrderId;
	}

	public String getInterfaceOrderId() {
		return interfaceOrderId;
	}

	/**
	 * Body is a non-static inner class, so building one directly needs an enclosing ListData
	 * instance.
	 */
	public class Body {

		public float minPrice;
		public long venueId;
		public String signImg;
		public String sportName;
		public String place;
		public String venueName;

	}

}
