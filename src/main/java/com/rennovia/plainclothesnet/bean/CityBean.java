package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 同城列表项
public class CityBean implements Serializable {
}
