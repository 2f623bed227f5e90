package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 维修工 */
public class WxgBean implements Serializable {
}
