package com.finance.userclient.model;

public class BalanceBean extends BaseModel {
    public String bondBbal;        // 交易保证金 保留两位小数

    public String cashBal;          // 可提现金额 保留两位小数
    public String freezeBal;        // 冻结金额 保留两位小数
    public String noSettleBalance;      // 待清算金额 保留两位小数

    public String prepaymentBal;        // 实际余额 保留两位小数
    public String totalBalance;         // 账户总金额 保留两位小数
}
