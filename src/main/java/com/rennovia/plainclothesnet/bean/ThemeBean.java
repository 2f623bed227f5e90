/*
 * Read-only comment on a post: author name and photo, text and creation time; createTime is a raw
 * string and is not parsed into a date here.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 帖子评论 */
public class ThemeBean implements Serializable {
    private String content;
    private String createTime;
    private String name;
    private String photo;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
