/*
 * Read-only detail with name, logo, tel, rate, star, status, bargain, activeImg, realImgs and an
 * img3D and url3D pair. Every value is a String with a getter only, filled by reflection or Java
 * deserialization.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 商家详情 */
public class MerchantBean implements Serializable {
    private String activeImg;
    private String bargain;
    private String img3D;
    /**
     * lat and lon are Strings here, unlike the double coordinates in SearchBean, so a caller
     * parses each one before using it as a position; e.g. "30.5" must become 30.5 first.
     */
    private String lat;
    private String logo;
    private String lon;
    private String name;
    private String rate;
    private String realImgs;
    private String star;
    private String status;
    private String tel;
    private String url3D;

    public String getActiveImg() {
        return activeImg;
    }

    public String getBargain() {
        return bargain;
    }

    public String getImg3D() {
        return img3D;
    }

    public String getLat() {
        return lat;
    }

    public String getLogo() {
        return logo;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getRealImgs() {
        return realImgs;
    }

    public String getStar() {
        return star;
    }

    public String getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public String getUrl3D() {
        return url3D;
    }
}
