/*
 * Read-only entry with cost, creation time, note and type, exposed only through getters. Cost
 * stays text, so callers must parse it before doing any arithmetic with it.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 积分明细
public class IntegralList implements Serializable {
    private String cost;
    private String createTime;
    private String note;
    private String type;

    public String getCost() {
        return cost;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNote() {
        return note;
    }

    public String getType() {
        return type;
    }
}
