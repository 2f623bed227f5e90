/*
 * Read-only list item with address, id, needId, needType, offerPrice and status, all Strings.
 * needId is held only as an id String, not as an object reference, and offerPrice must be parsed
 * before any numeric comparison.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 报价列表项 */
public class OfferBean implements Serializable {
    private String address;
    private String id;
    private String needId;
    private String needType;
    private String offerPrice;
    private String status;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getNeedId() {
        return needId;
    }

    public String getNeedType() {
        return needType;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getStatus() {
        return status;
    }
}
