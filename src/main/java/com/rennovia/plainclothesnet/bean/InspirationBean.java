/*
 * Holds one inspiration entry's id, image and name, all strings readable only through getters.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 灵感列表项
public class InspirationBean implements Serializable {
    private String id;
    private String img;
    private String name;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
