/*
 * Read-only record with color, content, creation time, imgs, name and photo Strings. imgs is one
 * String rather than a list, and every getter returns null for a value that was never set.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 商品评价 */
public class PingjiaListBean implements Serializable {
    private String color;
    private String content;
    private String createTime;
    private String imgs;
    private String name;
    private String photo;

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
