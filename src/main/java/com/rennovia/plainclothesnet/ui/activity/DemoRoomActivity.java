/*
 * Shows demo rooms in a two-column staggered grid. The request sends the current city position
 * together with the optional buid and keyword2demoroom extras. initViewsAndEvents builds the
 * adapter and installs an item click handler that opens DemoRoomDetailsActivity, then sends one
 * getDemoList request. Its result passes through RxHelper.handleResult into a ListSubscriber that
 * shares the list and adapter with the grid.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.base.BaseActivity;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.MyDemoRoomBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.DemoRoomAdapter;

import java.util.ArrayList;

/**
 * 样板间列表: 附近的, 或某家公司(buid)的; 搜索时带关键字 keyword2demoroom
 */
public class DemoRoomActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Shared by the adapter and the subscriber; created here so neither receives null.
     */
    private ArrayList<MyDemoRoomBean> list = new ArrayList<>();
    private DemoRoomAdapter adapter;
    private String keywords;
    private String buid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys yield null from Bundle.getString, and both values go into the request
        // unchanged.
        keywords = extras.getString("keyword2demoroom");
        buid = extras.getString("buid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "样板间", -1, "", "");
        registBack();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two vertical spans; the staggered manager does not line rows up, so items of different
        // heights pack into each column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new DemoRoomAdapter(this, list);
        //点击前必须设置, 适配器里没有判空
        adapter.setOnItemClickListener(new OnItemClickListeners<MyDemoRoomBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, MyDemoRoomBean data, int position) {
                Intent intent = new Intent(mContext, DemoRoomDetailsActivity.class);
                intent.putExtra("tempId", data.getTempletId());
                startActivity(intent);
            }
        });
        // The adapter is attached only after its listener is set, so no click can reach it while
        // the listener is missing.
        recyclerView.setAdapter(adapter);
        // Runs last so the subscriber receives the adapter already attached to the grid.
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
        // cityBean is static state that must be set before this screen opens; buid and keywords
        // are passed as they are, null included.
        Api.create().apiService.getDemoList(String.valueOf(MyApplication.cityBean.getLon()),
                String.valueOf(MyApplication.cityBean.getLat()), MyApplication.cityBean.getCity(),
                buid, keywords, "1", "100000")
                .compose(RxHelper.<ArrayList<MyDemoRoomBean>>handleResult())
                .subscribe(new ListSubscriber<MyDemoRoomBean>(list, adapter));
    }
}
