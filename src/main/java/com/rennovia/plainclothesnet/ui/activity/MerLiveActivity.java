/*
 * Shows a set of photos in a two-column staggered grid. getBundleExtras splits the "url" extra on
 * commas into list, and initViewsAndEvents attaches a MerLiveAdapter over that list. There is no
 * request and no later change, so the grid shows exactly what the extra held.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.adapter.MerLiveAdapter;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 商家实景图: url 是逗号分隔的图片路径
 */
public class MerLiveActivity extends BaseActivity {

    /**
     * Filled once from the extra and never changed after the adapter is attached, so it must
     * already be filled when initViewsAndEvents runs.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        String url = extras.getString("url");
        // A null or empty extra leaves the list empty and the grid blank. "a.jpg,b.jpg" gives two
        // paths; String.split drops trailing empty parts, so "a.jpg," gives one.
        if (!Utils.isEmpty(url)) {
            list.addAll(Arrays.asList(url.split(",")));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "实景图", -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two columns scrolling vertically; the staggered layout lets items of different heights
        // sit without lining up in rows.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(new MerLiveAdapter<String>(this, list));
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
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
    protected View getLoadingTargetView() {
        return null;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
