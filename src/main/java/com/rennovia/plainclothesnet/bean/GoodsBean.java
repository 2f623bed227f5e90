/*
 * Describes one product in a list: id, name, images, current and old price, discount and sales
 * count, all as text.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 商品列表项
public class GoodsBean implements Serializable {
    private String discount;
    private String id;
    private String imgs;
    private String name;
    private String oldPrice;
    /**
     * price and oldPrice are strings here, while GoodsInfosBean keeps price as a double, so
     * convert them before comparing the two.
     */
    private String price;
    private String sales;

    public String getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }
}
