/*
 * Read-only status string; a test such as "1".equals(getStatus()) stays false when status is null.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 是否已有日志 */
public class StatusBean implements Serializable {
    // "1" 已有日志
    private String status;

    public String getStatus() {
        return status;
    }
}
