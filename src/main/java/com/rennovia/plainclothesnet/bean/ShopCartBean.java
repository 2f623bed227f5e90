/*
 * Represents one shop's group inside the shopping cart: its identifiers, item list, selection
 * flag, coupon, freight, note and total. Every field has a setter, so callers update an instance
 * in place rather than rebuild it.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

/** 购物车中一个店铺的商品 */
public class ShopCartBean implements Serializable {
    private String bname;
    private String buid;
    /**
     * The setter stores the list reference itself, so changes made through getCartList() change
     * this bean; serializing an instance also needs CartListBean and DiscountCouponBean to be
     * Serializable.
     */
    private List<CartListBean> cartList;
    /**
     * A primitive boolean, so a new instance starts unchecked.
     */
    private boolean checked;
    private DiscountCouponBean coupons;
    /**
     * freight and totalPrice are doubles that start at 0.0; nothing here keeps totalPrice in step
     * with the items or the freight.
     */
    private double freight;
    private String level1Code;
    private String note;
    private double totalPrice;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public DiscountCouponBean getCoupons() {
        return coupons;
    }

    public void setCoupons(DiscountCouponBean coupons) {
        this.coupons = coupons;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getLevel1Code() {
        return level1Code;
    }

    public void setLevel1Code(String level1Code) {
        this.level1Code = level1Code;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
