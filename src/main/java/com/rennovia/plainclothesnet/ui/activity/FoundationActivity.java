/*
 * Lists the schoolList articles of type "2" and opens LearnDetailActivity2 for the tapped row.
 * initViewsAndEvents builds ZxListAdapter over list and attaches a click listener that reads the
 * row's id from list. It then sets the adapter and calls getList, which passes list and adapter to
 * a ListSubscriber.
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
import com.rennovia.plainclothesnet.ui.adapter.ZxListAdapter;

import java.util.ArrayList;

/**
 * 装修基础: schoolList 类型 "2" 的全部文章 (学装修页第二组), 点一行进 LearnDetailActivity2
 */
public class FoundationActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ZxListAdapter adapter;
    /**
     * Shared by the adapter and the click listener, so adapter position p is list.get(p).
     */
    private ArrayList<LearnBean_1> list = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "装修基础", -1, "", "");
        registBack();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZxListAdapter(this, list);
        // 先设监听, 再建行
        adapter.setItemClickListener(new ZxListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Only the id string is passed on; LearnDetailActivity2 gets nothing else from
                // this screen.
                bundle.putString("id", list.get(position).getId());
                readyGo(LearnDetailActivity2.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        // Arguments go in order null, "1", "100000", "2", where "2" is the type named in the class
        // comment.
        Api.create().apiService.schoolList(null, "1", "100000", "2")
                .compose(RxHelper.<ArrayList<LearnBean_1>>handleResult())
                .subscribe(new ListSubscriber<LearnBean_1>(list, adapter));
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
