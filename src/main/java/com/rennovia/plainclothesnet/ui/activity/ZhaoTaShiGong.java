/*
 * Opens the same form as ZhaoTaDesign under the title 找TA施工 and submits it with type "2".
 */
package com.rennovia.plainclothesnet.ui.activity;

/**
 * 找TA施工: 与找TA设计同一张表单, type "2"
 */
public class ZhaoTaShiGong extends ZhaoTaDesign {

    @Override
    protected void initViewsAndEvents() {
        init("找TA施工", "2");
    }
}
