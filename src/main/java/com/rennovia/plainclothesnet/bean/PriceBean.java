package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 报价结果 */
public class PriceBean implements Serializable {
}
