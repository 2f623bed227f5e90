/*
 * Holds a design order's details: order number, building and address, room and style fields,
 * price, creation time, four image strings, the pact field, and a numeric stage and status.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 设计订单详情
public class DesignOrderDetailBean implements Serializable {
    private String address;
    private String bname;
    private String chu;
    private String createTime;
    /**
     * imgFour, imgPm, imgSg and imgTwo are separate image strings, each with its own getter, and
     * none of them is a list.
     */
    private String imgFour;
    private String imgPm;
    private String imgSg;
    private String imgTwo;
    private String orderNo;
    private String pact;
    private String price;
    private String shi;
    private String size;
    /**
     * stage and status are the only int fields, so only these two compare directly with numbers.
     * Both read 0 until assigned.
     */
    private int stage;
    private int status;
    private String style;
    private String ting;
    private String wei;
    private String yang;

    public String getAddress() {
        return address;
    }

    public String getBname() {
        return bname;
    }

    public String getChu() {
        return chu;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgFour() {
        return imgFour;
    }

    public String getImgPm() {
        return imgPm;
    }

    public String getImgSg() {
        return imgSg;
    }

    public String getImgTwo() {
        return imgTwo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPact() {
        return pact;
    }

    public String getPrice() {
        return price;
    }

    public String getShi() {
        return shi;
    }

    public String getSize() {
        return size;
    }

    public int getStage() {
        return stage;
    }

    public int getStatus() {
        return status;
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

    public String getYang() {
        return yang;
    }
}
