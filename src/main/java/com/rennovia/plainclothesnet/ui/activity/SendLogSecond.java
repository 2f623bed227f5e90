/*
 * Second step of writing a decoration log: a title, a stage, an optional tag and the content, sent
 * through addLogSecond with today's date. The stage is picked in a single-choice dialog whose
 * handler sets both the visible label and the numeric stage field that commit reads. Title, stage
 * and content are required, in that order, but the tag may be empty. On success it toasts and
 * finishes; on failure it logs and toasts, and the form stays open.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 写日志第二步: 标题、阶段、标签、内容, 经 addLogSecond 提交 (日期为今天, 不带图片)
 */
public class SendLogSecond extends BaseActivity {

    private EditText edt_title;
    private TextView tv_stage;
    private EditText edt_tag;
    private EditText edt_content;
    /**
     * Kept in a field so that the item handler, written before the dialog is created, can dismiss
     * it; a new dialog is built on each tap of the stage label.
     */
    private AlertDialog dialog;
    /**
     * 阶段 1~8, 与日志列表 (DecorationAccountAdapter) 的阶段名对应; "" 为未选
     */
    private String stage = "";
    private String TAG = "SendLogSecond";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sendlog_second;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "发日志", -1, "", "");
        registBack();
        edt_title = (EditText) findViewById(R.id.edt_title);
        tv_stage = (TextView) findViewById(R.id.tv_stage);
        edt_tag = (EditText) findViewById(R.id.edt_tag);
        edt_content = (EditText) findViewById(R.id.edt_content);
        tv_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of this array sets the stage numbers: each name's index plus one.
                final String[] items = {"准备阶段", "拆改阶段", "水电阶段", "泥木阶段", "油漆阶段", "竣工阶段", "软装阶段", "入住阶段"};
                dialog = new AlertDialog.Builder(SendLogSecond.this)
                        .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                tv_stage.setText(items[arg1]);
                                // Example: tapping "水电阶段" (index 2) shows that name and sets stage
                                // to "3".
                                stage = String.valueOf(arg1 + 1);
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = edt_title.getText().toString().trim();
                // The tag is not validated and may be sent empty.
                String tag = edt_tag.getText().toString().trim();
                String content = edt_content.getText().toString().trim();
                if (title.equals("")) {
                    Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
                } else if (stage.equals("")) {
                    Toast.makeText(mContext, "请选择阶段", Toast.LENGTH_SHORT).show();
                } else if (content.equals("")) {
                    Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    commit(title, content, tag);
                }
            }
        });
    }

    private void commit(String title, String content, String tag) {
        // Formats the device's current day with zero padding, using the default time zone and
        // locale.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The third argument is sent as an empty string; stage is taken from the field when the
        // request is made.
        Api.create().apiService.addLogSecond(ShareprefenceUtil.getLoginUID(this), title, "", content, stage, tag, date)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object o) {
                        Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * The base-activity hooks below turn off translucency, EventBus binding and the custom
     * transition, supply no loading view and ignore network changes.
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
