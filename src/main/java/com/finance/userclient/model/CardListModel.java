/*
 * One page of CardInfo entries with paging counters, plus BaseModel's status fields.
 */
package com.finance.userclient.model;

import java.util.List;

public class CardListModel extends BaseModel {
    public int pageNum;
    public int pageSize;
    public int size;
    public int total;
    public List<CardInfo> list;

}
