/*
 * Shows the users the logged-in user follows, in a RecyclerView over AdapterGuanzhu. The adapter
 * wraps the list field, and a ListSubscriber started from initViewsAndEvents fills it once per
 * view setup. The visibility callbacks are empty, so the list is not reloaded when the user
 * returns.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.FocBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.AdapterGuanzhu;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import java.util.ArrayList;

/**
 * 进社区-关注: 我关注的人 (focList), 可取消关注
 */
public class GuanzhuFragment extends BaseFragment {

    private ArrayList<FocBean> list = new ArrayList<>();
    private AdapterGuanzhu adapter;

    @Override
    protected void initViewsAndEvents() {
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter reads the list field directly, and getList passes that field with this
        // adapter to ListSubscriber.
        adapter = new AdapterGuanzhu(getActivity(), list);
        recyclerView.setAdapter(adapter);
        getList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recycler;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    private void getList() {
        // focList gets the stored login uid, read through mContext, followed by two constant
        // arguments.
        Api.create().apiService.focList(ShareprefenceUtil.getLoginUID(mContext), "1", "100000")
                .compose(RxHelper.<ArrayList<FocBean>>handleResult())
                .subscribe(new ListSubscriber<FocBean>(list, adapter));
    }
}
