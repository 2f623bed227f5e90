/*
 * Holds one hot brand's name, logo and discount, all strings readable only through getters. The
 * discount is text, not a number.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 热门品牌
public class HotBrandBean implements Serializable {
    private String brandName;
    private String discount;
    private String logo;

    public String getBrandName() {
        return brandName;
    }

    public String getDiscount() {
        return discount;
    }

    public String getLogo() {
        return logo;
    }
}
