/*
 * Brand filter option whose status flag marks selection and is the only field with a setter; it
 * starts false.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 筛选用的品牌项
public class BrandRecBean implements Serializable {
    private String brandName;
    private boolean status;

    public String getBrandName() {
        return brandName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
