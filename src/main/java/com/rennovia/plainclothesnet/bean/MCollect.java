/*
 * Read-only saveNo and saveStatus Strings, so the status is compared as text rather than read as a
 * boolean.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 收藏信息
public class MCollect implements Serializable {
    private String saveNo;
    private String saveStatus;

    public String getSaveNo() {
        return saveNo;
    }

    public String getSaveStatus() {
        return saveStatus;
    }
}
