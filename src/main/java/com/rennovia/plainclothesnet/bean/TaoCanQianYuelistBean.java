package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 签约套餐列表项 */
public class TaoCanQianYuelistBean implements Serializable {
}
