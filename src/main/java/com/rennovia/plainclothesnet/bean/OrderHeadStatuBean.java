/*
 * Option whose title is fixed at construction and whose boolean statu is mutable, read with
 * isStatu and changed with setStatu. There is no no-argument constructor, so every instance needs
 * both values up front.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 订单列表顶部状态选项 */
public class OrderHeadStatuBean implements Serializable {
    private String title;
    private boolean statu;

    public OrderHeadStatuBean(String title, boolean statu) {
        this.title = title;
        this.statu = statu;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStatu() {
        return statu;
    }

    public void setStatu(boolean statu) {
        this.statu = statu;
    }
}
