/*
 * Trade order record that turns its numeric pay-type and transaction-status codes into display
 * text. getPayStr reads localized strings from the given Context. getPayStatusStr returns fixed
 * Chinese literals. Neither method changes the record, so both can be called any number of times.
 */
package com.finance.userclient.model.companyModel;

import android.content.Context;

import com.example.rongbaouserwork.R;

public class TradeOrderBean {

    /**
     * "amount": 0,
     * "orderNo": "",
     * "payType": 0,
     * "transStatus": 0,
     * "createTime": "",
     * "fromUserId": 0,
     * "fromUserName": "",
     * "toCompanyId": 0,
     * "toCompanyName": "",
     * "toCompanyShortName": ""
     */
    public int amount;
    public String orderNo;
    public int payType;
    public int transStatus;
    public String createTime;
    /**
     * Not listed in the sample fields above; filled only when the response carries it.
     */
    public String paymentTime;
    public int fromUserId;
    public String fromUserName;
    public int toCompanyId;
    public String toCompanyName;
    public String toCompanyShortName;
    public String goodsName;

    /**
     * 退款完成时间
     */
    public String refundTime;

    /**
     * 退款流水号
     */
    public String refundNo;


    /**
     * Maps payType 1, 2 and 3 to balance, bank-card and loan payment labels from resources. Any
     * other code, including the default 0, yields an empty string rather than null, so callers can
     * set it on a view directly.
     */
    public String getPayStr(Context context) {
        String payStr = "";
        switch (payType) {
            case 1:
                //余额
                payStr = context.getString(R.string.balance_payment_str);
                break;
            case 2:
                //银行卡快捷
                payStr = context.getString(R.string.bank_payment_str);
                break;
            case 3:
                //各种信贷产品
                payStr = context.getString(R.string.loan_payment_str);
                break;
        }
        return payStr;
    }

    /**
     * Maps transStatus 0 to 8 to a status label, from processing through payment states to refund
     * outcomes. For example, 3 gives "支付完成" and 7 gives "退款成功". A code outside 0 to 8 leaves
     * status null, so callers must handle a null return.
     */
    public String getPayStatusStr(){
        String status = null;
        switch (transStatus) {
            case 0:
                status = "处理中";
                break;
            case 1:
                status = "待支付";
                break;
            case 2:
                status = "支付中";
                break;
            case 3:
                status = "支付完成";
                break;
            case 4:
                status = "支付失败";
                break;
            case 5:
                status = "支付超时";
                break;
            case 6:
                status = "退款中";
                break;
            case 7:
                status = "退款成功";
                break;
            case 8:
                status = "退款失败";
                break;

        }
        return status;
    }
}
