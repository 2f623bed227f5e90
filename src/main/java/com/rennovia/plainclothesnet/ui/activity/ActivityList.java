/*
 * Lists the names of one merchant's activities in a plain ListView titled with the merchant's
 * name. getBundleExtras reads the "id" and "name" extras, which initViewsAndEvents uses for the
 * title and for partybList. The answer is reduced to its names, and these back the ArrayAdapter.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.ActiveListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家活动列表: 商家 id (buid) 的活动 (partybList), 标题为商家名 name
 */
public class ActivityList extends BaseActivity {

    /**
     * Bundle.getString returns null for an absent key, so these empty defaults are replaced by
     * null when an extra is missing.
     */
    private String id = "";
    private String name = "";
    private ArrayAdapter<String> adapter;
    /**
     * Backs the ArrayAdapter by reference, so getList edits it in place and then notifies.
     * simple_list_item_1 shows each string as one row.
     */
    private ArrayList<String> names = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        name = extras.getString("name");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, name, -1, "", "");
        registBack();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        getList();
    }

    private void getList() {
        // Passes the merchant id with the strings "1" and "100000", the same pair the other lists
        // here send as numbers.
        Api.create().apiService.partybList(id, "1", "100000")
                .compose(RxHelper.<List<ActiveListBean>>handleResult())
                .subscribe(new RxSubscriber<List<ActiveListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<ActiveListBean> res) {
                        // Cleared first so that a repeated call does not append duplicates. An
                        // empty answer leaves an empty list.
                        names.clear();
                        for (ActiveListBean bean : res) {
                            names.add(bean.getName());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * The remaining hooks opt out of translucency, the event bus, custom transitions, a loading
     * view and network callbacks.
     */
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
