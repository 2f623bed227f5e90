/*
 * Sends feedback text for the order whose id arrives in the "id" extra. The submit handler trims
 * the text and refuses it when empty. Otherwise it calls comfirmOrderZx1 with the id and the
 * content. On success it shows a toast and closes; on failure it shows the server message and
 * stays open.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

/**
 * 问题反馈: 装修订单 id 的问题反馈, comfirmOrderZx1 (orderId, feedback)
 */
public class WenTiFankuiActivity extends BaseActivity {

    private EditText edt_content;
    /**
     * Starts as "" but is overwritten by the extra, which is null when the caller leaves it out.
     */
    private String id = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wenti_fankui;
    }

    @Override
    protected void initViewsAndEvents() {
        // Unlike the other screens here, the title comes from a string resource instead of a
        // literal.
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, getString(R.string.wenti_fankui), -1, "", "");
        registBack();
        edt_content = (EditText) findViewById(R.id.edt_content);
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edt_content.getText().toString().trim();
                // Empty or spaces-only input shows a prompt and returns before any request is
                // built.
                if (content.equals("")) {
                    ToastUitl.showLong("请输入反馈内容");
                    return;
                }
                // The request is built and sent straight from the click handler on every valid
                // tap; there is no separate commit method. The subscriber is given the base
                // class's mContext rather than this.
                Api.create().apiService.comfirmOrderZx1(id, content)
                        .compose(RxHelper.<Object>handleResult())
                        .subscribe(new RxSubscriber<Object>(mContext, false) {
                            @Override
                            protected void _onNext(Object o) {
                                ToastUitl.showLong("反馈成功");
                                // The screen closes only on success. After an error the text stays
                                // so it can be sent again.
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
