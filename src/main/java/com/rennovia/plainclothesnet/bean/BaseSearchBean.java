/*
 * Pairs an int type with a count kept as a String, so parse before arithmetic.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 搜索结果：类型和条数
public class BaseSearchBean implements Serializable {
    private String count;
    private int type;

    public String getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
