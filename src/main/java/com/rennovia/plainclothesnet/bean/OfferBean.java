package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 报价列表项 */
public class OfferBean implements Serializable {
    private String id;
    private String needId;
    private String status;

    public String getId() {
        return id;
    }

    public String getNeedId() {
        return needId;
    }

    public String getStatus() {
        return status;
    }
}
