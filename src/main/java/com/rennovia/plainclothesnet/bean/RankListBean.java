/*
 * Holds two separate lists of RankListDetailBean entries. Each getter returns the stored list
 * itself, which is null when absent.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

/** 商家排行 */
public class RankListBean implements Serializable {
    // 装修公司排行
    private List<RankListDetailBean> zxList;
    // 商家排行
    private List<RankListDetailBean> sjList;

    public List<RankListDetailBean> getZxList() {
        return zxList;
    }

    public List<RankListDetailBean> getSjList() {
        return sjList;
    }
}
