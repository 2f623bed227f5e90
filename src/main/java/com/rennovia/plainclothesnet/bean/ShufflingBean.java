/*
 * Carousel entry with an image, a link target and an isHref string, readable only through getters.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 轮播图 */
public class ShufflingBean implements Serializable {
    private String href;
    private String img;
    private String isHref;

    public String getHref() {
        return href;
    }

    public String getImg() {
        return img;
    }

    public String getIsHref() {
        return isHref;
    }
}
