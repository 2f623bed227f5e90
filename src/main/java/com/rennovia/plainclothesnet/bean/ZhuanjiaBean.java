/*
 * Read-only expert entry holding only a name and a photo string.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 专家 */
public class ZhuanjiaBean implements Serializable {
    private String name;
    private String photo;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
