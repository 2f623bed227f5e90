/*
 * Read-only detail record with five String fields and no setters or constructor, so values can
 * only be set through reflection or Java deserialization; each getter returns null for a value
 * that was never filled.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 灵感详情
public class InspirationDetial implements Serializable {
    private String content;
    private String designer;
    private String img;
    private String name;
    private String shareUrl;

    public String getContent() {
        return content;
    }

    public String getDesigner() {
        return designer;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
