/*
 * Holds only the photo of one user who joined a group.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 参团用户
public class GroupUserListBean implements Serializable {
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
