package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 欢迎页图片 */
public class WelcomeResult implements Serializable {
}
