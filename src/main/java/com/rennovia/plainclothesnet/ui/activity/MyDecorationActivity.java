/*
 * Decoration screen with two pages: a ViewPager fed by MyDecorationViewPagerAdapter and tied to a
 * TabLayout. The title's right-hand text acts as a write-log button. Each tap asks the server,
 * using the logged-in uid, whether a log exists. A status of "1" opens SendLogSecond; any other
 * status opens SendLogFirst. The check runs on every tap, so the choice follows the server's
 * current answer rather than a stored flag.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.StatusBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.MyDecorationViewPagerAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

/**
 * 我的装修: 装修日志 / 装修记账 两页. 右上 "写日志": 还没有日志时先建日志 (SendLogFirst), 已有时直接写一条 (SendLogSecond)
 */
public class MyDecorationActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_decoration;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, true, R.drawable.icon_back_blue, "我的装修", -1, "", "写日志");
        registBack();
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter is given the activity's fragment manager, which it uses to supply the pages.
        viewPager.setAdapter(new MyDecorationViewPagerAdapter(getSupportFragmentManager()));
        // Runs after the pager has its adapter, so the tabs can be built from the pages already
        // set.
        tabLayout.setupWithViewPager(viewPager);
        // right_tv is the right-hand title text, given the label "写日志" by initTitle above.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExistLog();
            }
        });
    }

    private void isExistLog() {
        Api.create().apiService.exit(ShareprefenceUtil.getLoginUID(mContext))
                .compose(RxHelper.<StatusBean>handleResult())
                .subscribe(new RxSubscriber<StatusBean>(mContext, false) {
                    @Override
                    protected void _onNext(StatusBean res) {
                        // Only the exact string "1" picks SendLogSecond. "1".equals also handles a
                        // null status, which, like "0", leads to SendLogFirst.
                        if ("1".equals(res.getStatus())) {
                            readyGo(SendLogSecond.class);
                        } else {
                            readyGo(SendLogFirst.class);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure neither log screen opens; the user only sees a long toast.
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
