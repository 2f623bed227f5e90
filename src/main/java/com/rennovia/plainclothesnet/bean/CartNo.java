/*
 * Holds the cart item count as text, which one getter reads.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 购物车商品数
public class CartNo implements Serializable {
    private String cartNo;

    public String getCartNo() {
        return cartNo;
    }
}
