/*
 * Holds one followed user's uid, nickname and photo. No constructor or setter sets them in this
 * class.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 关注的人
public class FocBean implements Serializable {
    private String nickName;
    private String photo;
    private String uid;

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUid() {
        return uid;
    }
}
