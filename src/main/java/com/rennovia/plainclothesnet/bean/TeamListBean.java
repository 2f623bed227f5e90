/*
 * Read-only team member record with name, photo, role, type, experience, price, begood and cuid,
 * all kept as strings. Price and experience are therefore not numbers here: sorting or arithmetic
 * on them needs parsing by the caller, and a field never written stays null.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 团队成员 */
public class TeamListBean implements Serializable {
    private String begood;
    private String cuid;
    private String experience;
    private String name;
    private String photo;
    private String price;
    private String role;
    private String type;

    public String getBegood() {
        return begood;
    }

    public String getCuid() {
        return cuid;
    }

    public String getExperience() {
        return experience;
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

    public String getRole() {
        return role;
    }

    public String getType() {
        return type;
    }
}
