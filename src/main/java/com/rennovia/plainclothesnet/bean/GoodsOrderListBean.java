/*
 * Summarises one goods order for a list: id, number, shop, line items, freight, payment and point
 * amounts, the post fields, and a status that can be updated in place.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

// 商品订单列表项
public class GoodsOrderListBean implements Serializable {
    private String bname;
    private String freightPrice;
    private List<GoodsOrderBean> goods;
    private int id;
    private String orderNo;
    private String pay;
    private String pointPay;
    private String postId;
    private String postType;
    private int status;
    private String usePoint;

    public String getBname() {
        return bname;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public List<GoodsOrderBean> getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPay() {
        return pay;
    }

    public String getPointPay() {
        return pointPay;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostType() {
        return postType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status is the only field with a setter, so a list can change it without rebuilding the
     * object. Nothing here checks the new value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsePoint() {
        return usePoint;
    }
}
