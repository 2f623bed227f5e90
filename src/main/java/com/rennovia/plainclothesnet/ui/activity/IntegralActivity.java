/*
 * Shows the user's points. The title bar's right text carries the current total from the in-memory
 * app user, and the list below holds point records from pointDetail for the stored login uid.
 * initViewsAndEvents sets up AdapterList over list before getList, which passes both to a
 * ListSubscriber.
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
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.IntegralList;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.AdapterList;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import java.util.ArrayList;

/**
 * 我的积分: 标题栏右边是当前积分, 下面是积分明细
 */
public class IntegralActivity extends BaseActivity {

    private ArrayList<IntegralList> list = new ArrayList<>();
    private AdapterList adapter;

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
        //当前积分, 未登录时为空
        String point = MyApplication.getApp().appUser == null ? "" : MyApplication.getApp().appUser.getPoint();
        // The right-hand text always carries the "积分：" prefix, so a logged-out user sees it with
        // nothing after it. The total comes from appUser and is not updated by getList.
        initTitle(true, true, false, false, true, R.drawable.icon_back_blue, "我的积分", -1, "", "积分：" + point);
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before getList because the subscriber receives it.
        adapter = new AdapterList(this, list);
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        // The uid comes from ShareprefenceUtil, not from appUser, so the list and the title total
        // are read from different sources. The literals "1" and "20" follow the uid positionally.
        Api.create().apiService.pointDetail(ShareprefenceUtil.getLoginUID(this), "1", "20")
                .compose(RxHelper.<ArrayList<IntegralList>>handleResult())
                .subscribe(new ListSubscriber<IntegralList>(list, adapter));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
