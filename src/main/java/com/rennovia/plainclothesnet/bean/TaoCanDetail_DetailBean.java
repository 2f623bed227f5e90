/*
 * Per-room entry of a package: the room, an image, and three string lists (fstuffLogo, note,
 * zstuffLogo). Each getter returns the stored list itself, so a caller that modifies one changes
 * this bean's contents.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

/** 套餐中一个房间的明细 */
public class TaoCanDetail_DetailBean implements Serializable {
    private List<String> fstuffLogo;
    private String img;
    private List<String> note;
    private String room;
    private List<String> zstuffLogo;

    public List<String> getFstuffLogo() {
        return fstuffLogo;
    }

    public String getImg() {
        return img;
    }

    public List<String> getNote() {
        return note;
    }

    public String getRoom() {
        return room;
    }

    public List<String> getZstuffLogo() {
        return zstuffLogo;
    }
}
