/*
 * Read-only brand record; id is a String, so compare ids with equals, not ==.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 商家品牌
public class Brand implements Serializable {
    private String id;
    private String name;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
