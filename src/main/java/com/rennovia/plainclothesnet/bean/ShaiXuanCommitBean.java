/*
 * Holds one set of product filter inputs: brand, level-one code and name, and a price range, each
 * stored as a String and each writable through a setter.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 商品筛选条件 */
public class ShaiXuanCommitBean implements Serializable {
    private String brandName;
    private String level1Code;
    private String level1Name;
    /**
     * Both price bounds are plain strings, so nothing here parses them or checks that minPrice is
     * at most maxPrice; any such check belongs to whoever fills or reads the bean.
     */
    private String maxPrice;
    private String minPrice;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLevel1Code() {
        return level1Code;
    }

    public void setLevel1Code(String level1Code) {
        this.level1Code = level1Code;
    }

    public void setLevel1Name(String level1Name) {
        this.level1Name = level1Name;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }
}
