/*
 * Read-only lists of color, houseType and style values. Each getter returns the stored List
 * itself, null when absent, unlike the single-String fields of InspirationBody.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

/** 灵感筛选条件 */
public class SearchInsp implements Serializable {
    private List<String> color;
    private List<String> houseType;
    private List<String> style;

    public List<String> getColor() {
        return color;
    }

    public List<String> getHouseType() {
        return houseType;
    }

    public List<String> getStyle() {
        return style;
    }
}
