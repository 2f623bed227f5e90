package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 资金明细项
public class ChargeBean implements Serializable {
}
