/*
 * Holds the fields of a company's detail page: location, contact, rating, status and image
 * strings. Each is read through a getter, and none has a setter.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 装饰公司详情
public class DecorationCompanyDetailBean implements Serializable {
    /**
     * activeImg and realImgs are each one String, not a list, so callers that show several images
     * must split them themselves.
     */
    private String activeImg;
    private String address;
    private String buid;
    private String city;
    private String district;
    private String logo;
    private String name;
    private String province;
    private String rate;
    private String realImgs;
    private String star;
    /**
     * status is text rather than an int, unlike in the order beans, so compare it as a string.
     */
    private String status;
    private String tel;

    public String getActiveImg() {
        return activeImg;
    }

    public String getAddress() {
        return address;
    }

    public String getBuid() {
        return buid;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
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
}
