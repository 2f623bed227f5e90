/*
 * Runs a form screen whose mode comes from the "index" extra: "0" hides ll_p under one title, and
 * any other value shows it under another. Tapping the right title view sends the trimmed text of
 * chang, kuan and fm_g, plus a price, to the chuanglian API call. A ZhuanBean reply goes to
 * ActivityResult under "data" with a fixed "name", and this screen then finishes. An error only
 * shows a toast and keeps the form. getBundleExtras must set index before initViewsAndEvents reads
 * it.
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

public class Num_cl extends BaseActivity {

    @BindView(R.id.ll_p)
    LinearLayout ll_p;
    @BindView(R.id.chang)
    EditText chang;
    @BindView(R.id.kuan)
    EditText kuan;
    @BindView(R.id.fm_g)
    EditText fm_g;
    @BindView(R.id.price)
    EditText price;


    /**
     * Compared only against "0" to pick between the two modes.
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
        return R.layout.activity_num_cl;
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
        // Only the exact string "0" hides ll_p; for example, "1" or the empty default selects the
        // price mode with ll_p visible.
        if (index.equals("0")) {
            initTitle(true, true, true, false, true, R.drawable.icon_back_blue, "计算窗帘数量", -1, null, "确定");
            ll_p.setVisibility(View.GONE);
        } else {
            initTitle(true, true, true, false, true, R.drawable.icon_back_blue, "计算窗帘价格", -1, null, "确定");
            ll_p.setVisibility(View.VISIBLE);
        }
        registBack();

        // right_tv comes from the base activity, and tapping it submits the form.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mChang = Num_cl.this.chang.getText().toString().trim();
                String mKuan = Num_cl.this.kuan.getText().toString().trim();
                // The fields are sent as raw strings, and nothing here checks whether they are
                // empty or numeric.
                String ZChuang = Num_cl.this.fm_g.getText().toString().trim();
                // An empty field sends the default mPrice.
                String sendPrice = mPrice;
                if (!Num_cl.this.price.getText().toString().trim().equals("")) {
                    // Example: "  12.5 " is sent as "12.5", while input of only spaces falls back
                    // to "0".
                    sendPrice = Num_cl.this.price.getText().toString().trim();
                }

                // After handleResult the stream carries a ZhuanBean, which the subscriber receives
                // in _onNext; failures reach _onError as a message string.
                Api.create().apiService
                        .chuanglian(mChang, mKuan, ZChuang, sendPrice)
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscriber<ZhuanBean>(Num_cl.this, false) {


                            @Override
                            protected void _onNext(final ZhuanBean res) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", res);
                                bundle.putString("name", "窗帘");
                                // Num_db and Num_dz use the same bundle keys, and only the "name"
                                // value differs.
                                readyGo(ActivityResult.class, bundle);
                                // finish() after readyGo closes the form, so going back from the
                                // result does not return to it.
                                finish();
                            }

                            @Override
                            protected void _onError(String message) {
                                // On failure the form stays open with its input, so the user can
                                // tap again.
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
