/*
 * Carries only the region name, which a list reads through getName.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 地区列表项
public class CityList implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
