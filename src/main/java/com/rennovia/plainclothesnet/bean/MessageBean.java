/*
 * Read-only content, creation time and id, all Strings returned as stored and null when never set.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 系统消息 */
public class MessageBean implements Serializable {
    private String content;
    private String createTime;
    private String id;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }
}
