/*
 * Read-only record with endTime, goodsName, userName and three ints: id, nowNum and teamNum. The
 * ints default to 0 when absent, so a teamNum of 0 cannot be told apart from a missing value.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 推荐拼团 */
public class RecommendGroup implements Serializable {
    private String endTime;
    private String goodsName;
    private int id;
    private int nowNum;
    private int teamNum;
    private String userName;

    public String getEndTime() {
        return endTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public int getNowNum() {
        return nowNum;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public String getUserName() {
        return userName;
    }
}
