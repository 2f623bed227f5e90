/*
 * Reads the index extra in getBundleExtras, and initViewsAndEvents uses it to choose the title and
 * whether llP is visible. Each confirm tap collects three trimmed size values, the fmG value and a
 * price. An empty fmG falls back to pj, which persists across taps, while an empty price falls
 * back to "0" on every tap. The reply goes out under the name "壁纸"; on failure the error message
 * is only shown as a toast.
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

/**
 * Form whose confirm button sends its values to bizhi, then opens ActivityResult with the reply.
 */
public class Num_qzhi extends BaseActivity {

    @BindView(R.id.chang)
    EditText chang;
    @BindView(R.id.kuan)
    EditText kuan;
    @BindView(R.id.gao)
    EditText gao;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.ll_p)
    LinearLayout llP;
    @BindView(R.id.fm_g)
    EditText fmG;

    /**
     * Set from the "index" extra. It must be non-null before initViewsAndEvents compares it.
     */
    private String index;
    /**
     * Used whenever the price field is empty.
     */
    private String mPrice = "0";
    /**
     * Value sent for fmG when that field is empty. It keeps the last non-empty entry.
     */
    private String pj = "1";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "index" key leaves index null, and the comparison in initViewsAndEvents then
        // throws.
        index=extras.getString("index");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_num_qzhi;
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
    protected void initViewsAndEvents() {
        // Only the exact string "0" hides llP; every other value shows it.
        if(index.equals("0")){
            initTitle(true,true,true,false,true,R.drawable.icon_back_blue,"计算墙纸数量",-1, null,"确定");
            llP.setVisibility(View.GONE);
        }else {
            initTitle(true,true,true,false,true,R.drawable.icon_back_blue,"计算墙纸价格",-1, null,"确定");
            llP.setVisibility(View.VISIBLE);

        }
        registBack();

        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mChang = chang.getText().toString().trim();
                String mKuan = kuan.getText().toString().trim();
                String mGao = gao.getText().toString().trim();
                // Unlike the price check, this test uses the untrimmed text, so pj is kept only
                // when the field holds no characters at all. For example, a tap with "2" sends
                // "2", and after the field is cleared, the next tap still sends "2".
                if(!fmG.getText().toString().equals("")){
                    pj=fmG.getText().toString().trim();
                }

                // sendPrice is rebuilt on each tap, so a cleared price goes back to "0", unlike
                // pj.
                String sendPrice=mPrice;
                if(!price.getText().toString().trim().equals("")){
                    sendPrice=price.getText().toString().trim();
                }

                // All five arguments are Strings, so their order must match bizhi exactly; a
                // swap still compiles.
                Api.create().apiService.bizhi(mChang,mKuan,mGao,pj,sendPrice)
                        .compose(RxHelper.<ZhuanBean>handleResult())
                        .subscribe(new RxSubscriber<ZhuanBean>(Num_qzhi.this, false) {
                            // The reply goes to ActivityResult as "data", and this form finishes
                            // once the result screen has been started.
                            @Override
                            protected void _onNext(ZhuanBean res) {
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("data",res);
                                bundle.putString("name","壁纸");
                                readyGo(ActivityResult.class,bundle);
                                finish();
                            }

                            // On failure the form stays open with its entries intact for another
                            // attempt.
                            @Override
                            protected void _onError(String message) {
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

}
