/*
 * Read-only appointment record: id, appointTime, cname, tel, photo, begood, experience and price.
 * appointTime and price are strings, so date and amount handling falls to the caller, and a field
 * never written stays null.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 预约 */
public class YuyueBean implements Serializable {
    private String appointTime;
    private String begood;
    private String cname;
    private String experience;
    private String id;
    private String photo;
    private String price;
    private String tel;

    public String getAppointTime() {
        return appointTime;
    }

    public String getBegood() {
        return begood;
    }

    public String getCname() {
        return cname;
    }

    public String getExperience() {
        return experience;
    }

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getTel() {
        return tel;
    }
}
