/*
 * Read-only record of one bookkeeping entry; cost and date are Strings, so any sum or sorting must
 * parse them first.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 装修记账列表项
public class BillListBean implements Serializable {
    // 装修记账的一笔 (addBill 的字段)
    private String cost;
    private String date;
    private String note;
    private String type;

    public String getCost() {
        return cost;
    }

    public String getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }

    public String getType() {
        return type;
    }
}
