/*
 * Collects chang, kuan, dz_chang, dz_kuan and an optional price, and sends them to the dizhuan API
 * call when the right title view is tapped. The "index" extra picks the mode: "0" hides ll_p under
 * one title, and anything else shows it under another. A ZhuanBean reply goes to ActivityResult
 * under "data" with a fixed "name", and this screen then finishes; an error shows a toast and
 * leaves the form open. Num_dz uses the same dizhuan call.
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

public class Num_db extends BaseActivity {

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
     * Unlike in Num_cl and Num_dz, this starts as null, so initViewsAndEvents depends on
     * getBundleExtras having stored a value before it runs.
     */
    private String index;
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
        return R.layout.activity_num_db;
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

        // Example: index "1" takes the else branch and shows ll_p; only the exact string "0" hides
        // it.
        if (index.equals("0")) {
            initTitle(true, true, true, false, true, R.drawable.icon_back_blue, "计算地板数量", -1, null, "确定");
            ll_p.setVisibility(View.GONE);
        } else {
            initTitle(true, true, true, false, true, R.drawable.icon_back_blue, "计算地板价格", -1, null, "确定");
            ll_p.setVisibility(View.VISIBLE);
        }
        registBack();

        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mChang = Num_db.this.chang.getText().toString().trim();
                String mKuan = Num_db.this.kuan.getText().toString().trim();
                String ZChuang = Num_db.this.dz_chang.getText().toString().trim();
                // These four values fill dizhuan's first four arguments in order, and Num_dz uses
                // the same order.
                String Zkuan = Num_db.this.dz_kuan.getText().toString().trim();
                // An empty field sends the default mPrice.
                String sendPrice = mPrice;
                if (!Num_db.this.price.getText().toString().trim().equals("")) {
                    // Example: a price of " 30 " is sent as "30", while blank or spaces-only input
                    // sends "0".
                    sendPrice = Num_db.this.price.getText().toString().trim();
                }

                // Each tap builds a new call through Api.create().
                Api.create().apiService
                        .dizhuan(mChang, mKuan, ZChuang, Zkuan, sendPrice)
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscriber<ZhuanBean>(Num_db.this, false) {


                            @Override
                            protected void _onNext(final ZhuanBean res) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", res);
                                bundle.putString("name", "地板");
                                // Finishing after readyGo means the form does not sit behind the
                                // result screen.
                                readyGo(ActivityResult.class, bundle);
                                finish();
                            }

                            @Override
                            protected void _onError(String message) {
                                // Errors leave the typed values in place for another tap.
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
