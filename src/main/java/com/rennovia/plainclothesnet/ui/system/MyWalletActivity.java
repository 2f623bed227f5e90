/*
 * Shows the balance held on the app-wide user object, opens the top-up and withdrawal screens from
 * two buttons, and loads money records into a list. initViewsAndEvents creates the adapter before
 * getList runs, because the ListSubscriber receives both the shared list and the adapter and fills
 * that list when the request returns. Withdrawal receives the balance as the String extra
 * "balance".
 */
package com.rennovia.plainclothesnet.ui.system;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.ChargeBean;
import com.rennovia.plainclothesnet.bean.IntegralList;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.ListSubscriber;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.ui.activity.ActivityCZ;
import com.rennovia.plainclothesnet.ui.activity.ActivityTX;
import com.rennovia.plainclothesnet.ui.adapter.AdapterList;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.lsh.XXRecyclerview.XXRecycleView;

import java.util.ArrayList;

/**
 * 我的钱包: 显示余额, 进充值 (ActivityCZ) 和提现 (ActivityTX, 带 balance), 下面是资金明细
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The shared backing list: the adapter displays it and the ListSubscriber in getList writes
     * fetched records into it, so both must hold this same instance.
     */
    private ArrayList<IntegralList> list = new ArrayList<>();
    private AdapterList adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "我的钱包", -1, "", "");
        registBack();
        ((TextView) findViewById(R.id.tv_balance)).setText("余额：" + MyApplication.getApp().appUser.getBalance());
        findViewById(R.id.tv_cz).setOnClickListener(this);
        findViewById(R.id.tv_tx).setOnClickListener(this);
        XXRecycleView recyclerView = (XXRecycleView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterList(this, list);
        recyclerView.setAdapter(adapter);
        // The parent is passed only to give the empty view layout params; attachToRoot is false,
        // and the view is handed to XXRecycleView instead of being added to the hierarchy.
        recyclerView.setEmptyView(LayoutInflater.from(this).inflate(R.layout.emptyview, (ViewGroup) recyclerView.getParent(), false));
        // Runs after setAdapter, so the adapter given to the ListSubscriber is the one already
        // attached to the list.
        getList();
    }

    private void getList() {
        // Asks for page "1" with a size of "20", both sent as strings. Only this first page is
        // requested, and this class does no further paging.
        Api.create().apiService.moneyDetail(ShareprefenceUtil.getLoginUID(this), "1", "20")
                .compose(RxHelper.<ArrayList<ChargeBean>>handleResult())
                .subscribe(new ListSubscriber<ChargeBean>(list, adapter));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cz://充值
                readyGo(ActivityCZ.class);
                break;
            case R.id.tv_tx://提现
                Bundle bundle = new Bundle();
                // The balance is read again from appUser at click time, so the withdrawal screen
                // gets the current value even if the label is older.
                bundle.putString("balance", MyApplication.getApp().appUser.getBalance());
                readyGo(ActivityTX.class, bundle);
                break;
        }
    }

    /**
     * The overrides from here on switch off translucency, EventBus and custom transitions and give
     * no loading target. The network callbacks are empty.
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
