/*
 * Summarises one design order for a list: a numeric id and status, plus the order number and price
 * as text.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 设计订单列表项
public class DesignOrderListBean implements Serializable {
    private int id;
    private String orderNo;
    private String price;
    /**
     * status is an int and reads 0 until assigned.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
