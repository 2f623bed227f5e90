/*
 * Lists the logged-in user's own goods in one RecyclerView and adds a button that opens
 * YiXiaJiaActivity. The list and its adapter are created once in initViewsAndEvents, and getList
 * then fills that same list through a ListSubscriber given both. The request runs once per view
 * setup. The visibility callbacks are empty, so coming back to the screen does not reload it.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.MyGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.activity.YiXiaJiaActivity;
import com.rennovia.plainclothesnet.ui.adapter.AdapterFragmentGoods;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

import java.util.ArrayList;

/**
 * 我发布的-商品: 在售的闲置商品 (myGoodsUsedList status "1", 可下架); 已下架的 (status "0") 在 YiXiaJiaActivity
 */
public class FragmentGoods extends BaseFragment {

    private ArrayList<MyGoodsBean> list = new ArrayList<>();
    private AdapterFragmentGoods adapter;

    @Override
    protected void initViewsAndEvents() {
        // tv_xiajia only navigates to another screen. It neither changes nor reloads the list
        // here.
        mRootView.findViewById(R.id.tv_xiajia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(YiXiaJiaActivity.class);
            }
        });
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps the list field itself, which getList later hands to ListSubscriber
        // together with this adapter.
        adapter = new AdapterFragmentGoods(getActivity(), list);
        recyclerView.setAdapter(adapter);
        // This runs after setAdapter so the adapter field passed to ListSubscriber is already set.
        getList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_goods;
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
        // The uid is read from shared preferences through mContext, and the other arguments are
        // fixed constants. Only this one request is made.
        Api.create().apiService.myGoodsUsedList(ShareprefenceUtil.getLoginUID(mContext), "1", "1", "100000")
                .compose(RxHelper.<ArrayList<MyGoodsBean>>handleResult())
                .subscribe(new ListSubscriber<MyGoodsBean>(list, adapter));
    }
}
