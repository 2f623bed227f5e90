/*
 * Holds one follower's uid, nickname, photo and signature as strings, readable only through
 * getters. No constructor or setter assigns them here.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 粉丝
public class FansBean implements Serializable {
    private String nickName;
    private String photo;
    private String signature;
    private String uid;

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSignature() {
        return signature;
    }

    public String getUid() {
        return uid;
    }
}
