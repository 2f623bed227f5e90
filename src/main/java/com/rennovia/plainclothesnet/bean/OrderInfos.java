/*
 * Mutable container pairing one AddressBean with a list of ShopCartBean entries. Both setters
 * store the reference passed in and both getters return it, so the list is shared with whoever
 * supplied it and is null until set.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

/** 确认订单信息(收货地址和各店铺商品) */
public class OrderInfos implements Serializable {
    private AddressBean addressBean;
    private List<ShopCartBean> orderList;

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public List<ShopCartBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<ShopCartBean> orderList) {
        this.orderList = orderList;
    }
}
