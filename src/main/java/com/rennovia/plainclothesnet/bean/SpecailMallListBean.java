/*
 * Sale-event list item exposing only a brand name, read-only.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 特卖会列表项 */
public class SpecailMallListBean implements Serializable {
    private String brandName;

    public String getBrandName() {
        return brandName;
    }
}
