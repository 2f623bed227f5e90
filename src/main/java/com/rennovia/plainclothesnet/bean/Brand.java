package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 商家品牌
public class Brand implements Serializable {
}
