/*
 * Read-only list item with cuid, distance, mobile, name, photo, role and star, all Strings.
 * Distance and star must be parsed before sorting or comparing numerically, since as text "10"
 * sorts before "9".
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 附近的人列表项 */
public class OtherListBean implements Serializable {
    private String cuid;
    private String distance;
    private String mobile;
    private String name;
    private String photo;
    private String role;
    private String star;

    public String getCuid() {
        return cuid;
    }

    public String getDistance() {
        return distance;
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

    public String getRole() {
        return role;
    }

    public String getStar() {
        return star;
    }
}
