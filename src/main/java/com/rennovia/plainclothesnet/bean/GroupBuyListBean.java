/*
 * Summarises one group-buy for a list: id, status, cover, goods name and price, team size and team
 * price.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 团购列表项
public class GroupBuyListBean implements Serializable {
    private String coverImg;
    private String goodsName;
    private String goodsPrice;
    private int id;
    /**
     * id and status are ints and read 0 until assigned. The prices and team size are strings.
     */
    private int status;
    private String teamNum;
    private String teamPrice;

    public String getCoverImg() {
        return coverImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public String getTeamPrice() {
        return teamPrice;
    }
}
