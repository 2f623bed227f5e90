/*
 * Carries a single cartNo string, written through its setter.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 登录用户的购物车数量 */
public class UserInfo2 implements Serializable {
    private String cartNo;

    public void setCartNo(String cartNo) {
        this.cartNo = cartNo;
    }
}
