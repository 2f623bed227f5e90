/*
 * Confirm-order screen for either joining a group buy or buying one item outright, followed by
 * payment through Alipay or WeChat. The extras choose the mode: a nonzero groupId shows the team
 * price and submits through quickBuy, otherwise the nested goods price is shown and quickBuyGood
 * is used. The shipping address comes from addressNow at start-up and from any AddressBean
 * delivered to rxManager under the "AddressBean" key, and submit is refused until that address has
 * a nonzero id. A created order is stored as priceInfos and opens a bottom dialog whose buttons
 * fetch either an Alipay order string or WeChat prepay fields for it. Alipay runs on a worker
 * thread and reports back through handler, which closes the screen on success.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AddressBean;
import com.rennovia.plainclothesnet.bean.AlipayBean;
import com.rennovia.plainclothesnet.bean.GroupBuyInfoBean;
import com.rennovia.plainclothesnet.bean.PriceInfos;
import com.rennovia.plainclothesnet.bean.WxBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxManager;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.alipay.H5PayDemoActivity;
import com.rennovia.plainclothesnet.ui.alipay.PayResult;
import com.rennovia.plainclothesnet.ui.pay.AliPayWindow;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.listener.OnPasswordFinishedListener;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import rx.functions.Action1;

/**
 * 参与团购-确认订单
 */
public class ActivityGroupConfirmOrder extends BaseActivity implements OnPasswordFinishedListener {
    /**
     * Created and registered in initViewsAndEvents; getWx and isWXAppInstalledAndSupported use it
     * later and depend on that set-up having run.
     */
    private IWXAPI api;

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.item_confim_order_head_image)
    ImageView itemConfimOrderHeadImage;
    @BindView(R.id.item_confim_order_head_name_tv)
    TextView itemConfimOrderHeadNameTv;
    @BindView(R.id.item_confim_order_phoneNum)
    TextView itemConfimOrderPhoneNum;
    @BindView(R.id.item_confim_order_head)
    LinearLayout itemConfimOrderHead;
    @BindView(R.id.item_confim_order_head_address_tv)
    TextView itemConfimOrderHeadAddressTv;
    @BindView(R.id.item_confim_order_head_address)
    RelativeLayout itemConfimOrderHeadAddress;
    @BindView(R.id.item_confim_order_head_line)
    View itemConfimOrderHeadLine;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.order_actual_pay)
    TextView orderActualPay;
    @BindView(R.id.order_submit)
    TextView orderSubmit;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Address shown in the header and sent with the order; the address lookup, events on
     * rxManager, or a local AddressBean carrying the order_address prompt text can each replace
     * it, and the last writer wins.
     */
    private AddressBean addressBean;
    /**
     * Nonzero means joining that existing group; 0, which is also the default when the extra is
     * absent, means buying the goods directly.
     */
    private int groupId;
    /**
     * In group mode its top-level goods name, team price and cover image are read; in
     * direct-purchase mode the same data comes from its nested getGoods() object.
     */
    private GroupBuyInfoBean infoBean;
    /**
     * Price text taken from infoBean for display in orderActualPay; the amount actually charged
     * comes from the server in priceInfos.
     */
    private String pay;

    private RxManager rxManager;
    private String uid;
    /**
     * Order returned by quickBuy or quickBuyGood; the payment dialog's buttons read this field
     * when tapped, so it has to be set before doPay opens the dialog.
     */
    private PriceInfos priceInfos;
    private double totalPrice;
    /**
     * Dialog opened by doPay; its own button handlers close it through this field.
     */
    private XXDialog mDialogUtil;
    private AliPayWindow aliPayWindow;
    /**
     * Message code that payV2's worker thread posts and handler matches on.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ActivityGroupConfirmOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success closes the confirm screen; any other status only shows a toast
                        // and leaves the screen open.
                        finish();
                    } else {
                        Toast.makeText(ActivityGroupConfirmOrder.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Signed order string from the orderString request, written on the main thread and read by
     * payV2's worker thread.
     */
    private String orderInfo;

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
        // Without extras, groupId stays 0 and infoBean stays null.
        if (extras == null) {
            return;
        }
        groupId = extras.getInt("groupId", 0);
        infoBean = (GroupBuyInfoBean) extras.getSerializable("infoBean");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_confirm_order;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        initTitle(true, true, false, false, false,
                R.drawable.icon_back_blue, "参与团购", 0, null, null);
        registBack();
        uid = ShareprefenceUtil.getLoginUID(this);
        rxManager = new RxManager();
        // Every AddressBean delivered under this key replaces the current address and rewrites all
        // three header fields; the address submitted is whichever one arrived last.
        rxManager.on("AddressBean", new Action1<AddressBean>() {
            @Override
            public void call(AddressBean bean) {
                addressBean = bean;
                itemConfimOrderHeadAddressTv.setText(addressBean.getArea()+addressBean.getAddress());
                itemConfimOrderHeadNameTv.setText("收货人: "+addressBean.getPerson());
                itemConfimOrderPhoneNum.setText(addressBean.getMobile());
            }
        });

        // The lookup runs asynchronously, so its result may land before or after an rxManager
        // event, and both paths write addressBean.
        getUserAddress();

        // Same groupId split as in onClick: group mode reads fields directly on infoBean, while
        // direct purchase reads them from infoBean.getGoods().
        if (groupId != 0) {
            tvName.setText(infoBean.getGoodsName());
            tvPrice.setText("¥" + infoBean.getTeamPrice());
            Glide.with(mContext).load("http://203.0.113.10:8081" + infoBean.getCoverImg())
                    .asBitmap().placeholder(R.drawable.default_liebiaoxiaotu)
                    .error(R.drawable.default_liebiaoxiaotu)
                    .into(ivPicture);
            pay = infoBean.getTeamPrice();
        } else {
            tvName.setText(infoBean.getGoods().getName());
            tvPrice.setText("¥" + infoBean.getGoods().getPrice());
            Glide.with(mContext).load("http://203.0.113.10:8081" + infoBean.getGoods().getCoverImg())
                    .asBitmap().placeholder(R.drawable.default_liebiaoxiaotu)
                    .error(R.drawable.default_liebiaoxiaotu)
                    .into(ivPicture);
            pay = infoBean.getGoods().getPrice();
        }

        // The price is shown as the text infoBean delivered, only prefixed: a team price of
        // "59.00" appears as "¥59.00".
        orderActualPay.setText("¥" + pay);

    }

    /*获取地址*/
    private void getUserAddress() {
        // Fetches the user's current address; an empty result, or one whose address is null, is
        // replaced by a new AddressBean whose address text is the order_address prompt, so the
        // header asks the user to pick an address.
        Api.create().userService.addressNow(uid)
                .compose(RxHelper.<AddressBean>handleResult())
                .subscribe(new RxSubscriber<AddressBean>() {
                    @Override
                    protected void _onNext(AddressBean bean) {
                        if (bean != null && bean.getAddress() != null) {
                            addressBean = bean;
                        } else {
                            addressBean = new AddressBean();
                            addressBean.setArea("");
                            addressBean.setAddress(getString(R.string.order_address));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Any address already present, for example from an rxManager event, is
                        // kept as the same object, and only its area and address text are
                        // overwritten.
                        if (addressBean == null) {
                            addressBean = new AddressBean();
                        }
                        addressBean.setArea("");
                        addressBean.setAddress(getString(R.string.order_address));
                    }

                    @Override
                    public void onCompleted() {
                        // Copies the final addressBean into the header after _onNext; the receiver
                        // line is only rewritten when a person is present, so a prompt-only
                        // address leaves it unchanged.
                        if (addressBean != null) {
                            itemConfimOrderHeadAddressTv.setText(addressBean.getArea() + addressBean.getAddress());
                            itemConfimOrderPhoneNum.setText(addressBean.getMobile());
                            if (addressBean.getPerson() != null) {
                                itemConfimOrderHeadNameTv.setText("收货人: " + addressBean.getPerson());
                            }
                        }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shared handler for the address row and the submit button; the view binder also routes both
     * views' debounced listeners here.
     */
    @OnClick({R.id.item_confim_order_head_address, R.id.order_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_confim_order_head_address:
                readyGo(ActivityManagerAddress.class);
                break;
            case R.id.order_submit:
                // An address with id 0, or no address at all, counts as missing, so the
                // order_address prompt is shown as a toast and nothing is submitted.
                if (addressBean == null || addressBean.getAddressId() == 0) {
                    ToastUitl.showLong(getString(R.string.order_address));
                    return;
                }

                // Returns without submitting when Utils.isFastClick(500L) returns true, so rapid
                // repeat taps do not send a second order request.
                if (Utils.isFastClick(500L)) {
                    return;
                }

                if (groupId != 0) {
                    quickBuy();
                } else {
                    quickBuyGood();
                }

                break;
        }
    }

    /*一键购买*/
    private void quickBuyGood() {
        // Creates an order for infoBean's goods at the chosen address; a non-null PriceInfos
        // result is stored and opens the payment dialog, while a null result does nothing.
        Api.create().apiService.quickBuyGood(uid, infoBean.getGoodsId(), addressBean.getAddressId())
                .compose(RxHelper.<PriceInfos>handleResult())
                .subscribe(new RxSubscriber<PriceInfos>() {
                    @Override
                    protected void _onNext(PriceInfos bean) {
                        if (bean != null) {
                            priceInfos = bean;
                            totalPrice = bean.getTotalPrice();
                            doPay();

                            ToastUitl.showLong("订单提交成功");

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }

                });
    }

    /*一键参团*/
    private void quickBuy() {
        // Joins group groupId with the chosen address; from the result onward it behaves exactly
        // like quickBuyGood.
        Api.create().apiService.quickBuy(uid, groupId, addressBean.getAddressId())
                .compose(RxHelper.<PriceInfos>handleResult())
                .subscribe(new RxSubscriber<PriceInfos>() {
                    @Override
                    protected void _onNext(PriceInfos bean) {
                        if (bean != null) {
                            priceInfos = bean;
                            totalPrice = bean.getTotalPrice();
                            doPay();

                            ToastUitl.showLong("订单提交成功");

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }

                });
    }
    private void doPay() {
        // Builds a full-width bottom dialog from pay_type_no_yu; each payment button passes the
        // priceInfos field as it stands at tap time and then closes the dialog.
        mDialogUtil = new XXDialog(this, R.layout.pay_type_no_yu) {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        holder.getView(R.id.tv_balance).setOnClickListener(new View.OnClickListener() {
                            //去支付
                            @Override
                            public void onClick(View v) {
                                // A tap rejected by isFastClick leaves the dialog open and starts
                                // no payment request.
                                if (Utils.isFastClick(500)) {
                                    return;
                                }
                                getZFB(priceInfos);

                                mDialogUtil.dismiss();
                            }
                        });
                        holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogUtil.dismiss();
                            }
                        });
                        holder.getView(R.id.wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getWx(priceInfos);
                                mDialogUtil.dismiss();
                            }
                        });

                    }
                }.fromBottom().fullWidth().showDialog();
    }
    private void getZFB(PriceInfos bean) {
        // Requests a signed Alipay order string for this order number, sending the amount as the
        // text form of bean.getPay().
        Api.create().apiService.orderString(bean.getOrderNo(),String.valueOf(bean.getPay()))
                .compose(RxHelper.<AlipayBean>handleResult())
                .subscribe(new RxSubscriber<AlipayBean>() {
                    @Override
                    protected void _onNext(final AlipayBean res) {
                        // An empty order string shows a failure toast instead of starting the
                        // Alipay flow.
                        if(!res.getOrderString().equals("")) {
                          orderInfo = res.getOrderString();
                            payV2(); //调起支付


                        }else {

                        Toast.makeText(ActivityGroupConfirmOrder.this, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                    }

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }

                });
    }


    /**
     * 支付宝支付业务
     */
    public void payV2() {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread; its
        // result map travels back as an SDK_PAY_FLAG message to handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityGroupConfirmOrder.this);
                // The true argument asks the SDK to show its own loading indicator while it
                // prepares the payment.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付，结果通过 handler 返回
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * Launches H5PayDemoActivity and passes the page to load in the "url" extra.
     */
    public void h5Pay(View v) {
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }


    private void getWx(PriceInfos bean) {
        // Fetches WeChat prepay fields for the order and copies each one into a PayReq, which is
        // sent only if the WeChat client can accept it.
        Api.create().apiService.wechat(bean.getOrderNo())
                .compose(RxHelper.<WxBean>handleResult())
                .subscribe(new RxSubscriber<WxBean>() {
                    @Override
                    protected void _onNext(final WxBean res) {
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
                        ToastUitl.showLong(message);
                    }

                });
    }
    private boolean isWXAppInstalledAndSupported(final PayReq req) {

        // Requires both that the WeChat client is installed and that it supports this API; if
        // either check fails, only a toast is shown.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.isWXAppSupportAPI();

        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(ActivityGroupConfirmOrder.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        }else{
            // sendReq passes the request to the WeChat client; nothing in this class waits for or
            // handles the payment outcome.
            api.sendReq(req);
        }

        return sIsWXAppInstalledAndSupported;
    }

    @Override
    public void onFinish(String password) {

    }
}
