/*
 * Collects a name, phone, address and note, and submits them as an appointment to the business
 * whose id arrives in the "buid" extra, together with a "type" extra. initViewsAndEvents finds the
 * four EditTexts and sets the submit handler. The handler checks the fields in a fixed order and
 * calls commit only when all checks pass. commit sends addAppointment with the logged-in uid. On
 * success it closes the screen; on failure it shows the server message and the screen stays open.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

/**
 * 我要预约 (套餐详情的预约按钮): 姓名、电话、地址、备注, 经 addAppointment 向商家 buid 预约
 */
public class WantYuyueActivity extends BaseActivity {

    /**
     * Assigned in initViewsAndEvents. The click handler reads them, so they must be found before
     * any tap.
     */
    private EditText user_name;
    private EditText user_phone;
    private EditText user_address;
    private EditText edt_mark;
    /**
     * The "" defaults are overwritten in getBundleExtras with whatever Bundle.getString returns,
     * which is null when a key is absent.
     */
    private String type = "";
    private String buid = "";
    private String TAG = "WantYuyue";

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
        buid = extras.getString("buid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_want_yuyue;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "我要预约", -1, "", "");
        registBack();
        user_name = (EditText) findViewById(R.id.user_name);
        user_phone = (EditText) findViewById(R.id.user_phone);
        user_address = (EditText) findViewById(R.id.user_address);
        edt_mark = (EditText) findViewById(R.id.edt_mark);
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every value is trimmed, so input of spaces only counts as empty.
                String name = user_name.getText().toString().trim();
                String phone = user_phone.getText().toString().trim();
                String address = user_address.getText().toString().trim();
                String mark = edt_mark.getText().toString().trim();
                // Only the first failing check is reported. For example, an empty name together
                // with a bad phone shows only the name prompt. Because the format check comes
                // after the emptiness checks, an empty phone gets the "请输入联系电话" prompt rather than
                // the format error.
                if (name.equals("")) {
                    Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if (phone.equals("")) {
                    Toast.makeText(mContext, "请输入联系电话", Toast.LENGTH_SHORT).show();
                } else if (address.equals("")) {
                    Toast.makeText(mContext, "请输入地址", Toast.LENGTH_SHORT).show();
                } else if (!FormatUtil.isMobileNO(phone)) {
                    Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
                } else {
                    // The note is the only field that is never checked, so it may be empty.
                    commit(name, phone, mark, address);
                }
            }
        });
    }

    /**
     * Expects name, phone and address already validated by the click handler. Its only caller
     * passes them after all checks pass.
     */
    private void commit(String name, String phone, String mark, String address) {
        // 参数顺序: uid, cuid (这里是商家 buid), 电话, 姓名, 备注, type, 地址, 时间 (不传)
        Api.create().apiService.addAppointment(ShareprefenceUtil.getLoginUID(this),
                buid, phone, name, mark, type, address, null)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(WantYuyueActivity.this, "预约成功");
                        // finish runs only on success. After an error the screen stays open with
                        // the typed input intact, so the user can retry.
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        // The server message is both logged under TAG and shown to the user as a
                        // long toast.
                        ToastUitl.showLong(message);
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
