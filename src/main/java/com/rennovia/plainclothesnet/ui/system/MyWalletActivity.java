package com.rennovia.plainclothesnet.ui.system;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.activity.ActivityCZ;
import com.rennovia.plainclothesnet.ui.activity.ActivityTX;

/**
 * 我的钱包: 显示余额, 进充值 (ActivityCZ) 和提现 (ActivityTX, 带 balance)
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cz://充值
                readyGo(ActivityCZ.class);
                break;
            case R.id.tv_tx://提现
                Bundle bundle = new Bundle();
                bundle.putString("balance", MyApplication.getApp().appUser.getBalance());
                readyGo(ActivityTX.class, bundle);
                break;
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
