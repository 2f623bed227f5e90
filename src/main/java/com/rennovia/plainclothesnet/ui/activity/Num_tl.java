/*
 * Shows a form of size fields, a tlP entry and a price. On a confirm tap it sends them to tuliao,
 * then passes the reply to ActivityResult and closes. The index extra, stored by getBundleExtras
 * before initViewsAndEvents runs, picks the title and whether llP is visible. An empty tlP falls
 * back to ps, which carries over between taps, while the price falls back to "0" on each tap. A
 * failed request leaves the form open and only shows the message.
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

public class Num_tl extends BaseActivity {

    @BindView(R.id.chang)
    EditText chang;
    @BindView(R.id.kuan)
    EditText kuan;
    @BindView(R.id.gao)
    EditText gao;
    @BindView(R.id.fm_g)
    EditText fmG;
    @BindView(R.id.fm_k)
    EditText fmK;
    @BindView(R.id.fm_s)
    EditText fmS;
    @BindView(R.id.ch_g)
    EditText chG;
    @BindView(R.id.ch_k)
    EditText chK;
    @BindView(R.id.ch_s)
    EditText chS;
    @BindView(R.id.tl_p)
    EditText tlP;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.ll_p)
    LinearLayout llP;

    /**
     * Set from the "index" extra. It must be non-null by the time initViewsAndEvents calls equals
     * on it.
     */
    private String index;

    /**
     * Sent whenever the price field is empty.
     */
    private String mPrice = "0";
    /**
     * Value sent for tlP when that field is empty. It keeps the last non-empty entry.
     */
    private String ps = "1";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null when the key is missing, and initViewsAndEvents would then throw
        // on its first line.
        index = extras.getString("index");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_num_tl;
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

        // Only the exact string "0" takes this branch and hides llP. Any other value, such as "1",
        // shows llP.
        if(index.equals("0")){
            initTitle(true,true,true,false,true,R.drawable.icon_back_blue,"计算涂料数量",-1, null,"确定");
            llP.setVisibility(View.GONE);
        }else {
            initTitle(true,true,true,false,true,R.drawable.icon_back_blue,"计算涂料价格",-1, null,"确定");
            llP.setVisibility(View.VISIBLE);

        }
        registBack();

        // Every tap reads all fields again and starts a separate request.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These values are only trimmed, not validated. Blank fields are sent as empty
                // strings.
                String mChang = chang.getText().toString().trim();
                String mKuan = kuan.getText().toString().trim();
                String mGao = gao.getText().toString().trim();
                String fm_gao = fmG.getText().toString().trim();
                String fm_kuan = fmK.getText().toString().trim();
                String fm_shan = fmS.getText().toString().trim();
                String c_gao = chG.getText().toString().trim();
                String c_kuan = chK.getText().toString().trim();
                String c_shan = chS.getText().toString().trim();

                // The trimmed check means a field holding only spaces counts as empty and keeps
                // the earlier ps. For example, a tap with "3" sends "3", and a later tap with the
                // field cleared still sends "3".
                if(!tlP.getText().toString().trim().equals("")){
                    ps=tlP.getText().toString().trim();
                }

                // A fresh local on each tap, so " 40 " is sent as "40", and a blank price is sent
                // as "0" even after an earlier non-blank entry.
                String sendPrice=mPrice;
                if(!price.getText().toString().trim().equals("")){
                    sendPrice=price.getText().toString().trim();
                }
                // All eleven arguments are Strings, so a swap still compiles. The order must match
                // tuliao, with ps and sendPrice last.
                Api.create().apiService.tuliao(mChang,mKuan,mGao,fm_gao,fm_kuan,fm_shan,c_gao,
                        c_kuan,c_shan,ps,sendPrice).compose(RxHelper.<ZhuanBean>handleResult())
                        .subscribe(new RxSubscriber<ZhuanBean>(Num_tl.this, false) {
                            // The reply is passed as the serializable "data" extra, and "name"
                            // tells ActivityResult which calculator sent it. finish follows, so
                            // the form closes once the result screen is started.
                            @Override
                            protected void _onNext(ZhuanBean res) {
                                Bundle bundle=new Bundle();
                                bundle.putString("name","涂料");
                                bundle.putSerializable("data",res);
                                readyGo(ActivityResult.class,bundle);
                                finish();
                            }

                            // Errors only show the message as a toast. The form and its entries
                            // stay as they were for a retry.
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
