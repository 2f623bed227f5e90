/*
 * Option for the ranking header: the constructor fixes name, while status can be changed later
 * with setStatus, so the same option objects can be kept and only their flags updated.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 商家排行顶部类型选项 */
public class headSelectorBean implements Serializable {
    private String name;
    private boolean status;

    public headSelectorBean(String name, boolean status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
