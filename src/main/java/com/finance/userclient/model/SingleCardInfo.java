/*
 * Card identity plus single, daily and monthly limits, all kept as strings.
 */
package com.finance.userclient.model;

public class SingleCardInfo {
    public int accountId;
    public String cardBankName;
    public int bankCardId;
    public String singleLimit;
    public String singleDayLimit;
    public String monthlyLimit;
}
