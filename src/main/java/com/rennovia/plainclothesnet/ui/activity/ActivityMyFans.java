/*
 * Lists the logged-in user's fans in a RecyclerView backed by FansAdapter. initViewsAndEvents
 * builds the adapter with no data, then requests getFanList for the stored uid and passes the
 * answer to addItems. A failed request leaves the list as built and shows the message as a long
 * toast.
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
import com.rennovia.plainclothesnet.bean.FansBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.FansAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.List;

/**
 * 我的粉丝: getFanList 的列表, 每行可关注 (FansAdapter)
 */
public class ActivityMyFans extends BaseActivity {

    /**
     * Set only in initViewsAndEvents before the request starts, which the callback relies on when
     * it calls addItems.
     */
    private FansAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "我的粉丝", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built with null data, so rows appear only once addItems supplies the fetched list. Any
        // per-row action, such as following, lives in FansAdapter.
        adapter = new FansAdapter(this, null);
        recyclerView.setAdapter(adapter);
        // Uses the same uid from ShareprefenceUtil and the same 1 and 100000 pair as the address
        // list. The call is made once, with no refresh.
        Api.create().userService.getFanList(ShareprefenceUtil.getLoginUID(mContext), 1, 100000)
                .compose(RxHelper.<List<FansBean>>handleResult())
                .subscribe(new RxSubscriber<List<FansBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<FansBean> res) {
                        adapter.addItems(res, true);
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
