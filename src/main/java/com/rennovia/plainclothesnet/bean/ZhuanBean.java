/*
 * Read-only material calculation result: num and price, both strings, with no parsing or rounding
 * here.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 材料计算结果 */
public class ZhuanBean implements Serializable {
    private String num;
    private String price;

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
