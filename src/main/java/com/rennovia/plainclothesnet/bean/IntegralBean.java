package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 我参加的活动
public class IntegralBean implements Serializable {
}
