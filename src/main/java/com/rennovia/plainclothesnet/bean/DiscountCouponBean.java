/*
 * Describes one of a user's coupons: its shop id, condition, discount amount, validity dates,
 * status and type. Equality and hashing depend on userTicketId alone.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 优惠券
public class DiscountCouponBean implements Serializable {
    private String buid;
    private String condition;
    private double discount;
    private String endDate;
    private String name;
    private String startDate;
    private String status;
    private String type;
    private String userTicketId;

    // 订单页按 userTicketId 判断同一张券
    @Override
    public boolean equals(Object o) {
        // Only the ticket id is compared, so two coupons with different discounts or dates but the
        // same id are equal. The instanceof test also lets subclasses match.
        return o instanceof DiscountCouponBean && userTicketId != null
                && userTicketId.equals(((DiscountCouponBean) o).userTicketId);
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so coupons that are equal always share a hash
        // code.
        return userTicketId == null ? 0 : userTicketId.hashCode();
    }

    public String getBuid() {
        return buid;
    }

    public String getCondition() {
        return condition;
    }

    public double getDiscount() {
        return discount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUserTicketId() {
        return userTicketId;
    }
}
