/*
 * Describes one design case: the designer's id and name, the case name, images, floor area, style
 * and four room fields, each held as a string.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 设计案例
public class DesignListBean implements Serializable {
    private String chu;
    private String cname;
    private String cuid;
    private String id;
    /**
     * imgs is a single String, not a list, so the caller has to split it to show several pictures.
     */
    private String imgs;
    private String name;
    private String photo;
    /**
     * shi, ting, chu and wei are separate string fields with separate getters, so a caller that
     * combines them must read each one.
     */
    private String shi;
    private String size;
    private String style;
    private String ting;
    private String wei;

    public String getChu() {
        return chu;
    }

    public String getCname() {
        return cname;
    }

    public String getCuid() {
        return cuid;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getShi() {
        return shi;
    }

    public String getSize() {
        return size;
    }

    public String getStyle() {
        return style;
    }

    public String getTing() {
        return ting;
    }

    public String getWei() {
        return wei;
    }
}
