/*
 * Pairs a product category id with its name, both strings behind getters.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 商家产品分类
public class FlBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
