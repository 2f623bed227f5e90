/*
 * Carries the level description as a list of text lines, which the getter returns as stored.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;
import java.util.List;

// 等级说明
public class DengJiBean implements Serializable {
    private List<String> content;

    public List<String> getContent() {
        return content;
    }
}
