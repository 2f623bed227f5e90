/*
 * Holds one goods order's details: shop name, receiver and address, creation time, the line items,
 * payment amounts and types, points used, and status.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

// 商品订单详情
public class GoodsOrderDetailBean implements Serializable {
    private String address;
    /**
     * billType, payType and status are ints and read 0 until assigned. The money and point fields
     * are strings.
     */
    private int billType;
    private String bname;
    private String createTime;
    /**
     * goods is the list of GoodsOrderBean lines. The getter returns this same list, so changes
     * made through it reach this object.
     */
    private List<GoodsOrderBean> goods;
    private String mobile;
    private String orderNo;
    private String pay;
    private int payType;
    private String person;
    private String pointPay;
    private int status;
    private String usePoint;

    public String getAddress() {
        return address;
    }

    public int getBillType() {
        return billType;
    }

    public String getBname() {
        return bname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<GoodsOrderBean> getGoods() {
        return goods;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPay() {
        return pay;
    }

    public int getPayType() {
        return payType;
    }

    public String getPerson() {
        return person;
    }

    public String getPointPay() {
        return pointPay;
    }

    public int getStatus() {
        return status;
    }

    public String getUsePoint() {
        return usePoint;
    }
}
