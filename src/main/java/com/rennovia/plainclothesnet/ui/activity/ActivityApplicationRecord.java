/*
 * Shows the logged-in user's enrolment records in a RecyclerView and lets each row be deleted.
 * initViewsAndEvents builds the adapter over an empty list, then requests enterHouseList for the
 * stored login uid and replaces the rows with the answer. Each row's delete button calls
 * delEnterHouse, which removes that row only after the server accepts. A failure in either request
 * is shown as a long toast and leaves the rows as they are.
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
import com.rennovia.plainclothesnet.bean.HouseEnterListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;

/**
 * 申请记录: 已报名的楼盘 (enterHouseList, 报名见 ActivityHousesEnter), 可删除 (delEnterHouse)
 */
public class ActivityApplicationRecord extends BaseActivity {

    /**
     * Shared by the list request, which fills it, and by delEnterHouse, which removes from it.
     */
    private CommonRecyclerAdapter<HouseEnterListBean> adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "申请记录", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, so no rows show until enterHouseList answers. item_system_message
        // is reused: text_tv holds the house name and text_time holds the name and mobile joined
        // by two spaces.
        adapter = new CommonRecyclerAdapter<HouseEnterListBean>(this, new ArrayList<HouseEnterListBean>(), R.layout.item_system_message) {
            @Override
            public void convert(CommonViewHolder holder, final HouseEnterListBean item, int position, boolean isScrolling) {
                holder.setText(R.id.text_tv, item.getHouseName());
                holder.setText(R.id.text_time, item.getName() + "  " + item.getMobile());
                // item is final and captured here, so each row's button deletes exactly the bean
                // it was bound to.
                holder.setOnClickListener(R.id.del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delEnterHouse(item);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The uid comes from ShareprefenceUtil. The 1 and 100000 pair is the same one the address
        // and fans lists pass.
        Api.create().apiService.enterHouseList(1, ShareprefenceUtil.getLoginUID(mContext), 100000)
                .compose(RxHelper.<ArrayList<HouseEnterListBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<HouseEnterListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(ArrayList<HouseEnterListBean> res) {
                        adapter.replaceAll(res);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Sends the bean's ehId. adapter.remove(item) runs only in _onNext, so on failure the row
     * stays and the message is toasted.
     */
    private void delEnterHouse(final HouseEnterListBean item) {
        Api.create().apiService.delEnterHouse(item.getEhId())
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(mContext, false) {
                    @Override
                    protected void _onNext(Object o) {
                        adapter.remove(item);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * The remaining hooks opt out of translucency, the event bus (so onEventComming stays empty),
     * custom transitions, a loading view and network callbacks.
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
