/*
 * Shows the community post list in a single vertical RecyclerView. initViewsAndEvents builds an
 * AdapterNote over the list field and then sends one themeList request keyed by the logged-in
 * user's id from ShareprefenceUtil. The response goes through RxHelper.handleResult and is handed
 * to a ListSubscriber holding that same list and adapter. There is no refresh or paging path, so
 * the request is sent once each time the activity is set up.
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
import com.rennovia.plainclothesnet.bean.NoteBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.AdapterNote;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import java.util.ArrayList;

/**
 * 社区: 广场帖子列表 (themeList)
 */
public class CommunityListActivity extends BaseActivity {

    /**
     * Created at field initialisation so the adapter never receives null; the same instance goes
     * to the subscriber.
     */
    private ArrayList<NoteBean> list = new ArrayList<>();
    private AdapterNote adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "社区", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterNote(this, list);
        // The adapter is attached before getList so the adapter passed to the subscriber is the
        // one the RecyclerView already shows.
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
        // The uid is read from preferences at the moment of the request, using mContext from the
        // base class; the other arguments are fixed, and the three nulls are passed through as
        // they are.
        Api.create().apiService.themeList(ShareprefenceUtil.getLoginUID(mContext), "1", null, null, null, "100000")
                .compose(RxHelper.<ArrayList<NoteBean>>handleResult())
                .subscribe(new ListSubscriber<NoteBean>(list, adapter));
    }
}
