/*
 * Read-only details of one sale event: brand, discount, end date, images and logo, all raw
 * strings, so discount and endDate are neither parsed nor checked here.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 特卖会详情 */
public class SpecailMallinfoBean implements Serializable {
    private String brandName;
    private String discount;
    private String endDate;
    private String imgs;
    private String logo;

    public String getBrandName() {
        return brandName;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImgs() {
        return imgs;
    }

    public String getLogo() {
        return logo;
    }
}
