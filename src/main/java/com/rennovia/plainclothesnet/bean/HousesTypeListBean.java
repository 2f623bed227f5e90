/*
 * Builds a fresh list of building-type labels on each call, one HousesTypeBean per label.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 楼盘筛选的固定类型列表，位置即类型id（0 为不限）
public class HousesTypeListBean implements Serializable {

    public static List<HousesTypeBean> getHousesTypeList() {
        List<HousesTypeBean> list = new ArrayList<>();
        // The array order fixes each label's position, so inserting or reordering entries changes
        // the ids.
        for (String s : new String[]{"不限", "住宅", "别墅", "商铺", "写字楼"}) {
            list.add(new HousesTypeBean(s));
        }
        return list;
    }

    public static class HousesTypeBean implements Serializable {
        private String housesType;

        public HousesTypeBean(String housesType) {
            this.housesType = housesType;
        }

        public String getHousesType() {
            return housesType;
        }
    }
}
