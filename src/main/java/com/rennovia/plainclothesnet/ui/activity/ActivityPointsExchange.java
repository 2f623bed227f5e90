/*
 * Shows the goods that can be bought with points in a two-column grid. initViewsAndEvents gives
 * PointsExchangeAdapter the shared list field and then calls getList. The single request fills
 * that list through ListSubscriber, filtered by the currently selected city.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.PointGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.PointsExchangeAdapter;

import java.util.ArrayList;

/**
 * 积分兑换: 可用积分购买的商品, 点开进商品详情
 */
public class ActivityPointsExchange extends BaseActivity {

    /**
     * Shared by the adapter and the ListSubscriber; the subscriber fills it and the adapter
     * renders it.
     */
    private ArrayList<PointGoodsBean> list = new ArrayList<>();
    private PointsExchangeAdapter adapter;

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
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "积分兑换", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The 2 sets two items per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PointsExchangeAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is created, because getList passes the adapter field to
        // ListSubscriber.
        getList();
    }

    private void getList() {
        // The city is read from the app-wide MyApplication.cityBean when the request is built, so
        // the list matches the city selected when this screen opened.
        Api.create().apiService.pointList("1", "20", "1", MyApplication.cityBean.getCity(), "1")
                .compose(RxHelper.<ArrayList<PointGoodsBean>>handleResult())
                .subscribe(new ListSubscriber<PointGoodsBean>(list, adapter));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
