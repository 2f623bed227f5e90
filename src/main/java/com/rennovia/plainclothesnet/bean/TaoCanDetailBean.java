/*
 * Package detail with a name, an image and a list of per-room TaoCanDetail_DetailBean entries; all
 * fields are read-only, and getDetail() returns the stored list itself.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

/** 套餐详情 */
public class TaoCanDetailBean implements Serializable {
    private String bname;
    private List<TaoCanDetail_DetailBean> detail;
    private String img;

    public String getBname() {
        return bname;
    }

    public List<TaoCanDetail_DetailBean> getDetail() {
        return detail;
    }

    public String getImg() {
        return img;
    }
}
