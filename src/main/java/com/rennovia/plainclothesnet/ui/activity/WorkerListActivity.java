/*
 * Reuses DesignerListActivity's list screen for workers. It supplies type "3", the search extra
 * key "keyword2worker", the title "工人", and a WorkerListAdapter built over the beans the base
 * class hands in.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.rennovia.plainclothesnet.bean.DesignBean;
import com.rennovia.plainclothesnet.ui.adapter.WorkerListAdapter;

import java.util.ArrayList;

/**
 * 附近工人列表 (near/usercList, type 3), 搜索时带关键字 keyword2worker
 */
public class WorkerListActivity extends DesignerListActivity {

    @Override
    protected String getType() {
        return "3";
    }

    @Override
    protected String getKeywordKey() {
        return "keyword2worker";
    }

    @Override
    protected String getListTitle() {
        return "工人";
    }

    @Override
    protected RecyclerView.Adapter createAdapter(ArrayList<DesignBean> beans) {
        return new WorkerListAdapter(this, beans);
    }
}
