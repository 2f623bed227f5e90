/*
 * Read-only video entry: id, title, content, type, image, expertName, clickNo, min and the video
 * address. Everything is a string, so clickNo and min are not numbers here; formatting or summing
 * them needs parsing, and a field never written comes back null.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 学装修视频 */
public class VideoBean implements Serializable {
    private String clickNo;
    private String content;
    private String expertName;
    private String id;
    private String img;
    private String min;
    private String title;
    private String type;
    private String video;

    public String getClickNo() {
        return clickNo;
    }

    public String getContent() {
        return content;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMin() {
        return min;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }
}
