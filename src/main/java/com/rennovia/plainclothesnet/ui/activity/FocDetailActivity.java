/*
 * Lists the people a given user follows. getBundleExtras takes the user id and nickname from the
 * extras. initViewsAndEvents titles the screen with the nickname, sets up AdapterGuanzhu over list
 * and immediately requests focList for that id. It passes list and adapter to a ListSubscriber.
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
import com.rennovia.plainclothesnet.bean.FocBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.AdapterGuanzhu;

import java.util.ArrayList;

/**
 * 关注详情: 用户 id (昵称 name) 关注的人, focList (AdapterGuanzhu)
 */
public class FocDetailActivity extends BaseActivity {

    private AdapterGuanzhu adapter;
    private ArrayList<FocBean> list = new ArrayList<>();
    /**
     * The "" default is replaced by whatever getString returns, which is null when the key is
     * absent.
     */
    private String name = "";
    /**
     * Sent unchanged as the first focList argument.
     */
    private String id = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        name = extras.getString("name");
        id = extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        // The name is concatenated as is, so a null name becomes the text "null" in the title.
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, name + "的关注", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built before the request because ListSubscriber takes the adapter.
        adapter = new AdapterGuanzhu(this, list);
        recyclerView.setAdapter(adapter);
        // The request starts directly here, so it runs each time the views are set up. The
        // literals "1" and "100000" follow the id positionally.
        Api.create().apiService.focList(id, "1", "100000")
                .compose(RxHelper.<ArrayList<FocBean>>handleResult())
                .subscribe(new ListSubscriber<FocBean>(list, adapter));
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
