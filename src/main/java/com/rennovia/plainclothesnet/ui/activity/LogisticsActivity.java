/*
 * Displays shipping information without any request. getBundleExtras stores the carrier and the
 * tracking number from the launch extras, and initViewsAndEvents writes them, with fixed labels,
 * into two text views. The extras must be read before the views are filled, because the text is
 * built from those fields.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;

/**
 * 查看物流: 显示订单的快递公司 (postType) 和运单号 (postId)
 */
public class LogisticsActivity extends BaseActivity {

    /**
     * Carrier name from the "postType" extra.
     */
    private String postType;
    /**
     * Tracking number from the "postId" extra; it is only displayed.
     */
    private String postId;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        postType = extras.getString("postType");
        postId = extras.getString("postId");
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

    /**
     * Each label is concatenated with its stored field; if an extra is absent the field stays
     * null, and Java string concatenation then shows "null" after the label.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "查看物流", -1, "", "");
        registBack();
        ((TextView) findViewById(R.id.tv_post_type)).setText("物流公司：" + postType);
        ((TextView) findViewById(R.id.tv_post_id)).setText("运单号：" + postId);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
