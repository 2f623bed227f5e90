/*
 * Recharge screen: the user types an amount, picks WeChat or Alipay by tapping a row, and taps
 * commit. The choice is held only in which check icon, wx or zfb, is visible, and onClick reads
 * that visibility to decide which server call to make. The Alipay path fetches an order string,
 * runs the SDK's payV2 on a worker thread and posts the result to mHandler on the main thread,
 * which toasts and closes the screen on success. The WeChat path fetches prepay fields, builds a
 * PayReq and hands it to the WeChat app through the api registered in initViewsAndEvents.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AlipayBean;
import com.rennovia.plainclothesnet.bean.WxBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.alipay.H5PayDemoActivity;
import com.rennovia.plainclothesnet.ui.alipay.PayResult;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class ActivityCZ extends BaseActivity {
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.zfb)
    ImageView zfb;
    @BindView(R.id.rl_wx)
    RelativeLayout rl_wx;
    @BindView(R.id.rl_zfb)
    RelativeLayout rl_zfb;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Trimmed amount text from the input; it is only checked for being non-empty before being sent
     * to the server.
     */
    private String price;
    /**
     * Message.what tag that mHandler uses to recognise the Alipay result; it is the only value
     * sent.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order string from the server, stored so the worker thread started in payV2 can read it.
     */
    private String orderInfo;
    /**
     * WeChat API handle, created and registered in initViewsAndEvents; getWx's request depends on
     * it to reach sendReq.
     */
    private IWXAPI api;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    // 绑定布局视图
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cz;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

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

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    // 返回需要加载动画的视图
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);//初始化微信api
        api.registerApp("YOUR_WX_APP_ID");//注册APP
        // Both icons start hidden, so no payment method is selected until a row is tapped.
        zfb.setVisibility(View.GONE);
        wx.setVisibility(View.GONE);
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "充值", -1, "", "");
        registBack();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping a row shows its icon and hides the other, so at most one of the two icons is
            // ever visible.
            case R.id.rl_wx:
                zfb.setVisibility(View.GONE);
                wx.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zfb:
                zfb.setVisibility(View.VISIBLE);
                wx.setVisibility(View.GONE);
                break;
            case R.id.tv_commit:
                price = edt_name.getText().toString().trim();
                if (price.equals("")) {
                    ToastUtils.toast(this, "请输入充值金额");
                    return;
                }
                // Visibility decides the route; with neither icon visible, a non-empty amount
                // still leads to no request and no message.
                if (zfb.getVisibility() == View.VISIBLE) {
                    getZFB(price);
                }
                if (wx.getVisibility() == View.VISIBLE) {
                    getWx(price);
                }
                break;
        }
    }

    private void getZFB(String price) {
        // Requests an Alipay order for the logged-in user id and amount; the no-arg RxSubscriber
        // means no loading dialog, and failures arrive in _onError as the message chosen by
        // RxSubscriber.onError.
        Api.create().apiService.payBalance(ShareprefenceUtil.getLoginUID(this), price)
                .compose(RxHelper.<AlipayBean>handleResult())
                .subscribe(new RxSubscriber<AlipayBean>() {
                    @Override
                    protected void _onNext(AlipayBean res) {
                        // An empty order string is treated as a failed fetch; otherwise it is
                        // stored in orderInfo before payV2 starts.
                        if(!res.getOrderString().equals("")){
                            orderInfo=res.getOrderString();
                            payV2();
                        }else{
                            Toast.makeText(ActivityCZ.this, "获取支付信息失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        Toast.makeText(ActivityCZ.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 支付宝支付业务
     *
     */
    public void payV2() {


        // payV2 only returns its result map once the payment flow has finished, so it runs on a
        // new thread and the result goes back through mHandler instead of touching the UI from
        // here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityCZ.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 处理支付宝支付结果
     *
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The handler is built with the no-arg constructor while the activity is being constructed
        // on the main thread, so it runs on the main looper and may toast and finish the activity.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult(
                            (Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(ActivityCZ.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        // Success closes the recharge screen; failure only toasts and leaves it
                        // open for another try.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(ActivityCZ.this, "支付失败",
                                Toast.LENGTH_SHORT).show();

                    }
                    break;
                }

                // Messages with any other what value are ignored.
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 支付宝H5网页支付Demo
     *
     *
     */
    public void h5Pay(View v) {
        // Opens H5PayDemoActivity, passing the page address under the "url" extra key.
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
            String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }

    private void getWx(String price) {
        // Requests WeChat prepay data for the logged-in user and amount; errors are toasted the
        // same way as on the Alipay path.
        Api.create().apiService.wx(ShareprefenceUtil.getLoginUID(this), price)
                .compose(RxHelper.<WxBean>handleResult())
                .subscribe(new RxSubscriber<WxBean>() {
                    @Override
                    protected void _onNext(WxBean res) {
                        // Each PayReq field is copied from the matching server field, with
                        // packageValue taken from getPackageX.
                        PayReq req = new PayReq();
                        req.appId = res.getAppid();
                        req.partnerId = res.getPartnerid();
                        req.prepayId = res.getPrepayid();
                        req.nonceStr = res.getNoncestr();
                        req.timeStamp = res.getTimestamp();
                        req.packageValue = res.getPackageX();
                        req.sign = res.getSign();
                        isWXAppInstalledAndSupported(req);
                    }

                    @Override
                    protected void _onError(String message) {
                        Toast.makeText(ActivityCZ.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private boolean isWXAppInstalledAndSupported(PayReq req) {

        boolean sIsWXAppInstalledAndSupported;
        // Both the app being installed and its API being supported are required; otherwise the
        // user is asked to install the client and no request is sent.
        sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();

        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(ActivityCZ.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            // sendReq hands the request to the installed WeChat app to complete the payment.
            api.sendReq(req);
        }


        return sIsWXAppInstalledAndSupported;
    }
}
