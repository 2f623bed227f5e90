/*
 * Lists the repair services of one category near the current city. getBundleExtras keeps the
 * category name, and initViewsAndEvents uses it as the header title, builds the RecyclerView over
 * beans and then calls getList. getList sends the category plus the city's longitude and latitude
 * to fixList and passes the result, with the same beans list, to ListSubscriber. A click forwards
 * the category, the item id and its distance to MaintainDetailActivity.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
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
import com.rennovia.plainclothesnet.bean.MainTainBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.MaintainAdapter;

import java.util.ArrayList;

/**
 * 某一维修分类 (extra "type") 的维修服务列表 (fixList), 点击进入 MaintainDetailActivity
 */
public class MaintainListActivity extends BaseActivity {

    /**
     * Starts as "" and is overwritten only by a non-null extra, so the title and the request never
     * receive null.
     */
    private String type = "";
    /**
     * Shared by the adapter, ListSubscriber and the click handler, which indexes it by position.
     */
    private ArrayList<MainTainBean> beans = new ArrayList<>();
    private MaintainAdapter adapter;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.getString("type") != null) {
            type = extras.getString("type");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_near_list;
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, type, -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MaintainAdapter(this, beans);
        adapter.setItemClickListener(new MaintainAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext, MaintainDetailActivity.class);
                intent.putExtra("type", type);
                // postion must stay in step with beans; the id and the distance are both read from
                // the same entry.
                intent.putExtra("id", beans.get(postion).getId());
                // The distance is copied from the list entry into the intent alongside the id.
                intent.putExtra("distance", beans.get(postion).getDistance());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        // The coordinates come from MyApplication.cityBean and are turned into strings with
        // String.valueOf, so cityBean must be set before this screen opens.
        Api.create().apiService.fixList("1", "100000", type, null, null, null,
                String.valueOf(MyApplication.cityBean.getLon()), String.valueOf(MyApplication.cityBean.getLat()))
                .compose(RxHelper.<ArrayList<MainTainBean>>handleResult())
                .subscribe(new ListSubscriber<MainTainBean>(beans, adapter));
    }

    /**
     * The parameter named type hides the field here; inside this method it is the network type.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
}
