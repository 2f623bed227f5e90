package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 已报名楼盘列表项
public class HouseEnterListBean implements Serializable {
}
