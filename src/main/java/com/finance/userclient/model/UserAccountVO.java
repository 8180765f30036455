/*
 * Account view with company, legal person and personal details, a balance kept as a String, and
 * the bound cards as CardInfo entries.
 */
package com.finance.userclient.model;

import java.util.List;

public class UserAccountVO {
    public String accountId;
    public String legalPersonEmail;
    public String businessCode;
    public String certType;
    public String userCode;
    public String provinceName;
    public String enterpriseName;
    public String cityName;
    /**
     * balance arrives as text, so callers must parse it before comparing or summing amounts.
     */
    public String balance;
    public String adminName;
    public String custName;
    public List<CardInfo> userBankCardVOS;
    public String businessValidDateEnd;
    public  String  legalPersonCardNo;
    public String certNo;
    /*
0未开户1开户中2已开户3重开户4注销5开户失败*/
    public int status;
    public String  legalPersonCertDateStart;
    public String  legalPersonCertDateEnd;
    public int accountType;
    public int userType;
    public String mobile;
    public String businessValidDateStart;


}
