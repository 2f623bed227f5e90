/*
 * Lists construction sites around the current city location. getBundleExtras stores the optional
 * keyword2construction extra. initViewsAndEvents then sets up a vertical list with SiteAdapter and
 * sends one getworkList request built from MyApplication.cityBean's longitude, latitude and city
 * plus that keyword. The reply is unwrapped by RxHelper.handleResult and handed to a
 * ListSubscriber holding the same list and adapter that the RecyclerView shows.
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
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.WorkListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.SiteAdapter;

import java.util.ArrayList;

/**
 * 施工工地: 附近的工地列表, 从搜索进来时带关键字 keyword2construction
 */
public class ConstructionSiteActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Shared by the adapter and the subscriber; it is created here so neither receives null.
     */
    private ArrayList<WorkListBean> list = new ArrayList<>();
    private SiteAdapter adapter;
    private String keywords;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString gives null when the key is absent, and in that case null, not an empty
        // string, is sent as the keyword.
        keywords = extras.getString("keyword2construction");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "施工工地", -1, "", "");
        registBack();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //附近的工地不按商家过滤, buid 传空串(距离照常显示)
        adapter = new SiteAdapter(this, list, "");
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter so the subscriber is built with the adapter already attached to
        // the RecyclerView.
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
        // MyApplication.cityBean is static shared state and must be set before this screen opens,
        // or the getLon call throws NullPointerException. Position values are converted with
        // String.valueOf, so a longitude of 120.5 is sent as "120.5".
        Api.create().apiService.getworkList(String.valueOf(MyApplication.cityBean.getLon()),
                String.valueOf(MyApplication.cityBean.getLat()), MyApplication.cityBean.getCity(),
                null, keywords, "1", "100000")
                .compose(RxHelper.<ArrayList<WorkListBean>>handleResult())
                .subscribe(new ListSubscriber<WorkListBean>(list, adapter));
    }
}
