/*
 * Record whose content, author, tag and id fields are read-only, while the three flags isFocus,
 * isSave and isZan each have a setter. Those setters let a caller change the flags on an existing
 * instance while every other field stays as it was filled.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 广场帖子 */
public class NoteBean implements Serializable {
    private String content;
    private String createTime;
    private String id;
    private String imgs;
    private String isFocus;
    private String isSave;
    private String isZan;
    private String name;
    private String photo;
    private String puid;
    private String tag;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIsFocus() {
        return isFocus;
    }

    /**
     * The flags are Strings, not booleans, so a caller must write the same text form that other
     * code compares against. This setter stores whatever it is given, null included, with no
     * check.
     */
    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getIsSave() {
        return isSave;
    }

    public void setIsSave(String isSave) {
        this.isSave = isSave;
    }

    public String getIsZan() {
        return isZan;
    }

    public void setIsZan(String isZan) {
        this.isZan = isZan;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPuid() {
        return puid;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
