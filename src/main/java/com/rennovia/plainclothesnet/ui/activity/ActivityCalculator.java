/*
 * Wires the calculator's twelve buttons, a quantity one and a price one for each of six materials,
 * to the matching Num_* page. initViewsAndEvents walks the three parallel arrays and calls setGo
 * twice per material. setGo attaches a click listener that opens the page with the mode string in
 * the "index" extra.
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
 * 计算器: 六种材料各有 "算数量" / "算价格", 打开对应的 Num_* 页面 (index "0" 算数量, "1" 算价格)
 */
public class ActivityCalculator extends BaseActivity {

    // 墙砖, 地砖, 地板, 壁纸, 涂料, 窗帘
    private Class<?>[] pages = {Num_qz.class, Num_dz.class, Num_db.class, Num_qzhi.class, Num_tl.class, Num_cl.class};
    /**
     * numIds and priceIds line up with pages by position. The loop runs to pages.length, so all
     * three arrays must keep the same length and order, or a button opens the wrong page or
     * indexing fails.
     */
    private int[] numIds = {R.id.tv_qz_num, R.id.tv_dz_num, R.id.tv_db_num, R.id.tv_qzhi_num, R.id.tv_tl_num, R.id.tv_cl_num};
    private int[] priceIds = {R.id.tv_qz_price, R.id.tv_dz_price, R.id.tv_db_price, R.id.tv_qzhi_price, R.id.tv_tl_price, R.id.tv_cl_price};

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_calculator;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "计算器", -1, "", "");
        registBack();
        // For i = 2, tv_db_num opens Num_db with "0" and tv_db_price opens Num_db with "1".
        for (int i = 0; i < pages.length; i++) {
            setGo(numIds[i], pages[i], "0");
            setGo(priceIds[i], pages[i], "1");
        }
    }

    private void setGo(int id, final Class<?> page, final String index) {
        // Each id must exist in activity_calculator; a missing view makes findViewById return null
        // here.
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("index", index);
                readyGo(page, bundle);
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
