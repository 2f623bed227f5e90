/*
 * Lists the logged-in user's appointments in a vertical RecyclerView through YuyueAdapter.
 * initViewsAndEvents builds the list, then getList makes one request whose results go to a
 * ListSubscriber. That subscriber is given the same list and adapter. The list is created when the
 * field is initialised and is never replaced, which keeps the adapter and the subscriber working
 * on one object.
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
import com.rennovia.plainclothesnet.bean.YuyueBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.YuyueAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import java.util.ArrayList;

/**
 * 我的预约: appointmentList 的列表, 点一行进预约详情 (YuyueAdapter)
 */
public class MyReservation extends BaseActivity {

    /**
     * Held as a field, though it is only used during setup.
     */
    private RecyclerView recyclerView;
    private YuyueAdapter adapter;
    /**
     * Shared with the adapter and the subscriber; reassigning it would break that link.
     */
    private ArrayList<YuyueBean> list = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "我的预约", -1, "", "");
        registBack();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YuyueAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the results land in a bound list.
        getList();
    }

    /**
     * Page "1" with up to 100000 rows is fetched in a single call, keyed by the login uid. It runs
     * once each time the screen is created.
     */
    private void getList() {
        // type 为 null 时不传, 取全部预约
        Api.create().apiService.appointmentList(ShareprefenceUtil.getLoginUID(mContext), null, "1", "100000")
                .compose(RxHelper.<ArrayList<YuyueBean>>handleResult())
                .subscribe(new ListSubscriber<YuyueBean>(list, adapter));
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
