/*
 * Mutable record of address, city and searchName Strings plus lat and lon doubles, each filled
 * through its own setter. Callers set the fields one at a time, in any order.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 定位城市 */
public class SearchBean implements Serializable {
    private String address;
    private String city;
    /**
     * lat and lon are primitive doubles that start at 0.0, so an unset coordinate cannot be told
     * apart from a real 0.0.
     */
    private double lat;
    private double lon;
    private String searchName;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
