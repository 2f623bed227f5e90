/*
 * Summarises one building for a list: a numeric id, name, address, average price and an image
 * string.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 楼盘列表项
public class HouseListBean implements Serializable {
    private String address;
    private String avgPrice;
    private int id;
    private String name;
    /**
     * xgImgs is a single String, not a list.
     */
    private String xgImgs;

    public String getAddress() {
        return address;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getXgImgs() {
        return xgImgs;
    }
}
