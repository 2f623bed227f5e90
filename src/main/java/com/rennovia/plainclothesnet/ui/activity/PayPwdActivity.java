/*
 * Lets the logged-in user set a six-digit payment password. The commit handler checks the length
 * and that both entries match, then calls resetPayword with the uid from the stored login. On
 * success it writes the password into the in-memory appUser, shows a toast and finishes. On
 * failure it shows only the server message, and the entries remain in place.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

/**
 * 设置支付密码: 还没有支付密码时由付款页打开, resetPayword
 */
public class PayPwdActivity extends BaseActivity {

    private EditText edt_pwd;
    private EditText edt_pwd_again;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "设置支付密码", -1, "", "");
        registBack();
        edt_pwd = (EditText) findViewById(R.id.edt_pwd);
        edt_pwd_again = (EditText) findViewById(R.id.edt_pwd_again);
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final because the subscriber's _onNext captures it to update appUser.
                final String pwd = edt_pwd.getText().toString().trim();
                // Only the trimmed length is checked: " 123456 " becomes "123456" and passes,
                // while "12345" is rejected before any request is made.
                if (pwd.length() != 6) {
                    ToastUitl.showLong("请输入6位支付密码");
                    return;
                }
                // The confirmation is trimmed the same way, so spaces at either end of either
                // field do not cause a mismatch.
                if (!pwd.equals(edt_pwd_again.getText().toString().trim())) {
                    ToastUitl.showLong("两次密码不一致");
                    return;
                }
                // The request starts only after both checks pass, so each tap sends at most one
                // call.
                Api.create().apiService.resetPayword(ShareprefenceUtil.getLoginUID(mContext), pwd)
                        .compose(RxHelper.<Object>handleResult())
                        .subscribe(new RxSubscriber<Object>(mContext, false) {
                            @Override
                            protected void _onNext(Object o) {
                                // 付款页看 appUser 的支付密码, 设好后回去就能付款
                                MyApplication.getApp().appUser.setPayWord(pwd);
                                ToastUitl.showLong("支付密码设置成功");
                                finish();
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUitl.showLong(message);
                            }
                        });
            }
        });
    }

    /**
     * The remaining overrides are base-activity hooks: no translucency, no EventBus, no custom
     * transition, no loading view, and network changes are ignored.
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
