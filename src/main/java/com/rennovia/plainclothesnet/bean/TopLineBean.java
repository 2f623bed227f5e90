/*
 * Read-only headline list item. Every field is a String, including read, isHtml and showType, so
 * counts and flags arrive unparsed, and Integer.parseInt(getRead()) would throw
 * NumberFormatException on null or non-numeric text.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 头条资讯列表项 */
public class TopLineBean implements Serializable {
    private String ago;
    private String bname;
    private String id;
    private String isHtml;
    private String photo;
    private String read;
    private String showType;
    private String title;

    public String getAgo() {
        return ago;
    }

    public String getBname() {
        return bname;
    }

    public String getId() {
        return id;
    }

    public String getIsHtml() {
        return isHtml;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRead() {
        return read;
    }

    public String getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }
}
