package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 推荐套餐列表项 */
public class TaoCanTuiJianlistBean implements Serializable {
}
