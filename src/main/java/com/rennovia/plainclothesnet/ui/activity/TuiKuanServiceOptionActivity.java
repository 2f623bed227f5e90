/*
 * Shows a fixed screen from activity_tuikuan_service_option under a back-enabled title. It reads
 * no extras and makes no requests. Every other BaseActivity hook returns false or null or is left
 * empty.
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
 * 退款服务选择页: 列出退款服务类型
 */
public class TuiKuanServiceOptionActivity extends BaseActivity {

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tuikuan_service_option;
    }

    /**
     * No extras are read, so this screen needs nothing from the caller.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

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

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar and back handling are this class's only behaviour. Anything else on the
        // screen comes from the layout alone.
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "选择服务类型", -1, "", "");
        registBack();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
