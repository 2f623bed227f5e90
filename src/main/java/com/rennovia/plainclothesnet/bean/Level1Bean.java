/*
 * Read-only code and name pair, both Strings, with getters only and null when unset.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 一级分类
public class Level1Bean implements Serializable {
    private String level1Code;
    private String level1Name;

    public String getLevel1Code() {
        return level1Code;
    }

    public String getLevel1Name() {
        return level1Name;
    }
}
