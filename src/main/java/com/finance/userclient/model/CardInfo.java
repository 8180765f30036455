/*
 * Bank card entry whose helpers derive display text: the last four characters of the card number
 * and a localized card-type label.
 */
package com.finance.userclient.model;

import android.text.TextUtils;

import com.example.rongbaouserwork.R;
import com.finance.userclient.utils.StringUtil;

public class CardInfo {
    public int bankCardId;
    public String cardNo;//银行卡号
    public String bankCode;//银行code
    public String cardBankName;
    public String mobile;//银行绑定的手机号
    public String createTime;
    public int accountId;
    public int cardType;//卡类型
    public boolean isSelect;

    /**
     * Returns null when cardNo is null, empty or shorter than four characters; for 6222021234 it
     * returns 1234.
     */
    public String getCardLastStr() {
        if (this.cardNo == null) return null;
        String s = null;
        if (!TextUtils.isEmpty(this.cardNo)) if (this.cardNo.length() >= 4)
            s = this.cardNo.substring(this.cardNo.length() - 4, this.cardNo.length());
        return s;
    }

    /**
     * cardType 0 and 1 map to string resources through StringUtil; any other value returns null.
     */
    public String getBankType() {
        if (cardType == 0) {
            return StringUtil.getString(R.string.loan_card_str);
        } else if (cardType == 1) {
            return StringUtil.getString(R.string.borrow_card_str);
        }
        return null;
    }

    /*
     * cardBankName 银行名 cardType 卡类型 0 信用卡 1 储蓄卡
     */
    public CardInfo(String cardBankName, int cardType) {
        this.cardBankName = cardBankName;
        this.cardType = cardType;

    }
}
