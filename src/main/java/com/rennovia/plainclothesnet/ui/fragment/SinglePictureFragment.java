/*
 * Supplies the single-picture variant of MapFragment: the type string "1", a two-column grid, and
 * a SinglePictureAdapter whose taps call goDetail with the tapped position.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennovia.plainclothesnet.bean.InspirationBean;
import com.rennovia.plainclothesnet.ui.adapter.SinglePictureAdapter;

import java.util.ArrayList;

/**
 * 灵感-单图 (inspList type "1"), 两列, 随 InspirationFragment 发出的筛选条件刷新
 */
public class SinglePictureFragment extends MapFragment {

    @Override
    protected String getType() {
        return "1";
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two items per row.
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(ArrayList<InspirationBean> list) {
        // The adapter is built over the list that the base class passes in.
        SinglePictureAdapter adapter = new SinglePictureAdapter(getActivity(), list);
        adapter.setItemClickListener(new SinglePictureAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                goDetail(postion);
            }
        });
        return adapter;
    }
}
