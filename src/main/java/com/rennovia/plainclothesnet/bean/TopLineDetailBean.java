/*
 * Read-only headline detail: title, tag, bname, logo, photo, read count, creation time, the two
 * text fields content and detail, and a share link. Every value is a plain string; nothing here
 * parses createTime or read, or checks that shareUrl is well formed, so those tasks fall to the
 * reader of the bean.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 头条资讯详情 */
public class TopLineDetailBean implements Serializable {
    private String bname;
    private String content;
    private String createTime;
    private String detail;
    private String logo;
    private String photo;
    private String read;
    private String shareUrl;
    private String tag;
    private String title;

    public String getBname() {
        return bname;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRead() {
        return read;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
