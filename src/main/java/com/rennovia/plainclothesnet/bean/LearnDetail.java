/*
 * Read-only detail with content, read count and title as Strings. Each stays null until set by
 * reflection or Java deserialization, since no method here writes to it.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 学装修文章详情
public class LearnDetail implements Serializable {
    private String content;
    private String read;
    private String title;

    public String getContent() {
        return content;
    }

    public String getRead() {
        return read;
    }

    public String getTitle() {
        return title;
    }
}
