/*
 * Read-only renovation order summary: id and status are ints, price is a double, and createTime,
 * orderNo and pact are strings. A double price of 1999.9 converts to the text "1999.9", not
 * "1999.90", so display formatting is left to the caller.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 装修订单列表项 */
public class ZhuangxiuOrderListBean implements Serializable {
    private String createTime;
    private int id;
    private String orderNo;
    private String pact;
    private double price;
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPact() {
        return pact;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
