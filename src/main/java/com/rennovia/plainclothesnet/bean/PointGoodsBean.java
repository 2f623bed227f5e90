/*
 * Read-only entry whose pointPrice is a String, so checking it against a balance means parsing it
 * first, e.g. "500" becomes 500.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 积分商品 */
public class PointGoodsBean implements Serializable {
    private String id;
    private String imgs;
    private String name;
    private String pointPrice;

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public String getPointPrice() {
        return pointPrice;
    }
}
