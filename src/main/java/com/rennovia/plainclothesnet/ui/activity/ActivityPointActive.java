/*
 * Shows the points activities in a vertical list. initViewsAndEvents gives AdapterIntegral the
 * shared list field and then calls getList, whose ListSubscriber fills that same list and updates
 * that adapter. One request is made, with fixed arguments.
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
import com.rennovia.plainclothesnet.bean.InteralBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.AdapterIntegral;

import java.util.ArrayList;

/**
 * 积分活动: 可用积分报名的活动, 点开看活动详情 (EnterpriseDetail)
 */
public class ActivityPointActive extends BaseActivity {

    /**
     * Shared by the adapter and the ListSubscriber. It is created when the field is initialised,
     * so it exists before the adapter is built.
     */
    private ArrayList<InteralBean> list = new ArrayList<>();
    private AdapterIntegral adapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_recycler;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "积分活动", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this list instance, so whatever ListSubscriber writes into it is what
        // the rows show.
        adapter = new AdapterIntegral(this, list);
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is assigned, because getList hands the adapter field to
        // ListSubscriber and would pass null before that.
        getList();
    }

    private void getList() {
        // Fixed arguments "1" and "20"; nothing here loads further results or refreshes the list.
        Api.create().apiService.partyList("1", "20")
                .compose(RxHelper.<ArrayList<InteralBean>>handleResult())
                .subscribe(new ListSubscriber<InteralBean>(list, adapter));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
