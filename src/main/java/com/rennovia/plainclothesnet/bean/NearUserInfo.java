/*
 * Read-only profile with name, photo, role, experience, introduction, begood, price, star,
 * shareUrl, cuid and the count fields reportNo, salesNo and worksNo. Every value is a String with
 * no setter or constructor, so an instance is filled by reflection or Java deserialization.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 设计师/工长/工人详情 */
public class NearUserInfo implements Serializable {
    private String begood;
    private String cuid;
    private String experience;
    private String introduce;
    private String name;
    private String photo;
    private String price;
    private String reportNo;
    /**
     * role is plain text, and nothing here restricts which values it may hold. The counts above
     * and below it, like price, must be parsed before any arithmetic.
     */
    private String role;
    private String salesNo;
    private String shareUrl;
    private String star;
    private String worksNo;

    public String getBegood() {
        return begood;
    }

    public String getCuid() {
        return cuid;
    }

    public String getExperience() {
        return experience;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getRole() {
        return role;
    }

    public String getSalesNo() {
        return salesNo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStar() {
        return star;
    }

    public String getWorksNo() {
        return worksNo;
    }
}
