/*
 * Transfer order fields; money is an int, while amount is a long.
 */
package com.finance.userclient.model;

public class TransOrderParam {
    public int userId;
    public int money;
    public int fromUserId;
    public String makeCollectionCode;
    public int bankCardId;
    public long amount;
}
