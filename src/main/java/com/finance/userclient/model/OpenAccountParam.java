/*
 * Every field here, including cardType, validthru, cvv2 and phoneVcode, is a public String, so
 * formatting and validation must happen wherever it is filled.
 */
package com.finance.userclient.model;

/**
 * 开通账户绑卡
 */
public class OpenAccountParam {
    public String custName;
    public String cardType;
    public String gender;
    public String legalPersonEmail;
    public String subBranchBankName;
    public String cardBankName;
    public String bankCode;
    public String mobile;
    public String cardNo;
    public String orderNo;
    public String certType;
    public String certNo;
    public String validthru;
    public String cvv2;
    public String phoneVcode;
}
