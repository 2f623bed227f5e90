package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 商家活动详情
public class ActiveBean implements Serializable {
}
