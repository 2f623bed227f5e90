/*
 * Describes one product line inside an order: colour, images, name, unit price and total, all
 * strings.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 订单中的商品
public class GoodsOrderBean implements Serializable {
    private String color;
    private String imgs;
    private String name;
    private String price;
    /**
     * total is text like price, so parse both before checking any sum.
     */
    private String total;

    public String getColor() {
        return color;
    }

    public String getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }
}
