package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 商家产品分类
public class FlBean implements Serializable {
}
