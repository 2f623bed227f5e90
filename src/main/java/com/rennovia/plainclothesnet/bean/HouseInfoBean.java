/*
 * Holds a building's details: names, address, sales office and date, average price, property and
 * build fields, a tag, and two image strings.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 楼盘详情
public class HouseInfoBean implements Serializable {
    private String address;
    /**
     * avgPrice is text, so parse it before comparing it with numbers such as the
     * HousesPriceListBean bounds, which are also strings.
     */
    private String avgPrice;
    private String build;
    private String name;
    private String nickName;
    private String property;
    private String sellAddress;
    private String sellDate;
    private String tag;
    /**
     * ybjImgs and zlImgs are each one String rather than a list, so the caller must split them to
     * show several images.
     */
    private String ybjImgs;
    private String zlImgs;

    public String getAddress() {
        return address;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getBuild() {
        return build;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProperty() {
        return property;
    }

    public String getSellAddress() {
        return sellAddress;
    }

    public String getSellDate() {
        return sellDate;
    }

    public String getTag() {
        return tag;
    }

    public String getYbjImgs() {
        return ybjImgs;
    }

    public String getZlImgs() {
        return zlImgs;
    }
}
