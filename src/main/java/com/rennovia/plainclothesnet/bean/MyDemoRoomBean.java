/*
 * Read-only list item with distance, height, width, size, style, img, name and templetId, all
 * Strings. Any numeric use of height, width, size or distance needs parsing first, and a missing
 * value reads as null rather than 0.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 样板间列表项 */
public class MyDemoRoomBean implements Serializable {
    private String distance;
    private String height;
    private String img;
    private String name;
    private String size;
    private String style;
    private String templetId;
    private String width;

    public String getDistance() {
        return distance;
    }

    public String getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getStyle() {
        return style;
    }

    public String getTempletId() {
        return templetId;
    }

    public String getWidth() {
        return width;
    }
}
