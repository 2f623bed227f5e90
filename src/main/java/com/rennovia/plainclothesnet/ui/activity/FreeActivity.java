/*
 * Entry screen with three free-service buttons that all open FreeDesignActivity and differ only in
 * the "type" extra. The type is each button's index in ids, so the order of ids decides which
 * service each button requests.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;

/**
 * 免费区: 免费设计 / 免费验房 / 免费量房, 都进 FreeDesignActivity (type "0" / "1" / "2")
 */
public class FreeActivity extends BaseActivity {

    /**
     * Order matters: indexes 0, 1 and 2 become types "0", "1" and "2".
     */
    private int[] ids = {R.id.tv_free_design, R.id.tv_free_yf, R.id.tv_free_lf};

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_free;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "免费区", -1, "", "");
        registBack();
        for (int i = 0; i < ids.length; i++) {
            // Computed per iteration and final, so each anonymous listener captures its own value.
            // For example, tapping tv_free_lf (i = 2) sends "2".
            final String type = String.valueOf(i);
            // Each id must exist in activity_free, since the listener is set on the returned view
            // without a null check.
            findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    readyGo(FreeDesignActivity.class, bundle);
                }
            });
        }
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
