/*
 * Read-only result with a cartNo and an orderNo String, an int id, and two doubles, pay and
 * totalPrice, which read 0 when absent.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 下单/计价结果 */
public class PriceInfos implements Serializable {
    private String cartNo;
    private int id;
    private String orderNo;
    /**
     * pay and totalPrice are binary doubles, so sums of decimal amounts can drift, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double pay;
    private double totalPrice;

    public String getCartNo() {
        return cartNo;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPay() {
        return pay;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
