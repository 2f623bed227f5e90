/*
 * Read-only condition, discount and ticketId Strings. Condition and discount stay text, so any
 * threshold check must parse them first.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 商家优惠券 */
public class MerchantYhqBean implements Serializable {
    private String condition;
    private String discount;
    private String ticketId;

    public String getCondition() {
        return condition;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTicketId() {
        return ticketId;
    }
}
