/*
 * Read-only detail of one renovation order, except for stage, which has a setter so callers can
 * change it in place. The fields are mostly strings, such as address, price, size, style, shi,
 * ting, chu, wei, yang, xgImg and pact, plus three ints: id, stage and status.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 装修订单详情 */
public class ZhuangxiuOrderDetailBean implements Serializable {
    private String address;
    private String bname;
    private String chu;
    private String createTime;
    private int id;
    private String img;
    private String orderNo;
    private String pact;
    /**
     * price is a String here but a double in ZhuangxiuOrderListBean, so moving a value between the
     * two needs conversion.
     */
    private String price;
    private String shi;
    private String size;
    /**
     * stage and status are primitive ints, so on an instance where they were never written they
     * read 0, which cannot be told apart from a real 0.
     */
    private int stage;
    private int status;
    private String style;
    private String ting;
    private String wei;
    private String workerName;
    private String xgImg;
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

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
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

    public void setStage(int stage) {
        this.stage = stage;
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

    public String getWorkerName() {
        return workerName;
    }

    public String getXgImg() {
        return xgImg;
    }

    public String getYang() {
        return yang;
    }
}
