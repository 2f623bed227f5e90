/*
 * Lists the logged-in user's work sites, one text row each with the address and the worker name.
 * Tapping a row opens WorkStagePart with that row's orderId in a Bundle. The list loads once in
 * initViewsAndEvents through workStageList. Success replaces the adapter's data, and failure shows
 * a long toast.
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
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.WorkStageBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 我的项目: 我的工地 (workStageList, 不按商家筛选), 点一行看施工进度 (WorkStagePart, orderId)
 */
public class ActivityProjectManager extends BaseActivity {

    /**
     * Assigned in initViewsAndEvents; the click listener reads rows back from its data list.
     */
    private CommonRecyclerAdapter<WorkStageBean> adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "我的项目", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty. Its layout's single text view is bound through the platform id
        // android.R.id.text1.
        adapter = new CommonRecyclerAdapter<WorkStageBean>(this, new ArrayList<WorkStageBean>(), R.layout.simple_list_item_1) {
            @Override
            public void convert(CommonViewHolder holder, WorkStageBean item, int position, boolean isScrolling) {
                // Address and worker name share one text across two lines. A null field shows up
                // as the word "null" through string concatenation.
                holder.setText(android.R.id.text1, "地址：" + item.getAddress() + "\n施工人员：" + item.getWorkerName());
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Only the orderId string is passed, under the key "orderId", not the whole bean.
                bundle.putString("orderId", adapter.getDatas().get(position).getOrderId());
                readyGo(WorkStagePart.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        // userId、userType 为 null 时不传
        Api.create().apiService.workStageList(null, null, ShareprefenceUtil.getLoginUID(mContext), "1", "100000")
                .compose(RxHelper.<ArrayList<WorkStageBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<WorkStageBean>>(mContext, false) {
                    @Override
                    protected void _onNext(ArrayList<WorkStageBean> res) {
                        // replaceAll swaps in the whole server list at once.
                        adapter.replaceAll(res);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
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
