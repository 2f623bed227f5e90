/*
 * Shows the logged-in user's log entries in a vertical list. initViewsAndEvents builds the adapter
 * over a shared list. Each onResume fetches the entries for the stored login uid and replaces the
 * list's contents. A failed fetch shows its message as a long toast and leaves the list as it was.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.LogListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.DecorationAccountAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 装修日志: logInfo 里本人日志的各条记录 (DecorationAccountAdapter)
 */
public class DecorationAccountFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private DecorationAccountAdapter adapter;
    /**
     * Passed to the adapter once and refreshed in place, so the adapter always holds this same
     * list.
     */
    private ArrayList<LogListBean.DetailListBean> list = new ArrayList<>();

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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_decoration_account;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the list before any fetch, so it starts empty.
        adapter = new DecorationAccountAdapter(mContext, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 写完日志回来时也重新取
        getList();
    }

    private void getList() {
        // The uid is read from shared preferences on each call. The reply goes through
        // RxHelper.handleResult before the subscriber gets a LogListBean or an error message.
        Api.create().apiService.getList(ShareprefenceUtil.getLoginUID(mContext))
                .compose(RxHelper.<LogListBean>handleResult())
                .subscribe(new RxSubscriber<LogListBean>() {
                    @Override
                    protected void _onNext(LogListBean res) {
                        // Cleared before refilling, so repeated resumes replace the entries rather
                        // than append them.
                        list.clear();
                        // A null detail list counts as no entries, so the list ends up empty.
                        if (res.getDetailList() != null) {
                            list.addAll(res.getDetailList());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }
}
