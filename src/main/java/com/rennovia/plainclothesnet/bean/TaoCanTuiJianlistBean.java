/*
 * Read-only recommended-package item; id is an int and reads as 0 when never written, while buid,
 * name and h5 are strings.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 推荐套餐列表项 */
public class TaoCanTuiJianlistBean implements Serializable {
    // 套餐详情页要的 taocanId, buid, name, h5
    private int id;
    private String buid;
    private String name;
    private String h5;

    public int getId() {
        return id;
    }

    public String getBuid() {
        return buid;
    }

    public String getName() {
        return name;
    }

    public String getH5() {
        return h5;
    }
}
