/*
 * Read-only shop profile: name, logo, the counts goodsNo, newGoodsNo and saveNo, a rate, and four
 * star ratings (star, starFw, starSp, starWl). All are strings, so they need parsing before
 * comparison; compared as text, "10" sorts before "9".
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 店铺信息 */
public class UserbInfo implements Serializable {
    private String goodsNo;
    private String logo;
    private String name;
    private String newGoodsNo;
    private String rate;
    private String saveNo;
    private String star;
    private String starFw;
    private String starSp;
    private String starWl;

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNewGoodsNo() {
        return newGoodsNo;
    }

    public String getRate() {
        return rate;
    }

    public String getSaveNo() {
        return saveNo;
    }

    public String getStar() {
        return star;
    }

    public String getStarFw() {
        return starFw;
    }

    public String getStarSp() {
        return starSp;
    }

    public String getStarWl() {
        return starWl;
    }
}
