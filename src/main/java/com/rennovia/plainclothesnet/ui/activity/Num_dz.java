/*
 * Shows a form whose mode depends on the "index" extra: "0" hides ll_p under one title, and any
 * other value shows it under another. Tapping the right title view sends chang, kuan, dz_chang,
 * dz_kuan and a price to the same dizhuan call that Num_db uses. A ZhuanBean reply opens
 * ActivityResult with the reply under "data" and a fixed "name", then closes this screen; a
 * failure only shows a toast. This screen differs from Num_db only in its layout, titles and
 * "name" label.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.ZhuanBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.utils.ToastUitl;

public class Num_dz extends BaseActivity {

    @BindView(R.id.ll_p)
    LinearLayout ll_p;
    @BindView(R.id.chang)
    EditText chang;
    @BindView(R.id.kuan)
    EditText kuan;
    @BindView(R.id.dz_chang)
    EditText dz_chang;
    @BindView(R.id.dz_kuan)
    EditText dz_kuan;
    @BindView(R.id.price)
    EditText price;

    /**
     * getBundleExtras replaces this default with the "index" extra, and initViewsAndEvents expects
     * that to have happened first.
     */
    private String index = "";
    /**
     * Sent as the price whenever the price field is empty.
     */
    private String mPrice = "0";

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        index = extras.getString("index");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_num_dz;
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

        // Only the exact string "0" hides ll_p; for example, "1" shows it and sets the other
        // title.
        if (index.equals("0")) {
            initTitle(true, true, true, false, true, R.drawable.icon_back_blue, "计算地砖数量", -1, null, "确定");
            ll_p.setVisibility(View.GONE);
        } else {
            initTitle(true, true, true, false, true, R.drawable.icon_back_blue, "计算地砖价格", -1, null, "确定");
            ll_p.setVisibility(View.VISIBLE);
        }
        registBack();

        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mChang = Num_dz.this.chang.getText().toString().trim();
                String mKuan = Num_dz.this.kuan.getText().toString().trim();
                String ZChuang = Num_dz.this.dz_chang.getText().toString().trim();
                // Values are passed as strings, unparsed and unchecked, and dz_chang and dz_kuan
                // fill the third and fourth dizhuan arguments.
                String Zkuan = Num_dz.this.dz_kuan.getText().toString().trim();
                // The emptiness test runs on the trimmed text. An empty field sends the default
                // mPrice.
                String sendPrice = mPrice;
                if (!Num_dz.this.price.getText().toString().trim().equals("")) {
                    // Example: "  8 " is sent as "8", and input of only spaces sends "0".
                    sendPrice = Num_dz.this.price.getText().toString().trim();
                }

                // After handleResult the stream yields a ZhuanBean for _onNext, while failures
                // come to _onError as a message.
                Api.create().apiService
                        .dizhuan(mChang, mKuan, ZChuang, Zkuan, sendPrice)
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscriber<ZhuanBean>(Num_dz.this, false) {


                            @Override
                            protected void _onNext(final ZhuanBean res) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", res);
                                // Only this label differs from the bundle built by Num_db, so
                                // ActivityResult gets the same "data" type from both screens.
                                bundle.putString("name", "地砖");
                                readyGo(ActivityResult.class, bundle);
                                // finish() follows readyGo so that backing out of the result does
                                // not return to this form.
                                finish();
                            }

                            @Override
                            protected void _onError(String message) {
                                // The toast is the only reaction to a failure; the screen and its
                                // inputs stay as they were.
                                ToastUitl.showLong(message);
                            }
                        });


            }
        });

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
}
