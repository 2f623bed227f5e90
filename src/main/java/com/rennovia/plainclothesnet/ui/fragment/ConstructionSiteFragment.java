/*
 * Shows a two-column staggered grid of images fed through RxBus. Each DecorationCompanyDetailBean
 * posted to the bus replaces the grid's contents with the bean's comma-separated realImgs paths.
 * The subscription starts in initViewsAndEvents and ends in onDestroyView, so the grid changes
 * only while its view exists.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DecorationCompanyDetailBean;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.ui.adapter.MerLiveAdapter;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 装饰公司主页-特色: 公司的实景图 (realImgs, 逗号分隔), 数据来自 RxBus 上的公司详情
 */
public class ConstructionSiteFragment extends BaseFragment {

    /**
     * Shared by reference with the adapter. It is refilled in place, so the adapter sees new items
     * after notifyDataSetChanged.
     */
    private ArrayList<String> list = new ArrayList<>();
    private MerLiveAdapter<String> adapter;
    /**
     * Set in initViewsAndEvents and ended in onDestroyView.
     */
    private Subscription sbscription;

    @Override
    protected void initViewsAndEvents() {
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        // Two columns that stack vertically, so cells of different heights pack without gaps.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MerLiveAdapter<String>(getActivity(), list);
        recyclerView.setAdapter(adapter);
        sbscription = RxBus.getInstance()
                .toObservable(DecorationCompanyDetailBean.class)
                .subscribe(new Action1<DecorationCompanyDetailBean>() {
                    @Override
                    public void call(DecorationCompanyDetailBean bean) {
                        // Cleared first, so a later bean replaces the images rather than adding to
                        // them. An empty realImgs leaves the grid empty.
                        list.clear();
                        if (!Utils.isEmpty(bean.getRealImgs())) {
                            // Example: "/1.jpg,/2.jpg" gives two cells, "/1.jpg" and "/2.jpg".
                            list.addAll(Arrays.asList(bean.getRealImgs().split(",")));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recycler;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the view goes stops later bus events from updating the adapter of a
        // destroyed view.
        sbscription.unsubscribe();
        super.onDestroyView();
    }
}
