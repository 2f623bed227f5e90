/*
 * Describes one company or outlet with address parts, coordinates, distance and ratings. All of
 * these are held as strings and exposed only through getters.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 装饰公司或商家网点
public class CompanyBean implements Serializable {
    private String address;
    private String buid;
    private String city;
    /**
     * Distance, lat and lon are strings, so parse them before sorting or calculating. Each reads
     * null until it is assigned.
     */
    private String distance;
    private String district;
    private String lat;
    private String logo;
    private String lon;
    private String name;
    private String province;
    /**
     * Rate and star are also text, so a caller that draws a star bar has to convert them first.
     */
    private String rate;
    private String star;
    private String tel;

    public String getAddress() {
        return address;
    }

    public String getBuid() {
        return buid;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistrict() {
        return district;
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

    public String getProvince() {
        return province;
    }

    public String getRate() {
        return rate;
    }

    public String getStar() {
        return star;
    }

    public String getTel() {
        return tel;
    }
}
