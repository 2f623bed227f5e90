/*
 * Lists the articles of one category. initViewsAndEvents builds a vertical RecyclerView, wires
 * item clicks, attaches the adapter and then requests the list. getList passes ListSubscriber the
 * same list instance that the click handler indexes by position. Each click opens
 * LearnDetailActivity with the article id and a fixed header title.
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
import com.rennovia.plainclothesnet.bean.LearnBean_1;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.LearnMoreAdapter;

import java.util.ArrayList;

/**
 * 装修思想课的全部文章 (b/schoolList type "1"), 点进 LearnDetailActivity
 */
public class LearnMore_1 extends BaseActivity {

    /**
     * The click handler reads this field by position, and ListSubscriber and the adapter both
     * receive this same instance, so replacing the field would leave them working on different
     * lists.
     */
    private ArrayList<LearnBean_1> list = new ArrayList<>();
    private LearnMoreAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "装修思想课", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LearnMoreAdapter(this, list);
        //ViewHolder 创建时取监听, 要在 setAdapter 之前设置
        adapter.setItemClickListener(new LearnMoreAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Bundle bundle = new Bundle();
                // pos is an adapter position, so it matches an entry here only while list holds
                // exactly what the adapter shows.
                bundle.putString("id", list.get(pos).getId());
                // Passing the category name as the title keeps it in the detail header in place of
                // the article's own title.
                bundle.putString("title", "装修思想课");
                readyGo(LearnDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, so results arrive at an adapter that is already attached to the
        // view.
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
        Api.create().apiService.schoolList(null, null, null, "1")
                .compose(RxHelper.<ArrayList<LearnBean_1>>handleResult())
                .subscribe(new ListSubscriber<LearnBean_1>(list, adapter));
    }
}
