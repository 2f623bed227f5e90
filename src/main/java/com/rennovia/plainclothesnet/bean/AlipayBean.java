/*
 * Holds a single orderString value, read through its getter only.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 支付宝支付参数
public class AlipayBean implements Serializable {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
