/*
 * Shows the goods in one shop category, where the category is the Brand passed in as the "data"
 * extra. getBundleExtras has to run before initViewsAndEvents, because the title and the goodsList
 * query both read brand. The single request fills the shared list through ListSubscriber.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.Brand;
import com.rennovia.plainclothesnet.bean.GoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.material.adapter.SearchAdapter1;

import java.util.ArrayList;

/**
 * 商家某个店内分类(data: Brand)下的商品列表 (goodsList 按 shopCategory)
 */
public class ActivitySearchTreasure1 extends BaseActivity {

    /**
     * Set from the "data" extra; its name becomes the title and its id becomes the category filter
     * in getList.
     */
    private Brand brand;
    /**
     * Shared by SearchAdapter1 and the ListSubscriber in getList.
     */
    private ArrayList<GoodsBean> list = new ArrayList<>();
    private SearchAdapter1 adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Cast straight to Brand; both the title and getList read this field later.
        brand = (Brand) extras.getSerializable("data");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, brand.getName(), -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter1(this, list);
        recyclerView.setAdapter(adapter);
        // Called after the adapter exists, because ListSubscriber receives the adapter field.
        getList();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void getList() {
        // Every filter is null except the fixed "1", "1", "100000" values and brand.getId(), which
        // is the thirteenth of the fourteen arguments.
        Api.create().apiService.goodsList(null, null, "1", "1", "100000", null, null, null,
                null, null, null, null, brand.getId(), null)
                .compose(RxHelper.<ArrayList<GoodsBean>>handleResult())
                .subscribe(new ListSubscriber<GoodsBean>(list, adapter));
    }
}
