/*
 * Read-only row of content, name and time Strings. Time is text, so ordering rows by it depends on
 * the format of that text.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 私信列表项 */
public class PersonMessageBean implements Serializable {
    private String content;
    private String name;
    private String time;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
