/*
 * Read-only code, name and image Strings; it holds no reference to a Level1Bean, so its
 * first-level parent is not recorded here.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 二级分类
public class Level2Bean implements Serializable {
    private String level2Code;
    private String level2Name;
    private String img;

    public String getLevel2Code() {
        return level2Code;
    }

    public String getLevel2Name() {
        return level2Name;
    }

    public String getImg() {
        return img;
    }
}
