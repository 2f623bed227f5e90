/*
 * Describes one designer for listing: identity, contact, photo, skills, experience, price, rating,
 * distance and coordinates. All are strings behind getters.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 设计师
public class DesignBean implements Serializable {
    private String begood;
    private String cuid;
    /**
     * distance, lat and lon are strings, so parse them before sorting by distance or placing a map
     * marker.
     */
    private String distance;
    private String experience;
    private String lat;
    private String lon;
    private String mobile;
    private String name;
    private String photo;
    /**
     * price and star are text too, so numeric display or ranking needs a conversion first.
     */
    private String price;
    private String star;

    public String getBegood() {
        return begood;
    }

    public String getCuid() {
        return cuid;
    }

    public String getDistance() {
        return distance;
    }

    public String getExperience() {
        return experience;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getStar() {
        return star;
    }
}
