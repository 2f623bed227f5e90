package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 二级分类
public class Level2Bean implements Serializable {
    private String level2Code;

    public String getLevel2Code() {
        return level2Code;
    }
}
