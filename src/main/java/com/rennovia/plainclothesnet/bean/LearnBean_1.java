/*
 * Read-only list item with id, title, content, read count and imgs, all Strings. Note that imgs is
 * one String rather than a list.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 学装修文章列表项
public class LearnBean_1 implements Serializable {
    private String content;
    private String id;
    private String imgs;
    private String read;
    private String title;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getRead() {
        return read;
    }

    public String getTitle() {
        return title;
    }
}
