package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 作者信息
public class AuthorInfo implements Serializable {
}
