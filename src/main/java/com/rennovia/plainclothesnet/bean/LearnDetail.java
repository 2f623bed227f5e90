package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 学装修文章详情
public class LearnDetail implements Serializable {
}
