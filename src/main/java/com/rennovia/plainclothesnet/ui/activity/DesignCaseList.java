/*
 * Lists the cases of one company, named by the buid extra, in a vertical RecyclerView.
 * initViewsAndEvents delegates to init with a title, a type and an adapter. init sets the title,
 * attaches the adapter and requests the list of that type with getDesignList. A subclass such as
 * DesignCaseList1 reuses all of this by calling init with its own values and building its adapter
 * over the protected list. The result goes through RxHelper.handleResult into a ListSubscriber
 * over that list and adapter.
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
import com.rennovia.plainclothesnet.bean.DesignListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.DesignCaseAdapter;

import java.util.ArrayList;

/**
 * 装饰公司的全部设计案例 (desCaseList, type "1"), 公司由 buid 指定
 */
public class DesignCaseList extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Protected because subclasses build their adapter over this same list before init hands it to
     * the subscriber.
     */
    protected ArrayList<DesignListBean> list = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private String buid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // null when the extra is missing, and sent unchanged in the request.
        buid = extras.getString("buid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter is built over list here, before init runs, so the list and the subscriber
        // share one instance.
        init("设计案例", "1", new DesignCaseAdapter(this, list));
    }

    /**
     * type "1" 设计案例, "2" 施工案例 (与 CaseFragment 相同)
     */
    protected void init(String title, String type, RecyclerView.Adapter mAdapter) {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, title, -1, "", "");
        registBack();
        // Must be stored before getList, which builds the subscriber from this field; init is
        // therefore meant to run once, from initViewsAndEvents.
        adapter = mAdapter;
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getList(type);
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

    private void getList(String type) {
        // Only buid and type vary between calls; the other arguments are fixed, with null passed
        // in the second position.
        Api.create().apiService.getDesignList(buid, null, "1", "100000", type)
                .compose(RxHelper.<ArrayList<DesignListBean>>handleResult())
                .subscribe(new ListSubscriber<DesignListBean>(list, adapter));
    }
}
