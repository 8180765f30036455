package com.finance.userclient.model;

import java.util.List;

/**
 * 支持银行卡列表
 */
public class SupportCardBean extends BaseModel {
	
	public List<CardBean> list;
	
	public class CardBean{

		/**
		 * 绑定卡ID
		 */
		public int bankCardId;

		/**
		 * 卡号
		 */
		public String cardNo;
		/**
		 * 银行code
		 */
		public String bankCode;
		/**
		 * 银行名称
		 */
		public String cardBankName;
		/**
		 * 创建时间
		 */
		public String createTime;
		/**
		 * 账户ID
		 */
		public int accountId;
		/**
		 * 卡类型 0 信用卡 1 储蓄卡
		 */
		public int cardType;

	}

}
