/*
 * Reuses DesignerListActivity's list screen for repair workers by overriding its hooks for the
 * request type, the saved search key, the header title and the row adapter.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.rennovia.plainclothesnet.bean.DesignBean;
import com.rennovia.plainclothesnet.ui.adapter.WXGAdapter;

import java.util.ArrayList;

/**
 * 附近维修工列表 (near/usercList, type 5), 搜索时带关键字 keyword2maintenance
 */
public class MaintenanceListActivity extends DesignerListActivity {

    @Override
    protected String getType() {
        return "5";
    }

    @Override
    protected String getKeywordKey() {
        return "keyword2maintenance";
    }

    @Override
    protected String getListTitle() {
        return "维修工";
    }

    /**
     * Rows are drawn by WXGAdapter over the DesignBean list that the parent passes in.
     */
    @Override
    protected RecyclerView.Adapter createAdapter(ArrayList<DesignBean> beans) {
        return new WXGAdapter(this, beans);
    }
}
