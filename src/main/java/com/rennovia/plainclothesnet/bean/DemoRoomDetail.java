/*
 * Holds a show-room's details: name, building, address, coordinates, note, price, size and images,
 * all as strings.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 样板间详情
public class DemoRoomDetail implements Serializable {
    private String address;
    private String bname;
    /**
     * imgs is one String, not a list, so code that shows several pictures must split it.
     */
    private String imgs;
    private String lat;
    private String lon;
    private String name;
    private String note;
    /**
     * price and size are text, so convert them before any calculation.
     */
    private String price;
    private String size;

    public String getAddress() {
        return address;
    }

    public String getBname() {
        return bname;
    }

    public String getImgs() {
        return imgs;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPrice() {
        return price;
    }

    public String getSize() {
        return size;
    }
}
