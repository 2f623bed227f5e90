/*
 * Read-only pair of an ad's adhtml and img strings, with no setters.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 商家广告
public class AdListBean implements Serializable {
    private String adhtml;
    private String img;

    public String getAdhtml() {
        return adhtml;
    }

    public String getImg() {
        return img;
    }
}
