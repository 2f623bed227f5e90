package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 热门列表项
public class HotListBean implements Serializable {
}
