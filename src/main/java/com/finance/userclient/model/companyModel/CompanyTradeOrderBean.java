/*
 * Response model wrapping a list of trade orders.
 */
package com.finance.userclient.model.companyModel;

import com.finance.userclient.model.BaseModel;

import java.util.List;

public class CompanyTradeOrderBean extends BaseModel {

    public List<TradeOrderBean> list;
}
