/*
 * One cart line: product fields, unit price and freight as doubles, a quantity in total, and
 * select and group flags. cartId and freight have only getters, so they keep whatever the object
 * was filled with, 0 if never filled; every other field has a setter.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 购物车里的一件商品
public class CartListBean implements Serializable {
    private String bname;
    private String buid;
    /**
     * int id, 0 when the object was never filled.
     */
    private int cartId;
    private String color;
    /**
     * Doubles, so sums of price and freight carry floating-point rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, and money totals need rounding before display.
     */
    private double freight;
    private int goodsId;
    private boolean group;
    private String imgs;
    private String level1Code;
    private String name;
    private double price;
    /**
     * Selection state, false by default, so a new item starts unselected.
     */
    private boolean select;
    /**
     * Quantity as an int, 0 by default; a line total is price times this value.
     */
    private int total;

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

    public int getCartId() {
        return cartId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public double getFreight() {
        return freight;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getLevel1Code() {
        return level1Code;
    }

    public void setLevel1Code(String level1Code) {
        this.level1Code = level1Code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
