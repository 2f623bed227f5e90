/*
 * Read-only repair service entry with an item name and a price string that is not parsed here.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 维修工 */
public class WxgBean implements Serializable {
    // 服务项目名与价格
    private String itemName;
    private String price;

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }
}
