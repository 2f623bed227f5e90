/*
 * Read-only list item with id, imgs, isNew, name, oldPrice and price, all Strings. isNew is text
 * rather than a boolean, so callers compare its value instead of testing it directly. Both prices
 * need parsing before any arithmetic.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 闲置商品列表项
public class LetterTradeBean implements Serializable {
    private String id;
    private String imgs;
    private String isNew;
    private String name;
    private String oldPrice;
    private String price;

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIsNew() {
        return isNew;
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
}
