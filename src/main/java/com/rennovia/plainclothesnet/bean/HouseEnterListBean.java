/*
 * Describes one sign-up for a building: a numeric ehId plus the building name and the contact's
 * name and mobile as strings.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 已报名楼盘列表项
public class HouseEnterListBean implements Serializable {
    private int ehId;
    private String houseName;
    private String mobile;
    private String name;

    public int getEhId() {
        return ehId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
