/*
 * Shows the same company case list as DesignCaseList, requesting type "2" with DesignCaseAdapter1
 * for rows.
 */
package com.rennovia.plainclothesnet.ui.activity;

import com.rennovia.plainclothesnet.ui.adapter.DesignCaseAdapter1;

/**
 * 装饰公司的全部施工案例 (desCaseList, type "2")
 */
public class DesignCaseList1 extends DesignCaseList {

    @Override
    protected void initViewsAndEvents() {
        init("施工案例", "2", new DesignCaseAdapter1(this, list));
    }
}
