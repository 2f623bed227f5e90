package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 商家排行 */
public class RankListBean implements Serializable {
}
