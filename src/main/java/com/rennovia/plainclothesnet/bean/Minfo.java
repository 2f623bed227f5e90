/*
 * Read-only img and name Strings, each null until filled by reflection or Java deserialization.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 聊天对象信息(头像、名称) */
public class Minfo implements Serializable {
    private String img;
    private String name;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
