package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 同城详情
public class CityInfo implements Serializable {
}
