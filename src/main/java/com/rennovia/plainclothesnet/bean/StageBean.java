/*
 * Wraps a single status string that, unlike most beans here, can be written through a setter.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 装修阶段 */
public class StageBean implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
