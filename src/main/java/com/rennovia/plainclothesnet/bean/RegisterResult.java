package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 注册结果 */
public class RegisterResult implements Serializable {
}
