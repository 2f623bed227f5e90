/*
 * Entry whose code and name can be both read and written, plus a boolean status that defaults to
 * false until setStatus is called. Unlike Level1Bean it has setters, so callers may build
 * instances directly.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 商家排行分类 */
public class MfenlieListBean implements Serializable {
    private String level1Code;
    private String level1Name;
    private boolean status;

    public String getLevel1Code() {
        return level1Code;
    }

    public void setLevel1Code(String level1Code) {
        this.level1Code = level1Code;
    }

    public String getLevel1Name() {
        return level1Name;
    }

    public void setLevel1Name(String level1Name) {
        this.level1Name = level1Name;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
