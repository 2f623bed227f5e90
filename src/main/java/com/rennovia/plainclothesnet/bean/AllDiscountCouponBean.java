package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 全部优惠券列表项
public class AllDiscountCouponBean implements Serializable {
}
