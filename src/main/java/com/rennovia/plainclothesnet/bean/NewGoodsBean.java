/*
 * Read-only list item with id, name, imgs, price and discount as Strings. Price and discount need
 * parsing before use, and nothing here ties the two together.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 商品列表项 */
public class NewGoodsBean implements Serializable {
    private String discount;
    private String id;
    private String imgs;
    private String name;
    private String price;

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

    public String getPrice() {
        return price;
    }
}
