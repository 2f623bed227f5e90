/*
 * Shows the work-site entries of one company, whose id arrives as a DecorationCompanyDetailBean
 * event on RxBus rather than as an argument. Each event builds a new SiteAdapter over the shared
 * list and then requests the entries for that id, handing the same list and adapter to a
 * ListSubscriber. Nothing is fetched until such an event arrives. The bus subscription is opened
 * when the views are set up and ended in onDestroyView.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DecorationCompanyDetailBean;
import com.rennovia.plainclothesnet.bean.WorkListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.adapter.SiteAdapter;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 装饰公司主页-工地: 这家公司(buid)的工地 (near/workingList), buid 来自 RxBus 上的公司详情
 */
public class FieldFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Shared by every adapter built here and by each ListSubscriber, so results land in the very
     * list the visible adapter reads.
     */
    private ArrayList<WorkListBean> list = new ArrayList<>();
    private SiteAdapter adapter;
    private Subscription sbscription;

    @Override
    protected void initViewsAndEvents() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The Subscription is kept so onDestroyView can end it, because the callback writes into
        // recyclerView, which belongs to the view being destroyed.
        sbscription = RxBus.getInstance()
                .toObservable(DecorationCompanyDetailBean.class)
                .subscribe(new Action1<DecorationCompanyDetailBean>() {
                    @Override
                    public void call(DecorationCompanyDetailBean bean) {
                        //buid 非空时 SiteAdapter 不显示距离
                        adapter = new SiteAdapter(getActivity(), list, bean.getBuid());
                        recyclerView.setAdapter(adapter);
                        getList(bean.getBuid());
                    }
                });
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

    @Override
    public void onDestroyView() {
        // Ending the subscription before super stops later company events from reaching this
        // fragment's old views.
        sbscription.unsubscribe();
        super.onDestroyView();
    }

    private void getList(String buid) {
        // Only buid and the two trailing constants are set, and every other argument is null.
        Api.create().apiService.getworkList(null, null, null, buid, null, "1", "100000")
                .compose(RxHelper.<ArrayList<WorkListBean>>handleResult())
                .subscribe(new ListSubscriber<WorkListBean>(list, adapter));
    }
}
