/*
 * Shows news items that match a keyword passed in the "keyword2news" extra. initViewsAndEvents
 * builds a RecyclerView with a TotalAdapter over the list field and then calls getList. getList
 * fetches results for the keyword and passes that same list and adapter to ListSubscriber.
 * keywords must already be set from the extras when getList runs. The other overrides return false
 * or null or are left empty.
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
import com.rennovia.plainclothesnet.bean.TopLineBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.TotalAdapter;

import java.util.ArrayList;

/**
 * 头条: 按关键字 keyword2news 搜到的资讯列表 (newsList)
 */
public class TopLineActivity extends BaseActivity {

    /**
     * One list instance is shared by TotalAdapter and ListSubscriber. If this field were replaced
     * by a new list, the adapter would still be holding the old one.
     */
    private ArrayList<TopLineBean> list = new ArrayList<>();
    private TotalAdapter adapter;
    private String keywords;

    @Override
    protected void getBundleExtras(Bundle extras) {
        keywords = extras.getString("keyword2news");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "头条", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before getList runs, because its reference is passed to the
        // subscriber.
        adapter = new TotalAdapter(this, list);
        recyclerView.setAdapter(adapter);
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
        // The element type given to handleResult must match ListSubscriber's TopLineBean. The
        // keyword is the second argument and the first is null.
        Api.create().apiService.getList(null, keywords, "1", "100000")
                .compose(RxHelper.<ArrayList<TopLineBean>>handleResult())
                .subscribe(new ListSubscriber<TopLineBean>(list, adapter));
    }
}
