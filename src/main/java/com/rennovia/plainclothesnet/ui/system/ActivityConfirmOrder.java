/*
 * Confirms an order and takes payment for it, either for one item bought directly (intent extra
 * "orderInfo") or for a set of cart entries (extra "orderInfos"). It first asks the server for a
 * price (quickCalc, or getUserAddress followed by cartCalc), then iniView builds the list and its
 * address header. RxManager listeners update the address, invoice and coupon state while the
 * screen is open. Submitting calls quickBuy or cartBuy, whose response replaces priceInfos. doPay
 * then offers Alipay, WeChat or balance payment, and the cart flag it stores is read later by
 * onFinish.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AddressBean;
import com.rennovia.plainclothesnet.bean.AlipayBean;
import com.rennovia.plainclothesnet.bean.Bill;
import com.rennovia.plainclothesnet.bean.CartListBean;
import com.rennovia.plainclothesnet.bean.OrderInfos;
import com.rennovia.plainclothesnet.bean.PriceInfos;
import com.rennovia.plainclothesnet.bean.ShopCartBean;
import com.rennovia.plainclothesnet.bean.WxBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxManager;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.ActivityManagerAddress;
import com.rennovia.plainclothesnet.ui.activity.DiscountCoupon;
import com.rennovia.plainclothesnet.ui.activity.PayPwdActivity;
import com.rennovia.plainclothesnet.ui.alipay.H5PayDemoActivity;
import com.rennovia.plainclothesnet.ui.alipay.PayResult;
import com.rennovia.plainclothesnet.ui.pay.AliPayWindow;
import com.rennovia.plainclothesnet.ui.system.adapter.AdapterConfirmOrder;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.listener.OnPasswordFinishedListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Receives the result of the balance-payment password window through onFinish, which the window
 * calls once the user has entered the password.
 */
public class ActivityConfirmOrder extends BaseActivity implements OnPasswordFinishedListener {
    private String TAG = "ActivityConfirmOrder";
    /**
     * Value of Message.what that payV2 sends and that the handler checks to recognise an Alipay
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private XXDialog mDialogUtil;
    private Handler mHandler;
    private RxManager rxManager;
    private TextView addressDetail;
    private TextView orderName;
    private TextView orderPhone;
    private AddressBean addressBean;
    private AdapterConfirmOrder adapterOrder;
    private PriceInfos priceInfos;
    /**
     * Per-shop groups taken from the cart intent extra; used only to build cartIds.
     */
    private List<ShopCartBean> cartList;
    private CartListBean goodsInfosBean;
    private OrderInfos orderInfos;
    /**
     * Set when the screen was opened from the cart; orderInfos is set instead for a direct
     * purchase, and submitOrder picks its branch by which one is non-null.
     */
    private OrderInfos cartInfos;
    private String uid;
    private Bill bill;
    private TextView textBill;
    private String goodsNote;
    private String couponIds;
    /**
     * Cart ids of every item in every shop, joined by commas; stays null until the first id is
     * appended.
     */
    private String cartIds;
    private IWXAPI api;
    private String orderInfo;
    /**
     * Non-empty when the intent carries a "point" extra; it marks the order as an exchange that
     * shows a payable amount of 0.
     */
    private String point = "";

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_order;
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
        // The WeChat API must be registered here before isWXAppInstalledAndSupported can send a
        // PayReq through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "确认订单", -1, null, null);
        registBack();
        rxManager = new RxManager();
        bill = new Bill();
        orderInfos = (OrderInfos) getIntent().getSerializableExtra("orderInfo");
        cartInfos = (OrderInfos) getIntent().getSerializableExtra("orderInfos");
        Log.e(TAG, "initViewsAndEvents:orderInfos " + orderInfos);
        Log.e(TAG, "initViewsAndEvents:cartInfos " + cartInfos);
        uid = ShareprefenceUtil.getLoginUID(this);
        if (orderInfos != null) {
            // A direct purchase uses only the first item of the first shop for pricing and buying.
            goodsInfosBean = orderInfos.getOrderList().get(0).getCartList().get(0);
            addressBean = orderInfos.getAddressBean();
            quickCalc();
        } else {
            cartList = cartInfos.getOrderList();
            // Flattens the ids over all shops, for example shops holding carts 3,5 and 8 give
            // "3,5,8", which cartCalc and cartBuy send as they are.
            for (int i = 0; i < cartList.size(); i++) {
                for (CartListBean cartListBean : cartList.get(i).getCartList()) {
                    if (cartIds == null) {
                        cartIds = cartListBean.getCartId() + "";
                    } else {
                        cartIds += "," + cartListBean.getCartId();
                    }
                }
            }
            // The cart price is requested only after the address call completes, because
            // getUserAddress calls cartCalc from onCompleted.
            getUserAddress();
        }
        // A non-empty point switches type to 1, which quickBuy sends to the server and which makes
        // a successful purchase finish the screen instead of opening the payment dialog.
        if (getIntent().hasExtra("point")) {
            point = getIntent().getStringExtra("point");
            if (!point.equals("")) {
                type = 1;
            }
        }
        // Replaces the delivery address when another screen posts one and redraws the header; the
        // header TextViews exist only after initHead has run.
        rxManager.on("AddressBean", new Action1<AddressBean>() {
            @Override
            public void call(AddressBean addressBean1) {
                addressBean = addressBean1;
                addressDetail.setText(addressBean.getArea() + addressBean.getAddress());
                orderName.setText("收货人: " + addressBean.getPerson());
                orderPhone.setText(addressBean.getMobile());
            }
        });
        // The new invoice choice is kept for the buy request and shown in textBill, which is the
        // view the adapter handed over in on2Bill. For example, isBill 1 with billType "2" and
        // content "office" shows "单位-office".
        rxManager.on("bill", new Action1<Bill>() {
            @Override
            public void call(Bill bill1) {
                bill = bill1;
                Log.e(TAG, "call: " + bill.toString());
                if (bill.getIsBill() == 0) {
                    textBill.setText("不开具发票");
                } else {
                    String title = "个人";
                    if ("2".equals(bill.getBillType())) {
                        title = "单位";
                    }
                    textBill.setText(title + "-" + bill.getBillContent());
                }
            }
        });
        // The payable amount is recomputed from the last calculated pay minus every shop's coupon
        // discount, and is forced to 0 when a point is set.
        rxManager.on("COUPON", new Action1<OrderInfos>() {
            @Override
            public void call(OrderInfos order) {
                adapterOrder.replaceAll(order.getOrderList());
                // Starts each time from the calculated pay, so repeated coupon events do not stack
                // discounts: pay 100 with shop discounts 10 and 5 shows 85.00.
                double price = priceInfos.getPay();
                for (ShopCartBean shopCartBean : order.getOrderList()) {
                    if (!point.equals("")) {
                        price = 0;
                    } else {
                        price = price - shopCartBean.getCoupons().getDiscount();
                    }
                }
                orderActualPay.setText("¥" + Utils.formatMoney(price));
            }
        });
    }

    /**
     * Loads the user's current address. When there is none, or the request fails, it falls back to
     * a bean whose text is the prompt string and whose area is empty, so the header still shows
     * something.
     */
    private void getUserAddress() {
        Api.create().userService.addressNow(uid).compose(RxHelper.<AddressBean>handleResult()).subscribe(new RxSubscriber<AddressBean>() {
            @Override
            protected void _onNext(AddressBean res) {
                if (res != null && res.getAddress() != null) {
                    addressBean = res;
                } else {
                    addressBean = new AddressBean();
                    addressBean.setArea("");
                    addressBean.setAddress(getString(R.string.order_address));
                }
            }

            @Override
            protected void _onError(String message) {
                // On error the existing bean, if any, is overwritten with the prompt text rather
                // than replaced, so any address id it already held is kept.
                if (addressBean == null) {
                    addressBean = new AddressBean();
                }
                addressBean.setArea("");
                addressBean.setAddress(getString(R.string.order_address));
            }

            @Override
            public void onCompleted() {
                cartCalc();
            }
        });
    }

    /**
     * Prices a direct purchase from the goods id and quantity, then builds the list from
     * orderInfos once the price is known.
     */
    private void quickCalc() {
        Api.create().apiService.quickCalc(goodsInfosBean.getGoodsId(), goodsInfosBean.getTotal(), null).compose(RxHelper.<PriceInfos>handleResult()).subscribe(new RxSubscriber<PriceInfos>() {
            @Override
            protected void _onNext(PriceInfos res) {
                priceInfos = res;
                iniView(orderInfos);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.toast(ActivityConfirmOrder.this, message);
            }
        });
    }

    /**
     * Prices the cart order from the joined cart ids, then builds the list from cartInfos.
     */
    private void cartCalc() {
        Log.e(TAG, "cartCalc: " + cartIds);
        Api.create().apiService.cartCalc(cartIds, null).compose(RxHelper.<PriceInfos>handleResult()).subscribe(new RxSubscriber<PriceInfos>() {
            @Override
            protected void _onNext(PriceInfos res) {
                priceInfos = res;
                iniView(cartInfos);
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showLong(message);
            }
        });
    }

    /**
     * Shows the payable amount, adds the address header, and creates the adapter with the shop
     * groups and the point value. It runs from each successful price response and adds one more
     * header on every call.
     */
    private void iniView(OrderInfos infos) {
        if (!point.equals("")) {
            orderActualPay.setText("¥0.00");
        } else {
            orderActualPay.setText("¥" + Utils.formatMoney(priceInfos.getPay()));//初始价格
        }
        View view = View.inflate(this, R.layout.item_confirm_order_head, null);
        recyclerView.addHeaderView(initHead(view));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterOrder = new AdapterConfirmOrder(this, infos.getOrderList(), point);
        recyclerView.setAdapter(adapterOrder);
        // The adapter reports invoice and coupon taps back here; the empty onEditChanged means
        // note edits are read from the adapter data only at submit time.
        adapterOrder.setOnClickListener(new AdapterConfirmOrder.onClickListener() {
            @Override
            public void onEditChanged(Editable s, ShopCartBean infos) {

            }

            @Override
            public void on2Bill(TextView textView) {
                // Keeps the tapped invoice TextView so the "bill" listener can write the chosen
                // invoice into it when the invoice screen posts back.
                textBill = textView;
                Intent intent = new Intent(ActivityConfirmOrder.this, ActivityInvoiceInfo.class);
                intent.putExtra("bill", bill);
                startActivity(intent);
            }

            @Override
            public void on2Coupon(View v, int position) {
                Intent intent = new Intent(ActivityConfirmOrder.this, DiscountCoupon.class);
                // The coupon screen gets the cart infos when present, otherwise the
                // direct-purchase infos, plus the tapped shop position; its result comes back
                // through the "COUPON" listener.
                intent.putExtra("CouponInfos", cartInfos == null ? orderInfos : cartInfos);
                intent.putExtra("COUPONPOSITION", position);
                if (orderInfos != null || cartInfos != null) {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Finds the header views, fills them from addressBean when one is already loaded, and makes
     * the address area open the address manager.
     */
    private View initHead(View view) {
        RelativeLayout addressContent = (RelativeLayout) view.findViewById(R.id.item_confim_order_head_address);
        addressDetail = (TextView) view.findViewById(R.id.item_confim_order_head_address_tv);
        orderName = (TextView) view.findViewById(R.id.item_confim_order_head_name_tv);
        orderPhone = (TextView) view.findViewById(R.id.item_confim_order_phoneNum);
        if (addressBean != null) {
            addressDetail.setText(addressBean.getArea() + addressBean.getAddress());
            orderPhone.setText(addressBean.getMobile());
            if (addressBean.getPerson() != null) {
                orderName.setText("收货人: " + addressBean.getPerson());
            }
        }
        addressContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(ActivityManagerAddress.class);
            }
        });
        return view;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_submit:
                submitOrder();
                break;
        }
    }

    /**
     * Refuses to submit without an address id other than 0, which also covers the placeholder
     * beans from getUserAddress. Clicks within 500 ms of the previous one are ignored to avoid
     * duplicate orders.
     */
    private void submitOrder() {
        Log.e(TAG, "cartBuy: " + cartIds);
        if (addressBean != null && addressBean.getAddressId() != 0) {
            if (!Utils.isFastClick(500L)) {
                if (orderInfos != null) {
                    quickBuy();
                } else if (cartInfos != null) {
                    cartBuy();
                }
            }
        } else {
            ToastUitl.showLong(getString(R.string.order_address));
        }
    }

    /**
     * Builds per-shop notes and coupon ticket ids as "buid:value" joined by "|", for example shop
     * 7 note "a" and shop 9 note "b" give "7:a|9:b". Both are reset to null first so a second
     * submit does not append to the previous strings.
     */
    private void cartBuy() {
        goodsNote = null;
        couponIds = null;
        for (ShopCartBean shopCartBean : adapterOrder.getData()) {
            if (shopCartBean.getNote() != null) {
                goodsNote = goodsNote == null ? (shopCartBean.getBuid() + ":" + shopCartBean.getNote()) : goodsNote + "|" + (shopCartBean.getBuid() + ":" + shopCartBean.getNote());
            }
            if (shopCartBean.getCoupons().getUserTicketId() != null) {
                couponIds = couponIds == null ? (shopCartBean.getBuid() + ":" + shopCartBean.getCoupons().getUserTicketId()) : couponIds + "|" + (shopCartBean.getBuid() + ":" + shopCartBean.getCoupons().getUserTicketId());
            }
        }
        Log.e(TAG, "cartBuy: " + couponIds);
        Api.create().apiService.cartBuy(uid, cartIds, bill.getIsBill(), bill.getBillType(), bill.getBillTitle(), bill.getBillContent(), couponIds, addressBean.getAddressId(), goodsNote)
                .compose(RxHelper.<PriceInfos>handleResult()).subscribe(new RxSubscriber<PriceInfos>() {
            @Override
            protected void _onNext(PriceInfos res) {
                priceInfos = res;
                // The new cart number is stored on the app user and posted on RxBus under "cartNo"
                // before payment starts, so other listeners see the changed cart.
                MyApplication.getApp().getAppUser2().setCartNo(priceInfos.getCartNo());
                RxBus.getInstance().post("cartNo", priceInfos.getCartNo());
                doPay(true);
                ToastUitl.showLong("订单提交成功");
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showLong(message);
            }
        });
    }

    /**
     * Shows the bottom payment sheet for the order in priceInfos. isCart is copied into the cart
     * field because onFinish, which runs later from the password window, needs it.
     */
    private void doPay(final Boolean isCart) {
        cart = isCart;
        mDialogUtil = new XXDialog(this, R.layout.pay_type) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                dialogViewHolder.getView(R.id.tv_balance).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isFastClick(500L)) {
                            // The debounce here guards against requesting two Alipay order strings
                            // from a double tap.
                            getZFB(priceInfos);
                            mDialogUtil.dismiss();
                        }
                    }
                });
                dialogViewHolder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogUtil.dismiss();
                    }
                });
                dialogViewHolder.getView(R.id.wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWx(priceInfos);
                        mDialogUtil.dismiss();
                    }
                });
                dialogViewHolder.getView(R.id.ye).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Balance payment needs a payment password; without one the user is sent
                        // to PayPwdActivity.
                        if (!Utils.isEmpty(MyApplication.getApp().appUser.getPayWord())) {
                            if (!Utils.isEmpty(MyApplication.getApp().appUser.getPayWord())) {
                                // The value from ShareprefenceUtil.getAddress works as an amount
                                // limit. When it is empty, or the pay exceeds it, the password
                                // window is shown; otherwise balancePay runs directly. For
                                // example, a limit of "200" and a pay of 150 skip the password,
                                // while a pay of 250 asks for it.
                                if (!ShareprefenceUtil.getAddress(ActivityConfirmOrder.this).equals("")) {
                                    if (priceInfos.getPay() > Double.parseDouble(ShareprefenceUtil.getAddress(ActivityConfirmOrder.this))) {
                                        aliPayWindow = new AliPayWindow(ActivityConfirmOrder.this);
                                        aliPayWindow.setOnPasswordFinishedListener(ActivityConfirmOrder.this);
                                        aliPayWindow.show(llParent);
                                    } else {
                                        balancePay(isCart, priceInfos);
                                    }
                                } else {
                                    aliPayWindow = new AliPayWindow(ActivityConfirmOrder.this);
                                    aliPayWindow.setOnPasswordFinishedListener(ActivityConfirmOrder.this);
                                    aliPayWindow.show(llParent);
                                }
                            } else {
                                readyGo(PayPwdActivity.class);
                            }
                        } else {
                            readyGo(PayPwdActivity.class);
                        }
                        mDialogUtil.dismiss();
                    }
                });
            }
        }.fromBottom().fullWidth().showDialog();
    }

    /**
     * A direct purchase has a single shop group, so only the first row's note and coupon ticket
     * are sent, with type telling the server whether this is a point exchange.
     */
    private void quickBuy() {
        goodsNote = adapterOrder.getData().get(0).getNote();
        couponIds = adapterOrder.getData().get(0).getCoupons().getUserTicketId();
        Api.create().apiService.quickBuy(uid, goodsInfosBean.getGoodsId(), goodsInfosBean.getTotal(), goodsInfosBean.getColor(),
                bill.getIsBill(), bill.getBillType(), bill.getBillTitle(), bill.getBillContent(), couponIds,
                addressBean.getAddressId(), goodsNote, type).compose(RxHelper.<PriceInfos>handleResult()).
                subscribe(new RxSubscriber<PriceInfos>() {
                    @Override
                    protected void _onNext(PriceInfos res) {
                        priceInfos = res;
                        if(type==1){
                            ToastUtils.toast(ActivityConfirmOrder.this,"兑换成功");
                            finish();
                        }else {
                            doPay(false);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void balancePay(Boolean isCart, PriceInfos priceInfos) {
        // A cart order is paid by its order number and a direct order by its id; the other
        // argument is sent as null. The screen finishes in onCompleted, after a successful
        // payment.
        Api.create().apiService.balancePay(isCart ? null : priceInfos.getId() + "", "4", isCart ? priceInfos.getOrderNo() : null).
                compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
            @Override
            protected void _onNext(Object o) {
                ToastUitl.showLong("支付成功");
                mDialogUtil.dismiss();
            }

            @Override
            protected void _onError(String message) {
                mDialogUtil.dismiss();
                ToastUitl.showLong(message);
            }


            @Override
            public void onCompleted() {
                finish();
            }
        });
    }

    /**
     * Receives the Alipay result on the main thread, since payV2 runs the SDK call on a background
     * thread and posts the result map here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ActivityConfirmOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivityConfirmOrder.this,"支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server for a signed Alipay order string for this order number and amount; an empty
     * string stops before the SDK is called.
     */
    private void getZFB(final PriceInfos priceInfos) {
        Api.create().apiService.orderString(priceInfos.getOrderNo(), String.valueOf(priceInfos.getPay())).compose(RxHelper.<AlipayBean>handleResult()).
                subscribe(new RxSubscriber<AlipayBean>() {
                    @Override
                    protected void _onNext(AlipayBean res) {
                        if (!res.getOrderString().equals("")) {
                            orderInfo = res.getOrderString();
                            payV2();
                        } else {
                            Toast.makeText(ActivityConfirmOrder.this, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);

                    }
                });
    }

    /**
     * PayTask.payV2 blocks until the user leaves the payment flow, so it runs on a new thread and
     * hands its result to the handler with SDK_PAY_FLAG.
     */
    public void payV2() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityConfirmOrder.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * h5支付演示
     */
    public void h5Pay(View v) {
        // Opens the H5 payment screen with a fixed page passed under the "url" extra.
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";

        extras.putString("url", url);

        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Copies the server's prepay fields into a WeChat PayReq; the request is sent only if WeChat
     * is installed and supports the API.
     */
    private void getWx(PriceInfos bean) {
        Api.create().apiService.wechat(bean.getOrderNo()).compose(RxHelper.<WxBean>handleResult()).subscribe(new RxSubscriber<WxBean>() {
            @Override
            protected void _onNext(WxBean res) {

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

    /**
     * Tells the user to install WeChat when the check fails, and returns the result of the check.
     */
    private boolean isWXAppInstalledAndSupported(PayReq req) {

        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.isWXAppSupportAPI();

        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            api.sendReq(req);
        }

        return sIsWXAppInstalledAndSupported;
    }

    /**
     * Password window opened by the balance option; onFinish dismisses it after the password is
     * verified.
     */
    private AliPayWindow aliPayWindow;
    /**
     * Whether the pending balance payment is for a cart order; doPay sets it and onFinish reads
     * it.
     */
    private boolean cart;

    /**
     * Verifies the entered password with the server for the logged-in user. Only on success does
     * it close the window and pay from the balance, using the priceInfos returned by the buy
     * request.
     */
    @Override
    public void onFinish(String password) {
        Api.create().apiService.payWord(ShareprefenceUtil.getLoginUID(this), password).compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>(this, false) {
            @Override
            protected void _onNext(Object res) {
                aliPayWindow.dismiss();
                balancePay(cart, priceInfos);
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showLong(message);
            }
        });
    }

    /**
     * These views are bound by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.order_actual_pay)
    TextView orderActualPay;
    @BindView(R.id.order_submit)
    TextView orderSubmit;
    @BindView(R.id.activity_confirm_order_recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private int type = 0; // 1 when a point is given
}
