/*
 * Shows the logged-in user's system messages in a vertical list. initViewsAndEvents sets up the
 * title and back button, then binds SystemMessageAdapter to the list field. It then starts one
 * request and hands its results to a ListSubscriber that is given that same list and adapter. The
 * request runs once per screen creation; nothing here reloads or pages further.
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
import com.rennovia.plainclothesnet.bean.MessageBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.SystemMessageAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import java.util.ArrayList;

/**
 * 消息: meseageList 的系统消息, 每条可删除 (SystemMessageAdapter)
 */
public class MessageActivity extends BaseActivity {

    /**
     * Kept as a field so the same instance is both shown by the RecyclerView and passed to the
     * subscriber.
     */
    private SystemMessageAdapter adapter;
    /**
     * Shared by reference with the adapter and the subscriber. Replacing it with a new list would
     * cut the link between them.
     */
    private ArrayList<MessageBean> list = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "消息", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Vertical one-column layout, one message per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMessageAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Page "1" with 100000 rows fetches all messages at once, keyed by the uid stored at
        // login. The list and adapter must already exist here, since the subscriber receives both.
        Api.create().apiService.meseageList("1", "100000", ShareprefenceUtil.getLoginUID(mContext))
                .compose(RxHelper.<ArrayList<MessageBean>>handleResult())
                .subscribe(new ListSubscriber<MessageBean>(list, adapter));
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
