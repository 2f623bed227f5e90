/*
 * Read-only list item holding id, cost, image, name, nowPeople and status as Strings. With no
 * setters or constructor, values arrive only through reflection or Java deserialization, and
 * nowPeople and cost must be parsed before they can be used as numbers.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 积分活动列表项
public class InteralBean implements Serializable {
    private String cost;
    private String id;
    private String img;
    private String name;
    private String nowPeople;
    private String status;

    public String getCost() {
        return cost;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getNowPeople() {
        return nowPeople;
    }

    public String getStatus() {
        return status;
    }
}
