/*
 * Shows one category of a design order's drawings as a vertical list of image paths.
 * getBundleExtras reads the category index from "key", takes the matching comma-separated path
 * string from the extras and splits it into list. initViewsAndEvents then titles the screen with
 * the same index and hands list to MerLiveAdapter.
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
import com.rennovia.plainclothesnet.ui.adapter.MerLiveAdapter;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 设计订单的图纸: key 0-3 对应 平面图/两张效果图/四张效果图/施工图, 图片路径逗号分隔
 */
public class DesignOrderDetailPicsActivity extends BaseActivity {

    /**
     * Parallel to titles by index. keys[key] names the extra that holds the paths and titles[key]
     * gives the screen title, so both arrays must keep the same length and order.
     */
    private String[] keys = {"pm", "towpics", "fourpics", "sg"};
    private String[] titles = {"平面图", "两张效果图", "四张效果图", "施工图"};
    private int key;
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "key" reads as 0, the first category. A value outside 0–3 throws
        // ArrayIndexOutOfBoundsException on the next line.
        key = extras.getInt("key");
        String pics = extras.getString(keys[key]);
        if (!Utils.isEmpty(pics)) {
            // split drops trailing empty strings, so "a.jpg,b.jpg," yields two entries. When
            // Utils.isEmpty reports the string empty, list stays empty and the screen shows no
            // rows.
            list.addAll(Arrays.asList(pics.split(",")));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewsAndEvents() {
        // Reads key, so getBundleExtras must have run before this.
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, titles[key], -1, "", "");
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //点图片进大图浏览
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
