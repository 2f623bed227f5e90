/*
 * Read-only list item holding check, detail, distance, id, img, isDoor and name as Strings. Flags
 * such as isDoor and check, and the distance value, come as text, so callers compare or parse
 * them. Every getter returns null when its value was never set.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 维修列表项
public class MainTainBean implements Serializable {
    private String check;
    private String detail;
    private String distance;
    private String id;
    private String img;
    private String isDoor;
    private String name;

    public String getCheck() {
        return check;
    }

    public String getDetail() {
        return detail;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIsDoor() {
        return isDoor;
    }

    public String getName() {
        return name;
    }
}
