package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 是否已有日志 */
public class StatusBean implements Serializable {
}
