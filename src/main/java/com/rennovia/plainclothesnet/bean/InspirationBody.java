/*
 * Mutable holder for inspiration filter values: color, house type, size bounds, style and type.
 * Each is a String that stays null until its setter is called. Every field has a matching getter
 * and setter, so one instance can be filled field by field and read back later.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 灵感筛选条件
public class InspirationBody implements Serializable {
    private String color;
    private String houseType;
    /**
     * Both size bounds are Strings, so a caller comparing them must parse them first. Nothing here
     * checks that minSize is below maxSize or that either one is numeric.
     */
    private String maxSize;
    private String minSize;
    private String style;
    private String type;

    public String getColor() {
        return color;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public String getMinSize() {
        return minSize;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setMaxSize(String maxSize) {
        this.maxSize = maxSize;
    }

    public void setMinSize(String minSize) {
        this.minSize = minSize;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }
}
