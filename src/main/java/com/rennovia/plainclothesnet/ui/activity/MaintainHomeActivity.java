/*
 * Static entry screen: a grid of repair categories built entirely by HomeMaintainAdapter, with no
 * request and no data passed in; the only handler set here is the header's back action.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.adapter.HomeMaintainAdapter;

/**
 * 维修家: 12 个维修分类, 点击进入 MaintainListActivity (type = 分类名)
 */
public class MaintainHomeActivity extends BaseActivity {

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_maintain_home;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The third flag is true here, as in MaintainListActivity, while the other screens in this
        // package pass false.
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "维修家", -1, "", "");
        registBack();
        GridView grid = (GridView) findViewById(R.id.grid_maintain);
        // The adapter receives only the context, so the categories and their click behaviour come
        // from the adapter itself.
        grid.setAdapter(new HomeMaintainAdapter(this));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
