/*
 * Holds a chat user's id, name and avatar URI. The constructor sets them once, and no method
 * changes them afterwards.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 聊天用户：id、昵称、头像
public class Friend implements Serializable {
    private String portraitUri;
    private String userId;
    private String userName;

    /**
     * The arguments go id, name, avatar, which differs from the field order.
     */
    public Friend(String userId, String userName, String portraitUri) {
        this.userId = userId;
        this.userName = userName;
        this.portraitUri = portraitUri;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
