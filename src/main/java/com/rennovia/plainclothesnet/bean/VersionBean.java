/*
 * Read-only version info holding a url and versionNo; versionNo stays a string, so any version
 * comparison must parse it.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 版本信息 */
public class VersionBean implements Serializable {
    private String url;
    private String versionNo;

    public String getUrl() {
        return url;
    }

    public String getVersionNo() {
        return versionNo;
    }
}
