/*
 * Serializable trade record whose only logic, getPayType, turns the numeric payType into a
 * localized label.
 */
package com.finance.userclient.model;

import android.content.Context;

import com.example.rongbaouserwork.R;

import java.io.Serializable;

public class BalanceTradeData implements Serializable {


    public long id;
    public String orderNo;
    public String TR1374344443825606656;
    public int toCompanyBusinessUserId;
    public int bankCardId;
    public int payType;
    public int toCompanyId;
    public String toCompanyShortName;
    public int fromUserId;
    public String fromUserName;
    public int amount;
    public String goodsName;
    public String goodsDesc;
    public long createTime;
    public int transType;
    public int transStatus;
    public long paymentTime;
    public String message;
    public String updateTime;


    /**
     * Resolves payType through the Context's string resources: 1, 2 and 3 each pick a label, while
     * any other value, such as 0, falls through and returns an empty string rather than null.
     */
    public String getPayType(Context con) {
        String type = "";
        switch (payType) {
            case 1:
                type = con.getString(R.string.balance_payment_str);
                break;
            case 2:
                type = con.getString(R.string.bank_payment_str);
                break;
            case 3:
                type = con.getString(R.string.loan_payment_str);
                break;
        }
        return type;
    }

}
