/*
 * Read-only record with content, createTime, name, photo, price, size, starZh, style and type. All
 * nine are Strings with getters only. type is plain text with no range enforced here, and price
 * and size must be parsed before any arithmetic.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 设计/维修/工长评价 */
public class SJBean implements Serializable {
    private String content;
    private String createTime;
    private String name;
    private String photo;
    private String price;
    private String size;
    private String starZh;
    private String style;
    private String type;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getSize() {
        return size;
    }

    public String getStarZh() {
        return starZh;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }
}
