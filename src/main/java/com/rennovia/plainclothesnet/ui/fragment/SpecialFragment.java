/*
 * Supplies the topic variant of MapFragment: the type string "2" and a SpecialAdapter whose taps
 * call goDetail with the tapped position. There is no createLayoutManager override here, so the
 * list uses whatever layout manager MapFragment provides.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennovia.plainclothesnet.bean.InspirationBean;
import com.rennovia.plainclothesnet.ui.adapter.SpecialAdapter;

import java.util.ArrayList;

/**
 * 灵感-专题 (inspList type "2"), 随 InspirationFragment 发出的筛选条件刷新
 */
public class SpecialFragment extends MapFragment {

    @Override
    protected String getType() {
        return "2";
    }

    @Override
    protected RecyclerView.Adapter createAdapter(ArrayList<InspirationBean> list) {
        SpecialAdapter adapter = new SpecialAdapter(getActivity(), list);
        adapter.setItemClickListener(new SpecialAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                goDetail(postion);
            }
        });
        return adapter;
    }
}
