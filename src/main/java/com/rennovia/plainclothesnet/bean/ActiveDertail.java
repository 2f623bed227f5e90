/*
 * Read-only holder for one activity's details; every field, counts and time included, is a String,
 * so maxPeople and nowPeople must be parsed before comparing. With no setters or constructor,
 * fields are filled only by reflection or Java deserialization.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 活动详情
public class ActiveDertail implements Serializable {
    private String cost;
    private String img;
    private String isJoin;
    private String location;
    private String maxPeople;
    private String name;
    private String note;
    private String nowPeople;
    private String partyTime;
    private String status;

    public String getCost() {
        return cost;
    }

    public String getImg() {
        return img;
    }

    public String getIsJoin() {
        return isJoin;
    }

    public String getLocation() {
        return location;
    }

    public String getMaxPeople() {
        return maxPeople;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getNowPeople() {
        return nowPeople;
    }

    public String getPartyTime() {
        return partyTime;
    }

    public String getStatus() {
        return status;
    }
}
