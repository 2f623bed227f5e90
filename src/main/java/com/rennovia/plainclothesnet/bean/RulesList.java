/*
 * Read-only holder of a single point String, null until filled.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 积分规则 */
public class RulesList implements Serializable {
    private String point;

    public String getPoint() {
        return point;
    }
}
