/*
 * Holds one favourite entry: its buid, logo and name as text. No constructor or setter assigns
 * them here.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 收藏列表项
public class CollectBean2 implements Serializable {
    private String buid;
    private String logo;
    private String name;

    public String getBuid() {
        return buid;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
