/*
 * Read-only listing with the same six fields as LetterTradeBean plus a status String. The two
 * classes share no supertype, so code handling both must treat each one separately.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 我发布的闲置商品 */
public class MyGoodsBean implements Serializable {
    private String id;
    private String imgs;
    private String isNew;
    private String name;
    private String oldPrice;
    private String price;
    private String status;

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

    public String getStatus() {
        return status;
    }
}
