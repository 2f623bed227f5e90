/*
 * Settings screen with two actions. One opens FindPassActivity2 to change the payment password.
 * The other logs out by clearing the stored login data and starting LoginActivity in a cleared
 * task.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.activity.FindPassActivity2;
import com.rennovia.plainclothesnet.ui.activity.LoginActivity;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;

/**
 * 设置: 修改支付密码 (FindPassActivity2), 退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "设置", -1, "", "");
        registBack();
        findViewById(R.id.tv_pay_pwd).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both rows share this listener, and the view id picks the action.
        switch (v.getId()) {
            case R.id.tv_pay_pwd://修改支付密码
                readyGo(FindPassActivity2.class);
                break;
            case R.id.tv_logout://退出登录, 同被挤下线时: 清登录 id、登录状态、推送别名和 token, 回登录页
                // Logout overwrites the uid and token with "" and the login flag with false, which
                // are the same values the ShareprefenceUtil getters return when nothing is stored.
                ShareprefenceUtil.setLoginUID(getApplicationContext(), "");
                ShareprefenceUtil.setIsLogin(getApplicationContext(), false);
                // Setting an empty alias in JPush clears the push alias for this device.
                JPushInterface.setAlias(getApplicationContext(), "", null);
                ShareprefenceUtil.setLoginToken(getApplicationContext(), "");
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TOP together with NEW_TASK starts the login page, and finish() then closes
                // this screen so Back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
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
