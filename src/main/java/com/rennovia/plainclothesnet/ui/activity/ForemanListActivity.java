/*
 * Reuses the whole load-and-display flow of DesignerListActivity for foremen. It overrides only
 * the four hooks that choose the type code, keyword extra, title and row adapter.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.rennovia.plainclothesnet.bean.DesignBean;
import com.rennovia.plainclothesnet.ui.adapter.ForemanAdapter;

import java.util.ArrayList;

/**
 * 附近工长列表 (near/usercList, type 2), 搜索时带关键字 keyword2foreman
 */
public class ForemanListActivity extends DesignerListActivity {

    @Override
    protected String getType() {
        return "2";
    }

    @Override
    protected String getKeywordKey() {
        return "keyword2foreman";
    }

    @Override
    protected String getListTitle() {
        return "工长";
    }

    @Override
    protected RecyclerView.Adapter createAdapter(ArrayList<DesignBean> beans) {
        // Receives the parent's beans list, the one _onNext clears and refills before notifying.
        return new ForemanAdapter(this, beans);
    }
}
