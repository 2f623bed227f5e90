/*
 * Read-only detail except for zanNo, the only field with a setter. commentNo is a String but zanNo
 * is an int, so only zanNo can be adjusted with plain arithmetic, and it reads 0 when unset while
 * the String fields read null.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 帖子详情 */
public class NoteDetail implements Serializable {
    private String commentNo;
    private String content;
    private String createTime;
    private String imgs;
    private String isSave;
    private String isZan;
    private String name;
    private String photo;
    private String shareUrl;
    private String title;
    private int zanNo;

    public String getCommentNo() {
        return commentNo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIsSave() {
        return isSave;
    }

    public String getIsZan() {
        return isZan;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getZanNo() {
        return zanNo;
    }

    /**
     * Stores the count as given with no range check, so a value of 0 decremented by a caller and
     * passed here is stored as -1.
     */
    public void setZanNo(int zanNo) {
        this.zanNo = zanNo;
    }
}
