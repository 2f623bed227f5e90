/*
 * Holds one list entry's name; with no setter, only reflection fills it.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 商家活动列表项
public class ActiveListBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
