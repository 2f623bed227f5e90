/*
 * Read-only pair of an ago String and a photo String, each returned exactly as stored.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 最新拼团订单 */
public class NewOrderBean implements Serializable {
    private String ago;
    private String photo;

    public String getAgo() {
        return ago;
    }

    public String getPhoto() {
        return photo;
    }
}
