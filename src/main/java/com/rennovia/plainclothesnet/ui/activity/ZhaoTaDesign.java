/*
 * Collects house details and contact info and submits them through addFindta for the person in the
 * "cuid" extra. initViewsAndEvents calls init with this screen's title and type "1". Subclasses
 * call init with their own title and type. init stores the type that commit sends and sets the
 * submit handler. The handler validates name and phone, and commit then reads the remaining fields
 * straight from the layout by id.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.FormatUtil;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

/**
 * 找TA设计: 向设计师 cuid 提交房屋信息和联系方式 (near/addFindta, type "1")
 */
public class ZhaoTaDesign extends BaseActivity {

    private String cuid = "";
    /**
     * The "1" default is always overwritten by init, which runs before the submit button has a
     * listener.
     */
    private String type = "1";

    @Override
    protected void getBundleExtras(Bundle extras) {
        cuid = extras.getString("cuid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zhaota;
    }

    @Override
    protected void initViewsAndEvents() {
        init("找TA设计", "1");
    }

    /**
     * type "1" 设计, "2" 施工 (与案例的 type 相同)
     */
    protected void init(String title, String mType) {
        // Set before the listener exists, so every submission sends the type from the latest init
        // call.
        type = mType;
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, title, -1, "", "");
        registBack();
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read through text on each tap, so no EditText fields are kept on the
                // class.
                String name = text(R.id.user_name);
                String phone = text(R.id.user_phone);
                // Only name and phone are checked. Size, room counts and style are sent as typed,
                // even when empty.
                if (name.equals("")) {
                    Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if (!FormatUtil.isMobileNO(phone)) {
                    Toast.makeText(mContext, R.string.user_name_error, Toast.LENGTH_SHORT).show();
                } else {
                    commit(name, phone);
                }
            }
        });
    }

    /**
     * Every id passed in must be an EditText in the layout, or the cast throws.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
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
    protected View getLoadingTargetView() {
        return null;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Expects name and phone already validated by the submit handler. The other fields are read
     * here at send time.
     */
    private void commit(String name, String phone) {
        //参数顺序: uid, cuid, size, shi, ting, chu, wei, yang, mobile, name, style, type
        Api.create().apiService.addFindta(ShareprefenceUtil.getLoginUID(this), cuid, text(R.id.edt_size),
                text(R.id.edt_shi), text(R.id.edt_ting), text(R.id.edt_chu), text(R.id.edt_wei),
                text(R.id.edt_yang), phone, name, text(R.id.edt_style), type)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(mContext, "提交成功");
                        // The screen closes only on success. After an error the form stays filled
                        // so it can be resent.
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }
}
