/*
 * Collects four text entries for the first log step and, once all are filled, sends them with the
 * logged-in user id to addLogFirst. A commit click trims each field and checks them in a fixed
 * order, stopping at the first blank one with a toast for that field. Only a complete set reaches
 * commit. On success the screen opens SendLogSecond and finishes itself; errors are logged under
 * TAG and shown as a long toast.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

public class SendLogFirst extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_size)
    EditText edt_size;
    @BindView(R.id.edt_hx)
    EditText edt_hx;
    @BindView(R.id.edt_style)
    EditText edt_style;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Log tag, used only on commit's error path.
     */
    private String TAG = "SendLogFirst";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sendlog_first;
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "发日志", -1, "", "");
        registBack();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String name = edt_name.getText().toString().trim();
                String size = edt_size.getText().toString().trim();
                String hx = edt_hx.getText().toString().trim();
                String style = edt_style.getText().toString().trim();
                // Checks run name, size, hx, then style. Text made only of spaces counts as blank
                // after trim. Example: with name filled and size, hx and style all blank, only the
                // size prompt appears.
                if (name.equals("")) {
                    Toast.makeText(this, "请输入小区名称", Toast.LENGTH_SHORT).show();
                } else if (size.equals("")) {
                    Toast.makeText(this, "请输入房屋面积", Toast.LENGTH_SHORT).show();
                } else if (hx.equals("")) {
                    Toast.makeText(this, "请输入户型", Toast.LENGTH_SHORT).show();
                } else if (style.equals("")) {
                    Toast.makeText(this, "请输入风格", Toast.LENGTH_SHORT).show();
                } else {
                    commit(name, size, hx, style);
                }
                break;
        }
    }

    /**
     * The subscriber is built with this activity and true. Its success path starts SendLogSecond
     * before calling finish, so the new screen replaces this one on the back stack.
     */
    private void commit(String name, String size, String hx, String style) {
        Api.create().apiService.addLogFirst(ShareprefenceUtil.getLoginUID(this),name, size, hx, style)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object o) {
                        readyGo(SendLogSecond.class);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }
}
