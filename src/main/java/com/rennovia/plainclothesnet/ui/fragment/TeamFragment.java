/*
 * Lists a decoration company's team members once the company detail arrives on RxBus. Each posted
 * DecorationCompanyDetailBean sets a fresh TeamDesignAdapter over the shared beans list, together
 * with the company phone. getMlist then fetches that company's members by buid and refills beans
 * in place. The adapter must be set before the fetch, because the response notifies whatever
 * adapter the RecyclerView holds.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DecorationCompanyDetailBean;
import com.rennovia.plainclothesnet.bean.TeamListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.TeamDesignAdapter;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 装修公司的团队 (near/teamList, 按 buid). 公司详情由 ScrollingActivity 经 RxBus 发来
 */
public class TeamFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Given to every TeamDesignAdapter created here. getMlist clears and refills this list instead
     * of replacing it.
     */
    private ArrayList<TeamListBean> beans = new ArrayList<>();
    /**
     * Set in initViewsAndEvents and ended in onDestroyView.
     */
    private Subscription sbscription;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        sbscription = RxBus.getInstance()
                .toObservable(DecorationCompanyDetailBean.class)
                .subscribe(new Action1<DecorationCompanyDetailBean>() {
                    @Override
                    public void call(DecorationCompanyDetailBean bean) {
                        // 公司电话显示在每位成员下
                        recyclerView.setAdapter(new TeamDesignAdapter(mContext, beans, bean.getTel(), ""));
                        // Called after setAdapter, so _onNext always finds an adapter to notify.
                        getMlist(bean.getBuid());
                    }
                });
    }

    private void getMlist(String buid) {
        // Only buid is filled; the other two filters are passed as null.
        Api.create().apiService.getMlist(null, buid, null, "1", "100000")
                .compose(RxHelper.<ArrayList<TeamListBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<TeamListBean>>() {
                    @Override
                    protected void _onNext(ArrayList<TeamListBean> res) {
                        // Clear then addAll keeps the same list object the adapter was given, so
                        // notifyDataSetChanged is enough to redraw.
                        beans.clear();
                        beans.addAll(res);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the list keeps its previous members.
                        ToastUitl.showLong(message);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Stops later posts from creating adapters or requests once the view is gone.
        sbscription.unsubscribe();
        super.onDestroyView();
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
}
