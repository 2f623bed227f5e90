/*
 * Read-only result with id, schoolType and type as ints and clickNo, img and name as Strings. The
 * ints read 0 when absent, while clickNo stays text and must be parsed before counts can be
 * compared.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 学装修搜索结果 */
public class SeaechSchoolBean implements Serializable {
    private String clickNo;
    private int id;
    private String img;
    private String name;
    private int schoolType;
    private int type;

    public String getClickNo() {
        return clickNo;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getSchoolType() {
        return schoolType;
    }

    public int getType() {
        return type;
    }
}
