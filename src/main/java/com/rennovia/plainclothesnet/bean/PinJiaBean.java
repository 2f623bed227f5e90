package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 装修评价 */
public class PinJiaBean implements Serializable {
}
