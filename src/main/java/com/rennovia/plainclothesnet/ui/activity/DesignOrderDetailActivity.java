/*
 * Shows one design order passed in as a serialized list item and, depending on its status, lets
 * the user open stage pictures, pay, confirm acceptance or leave a review. initViewsAndEvents
 * builds the loading dialog, labels the action button from the list item, and starts a fetch whose
 * result mHandler stores in mBean and renders. Picture rows need mBean, while the action button
 * branches on mItem's status. Payment results come back through a second Handler, and a balance
 * payment may first ask for a password in AliPayWindow, which is reported through onFinish.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AlipayBean;
import com.rennovia.plainclothesnet.bean.DesignOrderDetailBean;
import com.rennovia.plainclothesnet.bean.DesignOrderListBean;
import com.rennovia.plainclothesnet.bean.WxBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.alipay.H5PayDemoActivity;
import com.rennovia.plainclothesnet.ui.alipay.PayResult;
import com.rennovia.plainclothesnet.ui.pay.AliPayWindow;
import com.rennovia.plainclothesnet.utils.DisplayUtil;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.listener.OnPasswordFinishedListener;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.Map;

public class DesignOrderDetailActivity extends BaseActivity implements OnPasswordFinishedListener {

    @BindView(R.id.cb_pingmian)
    TextView mCbPingmian;
    @BindView(R.id.rl_pingmian)
    RelativeLayout mRlPingmian;
    @BindView(R.id.cb_towpics)
    TextView mCbTowpics;
    @BindView(R.id.rl_towpics)
    RelativeLayout mRlTowpics;
    @BindView(R.id.cb_fourpics)
    TextView mCbFourpics;
    @BindView(R.id.rl_fourpics)
    RelativeLayout mRlFourpics;
    @BindView(R.id.cb_shigongtu)
    TextView mCbShigongtu;
    @BindView(R.id.rl_shigongtu)
    RelativeLayout mRlShigongtu;
    @BindView(R.id.ll_xiaoguotu)
    LinearLayout mLlXiaoguotu;
    @BindView(R.id.btn_commit)
    RelativeLayout mBtnCommit;
    @BindView(R.id.tv_needpay)
    TextView mTvNeedpay;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_fukuan)
    Button mBtnFukuan;
    /**
     * Order read from the "item" extra. Its status drives the action button, and its id, order
     * number and price feed the server calls.
     */
    private DesignOrderListBean mItem;
    private XXDialog mDialogUtil;
    private Handler mHandler;
    /**
     * Stays null until the detail fetch succeeds, and it is assigned only in mHandler.
     */
    private DesignOrderDetailBean mBean;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_gongsi)
    TextView tv_gongsi;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_house_v)
    TextView tv_house_v;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order_yunfei)
    TextView tv_order_yunfei;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Shown by getVerification and dismissed either by mHandler or by the fetch's error path.
     */
    private ZLoadingDialog dialog;
    /**
     * Created anew each time a balance payment needs a password, and onFinish dismisses it after
     * the password is accepted.
     */
    private AliPayWindow aliPayWindow;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The cast requires the extra to be a DesignOrderListBean, and initViewsAndEvents reads
        // mItem.getId() right away, so this extra has to be present.
        mItem = (DesignOrderListBean) extras.getSerializable("item");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acticity_design_order_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() { dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setLoadingColor(getResources().getColor(R.color.deepskyblue))
                .setHintText("Loading...");
        // The same id is used for registration here, and api is later used by
        // isWXAppInstalledAndSupported to check the app and send the pay request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, getResources().getString(R.string.order_detail), 0, "", "");
        registBack();
        // Starts the detail fetch, and a successful result comes back to mHandler below as a
        // message whose what is 1.
        getVerification(mItem.getId()+"");
        initThisView();
        // The no-argument Handler runs on the looper of the thread that creates it, the activity's
        // main thread, so the view updates inside it are allowed.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    mBean = (DesignOrderDetailBean) msg.obj;
                    tv_order.setText(mBean.getOrderNo());
                    // Keeps only the first 16 characters of the creation time, so the server
                    // string has to be at least that long or substring throws.
                    tv_time.setText(mBean.getCreateTime().substring(0,16));
                    tv_pay_type.setText(mBean.getPact() );
                    tv_gongsi.setText(mBean.getBname());//设计公司
                    tv_address.setText(mBean.getAddress());//地址
                    tv_house_v.setText(mBean.getSize() + "㎡");//面积
                    // Joins five room counts with their room-type suffixes, so counts 3, 2, 1, 2,
                    // 1 give 3室2厅1厨2卫1阳台.
                    tv_order_money.setText(mBean.getShi() + "室" + mBean.getTing() + "厅" +
                            mBean.getChu() + "厨" + mBean.getWei() + "卫" + mBean.getYang() + "阳台");//户型
                    tv_order_yunfei.setText(mBean.getStyle());//风格
                    mTvMoney.setText("￥"+mBean.getPrice());
                    // Status codes 0 to 3 each set their own label, and any other value leaves
                    // whatever text the layout had.
                    if(mBean.getStatus() == 0){
                        order_status.setText("未付款");
                    }

                    if(mBean.getStatus() == 1){
                        order_status.setText("进行中");
                    }

                    if(mBean.getStatus() == 2){
                        order_status.setText("已完成");
                    }

                    if(mBean.getStatus() == 3){
                        order_status.setText("已评价");
                    }

                    // Stages are cumulative: stage 3 reveals mCbPingmian, mCbTowpics and
                    // mCbFourpics and leaves mCbShigongtu as the layout set it.
                    if (mBean.getStage() >= 1) {
                        mCbPingmian.setVisibility(View.VISIBLE);
                    }
                    if (mBean.getStage() >= 2) {
                        mCbTowpics.setVisibility(View.VISIBLE);
                    }
                    if (mBean.getStage() >= 3) {
                        mCbFourpics.setVisibility(View.VISIBLE);
                    }
                    if (mBean.getStage() >= 4) {
                        mCbShigongtu.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for any message, not only what 1, so the loading dialog always closes once
                // a message arrives.
                dialog.dismiss();
            }
        };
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

    /**
     * Shows the loading dialog and requests the order detail. A non-null result is posted to
     * mHandler, while a null result posts nothing, so the dialog stays up.
     */
    private void getVerification(String id) {
        dialog.show();
        Api.create().apiService.getDesignOrderdetailinfo(id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<DesignOrderDetailBean>() {
                    @Override
                    protected void _onNext(DesignOrderDetailBean beam) {
                        if (beam != null) {
                            // Message.obtain takes a pooled message, and routing the bean through
                            // mHandler keeps all rendering in handleMessage.
                            final Message msg = Message.obtain();
                            msg.obj = beam;
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the dialog is dismissed here, because mHandler never receives
                        // a message.
                        dialog.dismiss();
                        ToastUtils.toast(DesignOrderDetailActivity.this, message);
                    }
                });

    }

    @OnClick({R.id.rl_pingmian, R.id.rl_towpics, R.id.rl_fourpics, R.id.rl_shigongtu, R.id.btn_fukuan})
    public void onClick(View view) {
        Bundle bundle;
        if (mBean == null && view.getId() != R.id.btn_fukuan) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_pingmian:
                bundle = new Bundle();
                bundle.putString("pm", mBean.getImgPm());
                bundle.putInt("key",0);
                readyGo(DesignOrderDetailPicsActivity.class, bundle);
                break;
            case R.id.rl_towpics:
                bundle = new Bundle();
                bundle.putString("towpics", mBean.getImgTwo());
                bundle.putInt("key",1);
                readyGo(DesignOrderDetailPicsActivity.class, bundle);
                break;
            case R.id.rl_fourpics:
                bundle = new Bundle();
                bundle.putString("fourpics", mBean.getImgFour());
                bundle.putInt("key",2);
                readyGo(DesignOrderDetailPicsActivity.class, bundle);
                break;
            case R.id.rl_shigongtu:
                bundle = new Bundle();
                bundle.putString("sg", mBean.getImgSg());
                bundle.putInt("key",3);
                readyGo(DesignOrderDetailPicsActivity.class, bundle);
                break;
            case R.id.btn_fukuan:
                doSomeThing_btn();
                break;
            default:
                break;
        }
    }

    /**
     * Branches on the list item's status rather than mBean's. Status 0 opens a bottom sheet of
     * payment choices, 1 asks to confirm the current stage, and 2 opens the review screen. Status
     * 3 and any other value do nothing.
     */
    private void doSomeThing_btn() {
        switch (mItem.getStatus()) {
            case 0:
                // The pay_type layout must contain the cancel, tv_balance, wx and ye views.
                // tv_balance starts getZFB, wx starts getWx and ye starts the balance path, and
                // each choice closes the sheet.
                mDialogUtil = new XXDialog(this, R.layout.pay_type) {
                    @Override
                    public void convert(DialogViewHolder dialogViewHolder) {
                        dialogViewHolder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogUtil.dismiss();
                            }
                        });
                        dialogViewHolder.getView(R.id.tv_balance).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getZFB(mItem);
                                mDialogUtil.dismiss();
                            }
                        });
                        dialogViewHolder.getView(R.id.wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getWx(mItem);
                                mDialogUtil.dismiss();
                            }
                        });
                        dialogViewHolder.getView(R.id.ye).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without a pay password the user is sent to PayPwdActivity. With
                                // one, the value from ShareprefenceUtil.getAddress is compared
                                // with the price: if that value is empty or the price exceeds it,
                                // the password window appears, otherwise onZf pays at once. For
                                // example, a price of 500 against 300 asks for the password, while
                                // 200 pays directly.
                                if (!Utils.isEmpty(MyApplication.getApp().appUser.getPayWord())) {
                                    if(!ShareprefenceUtil.getAddress(DesignOrderDetailActivity.this).equals("")){
                                        // Both strings go through parseDouble, so a non-numeric
                                        // price or stored value throws NumberFormatException here.
                                        if(Double.parseDouble(mItem.getPrice())>Double.parseDouble(ShareprefenceUtil.getAddress(DesignOrderDetailActivity.this))){
                                            aliPayWindow = new AliPayWindow(DesignOrderDetailActivity.this);
                                            aliPayWindow.setOnPasswordFinishedListener(DesignOrderDetailActivity.this);
                                            aliPayWindow.show(llParent);
                                        }else{
                                            onZf(mItem.getId());
                                        }
                                    }else {
                                        aliPayWindow = new AliPayWindow(DesignOrderDetailActivity.this);
                                        aliPayWindow.setOnPasswordFinishedListener(DesignOrderDetailActivity.this);
                                        aliPayWindow.show(llParent);
                                    }
                                } else {
                                    readyGo(PayPwdActivity.class);
                                }
                                // The sheet is dismissed in every branch, including after the
                                // password window or PayPwdActivity has been opened.
                                mDialogUtil.dismiss();
                            }
                        });
                    }
                }.fromBottom()
                        .fullWidth()
                        .showDialog();
                break;
            case 1:
                // The confirm prompt reads mBean's stage, so nothing opens until the detail has
                // loaded.
                if (mBean == null) {
                    break;
                }
                mDialogUtil = new XXDialog(this, R.layout.view_alertdialog) {
                    @Override
                    public void convert(DialogViewHolder dialogViewHolder) {
                        // The prompt text follows mBean's stage from 0 to 4, and any other stage
                        // leaves the layout's default message.
                        if (mBean.getStage() == 0) {
                            dialogViewHolder.setText(R.id.txt_msg, "确认验收平面图吗？");
                        }
                        if (mBean.getStage() == 1) {
                            dialogViewHolder.setText(R.id.txt_msg, "确认验收两张效果图吗？");
                        }
                        if (mBean.getStage() == 2) {
                            dialogViewHolder.setText(R.id.txt_msg, "确认验收四张效果图吗？");
                        }
                        if (mBean.getStage() == 3) {
                            dialogViewHolder.setText(R.id.txt_msg, "确认验收施工图吗？");
                        }
                        if (mBean.getStage() == 4) {
                            dialogViewHolder.setText(R.id.txt_msg, "确认完成验收吗？");
                        }

                        dialogViewHolder.getView(R.id.btn_neg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogUtil.dismiss();
                            }
                        });
                        dialogViewHolder.getView(R.id.btn_pos).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This is the only call to confirm, and it passes 1, so confirm
                                // takes its stage-reveal branch.
                                confirm(mItem.getId(), 1);
                                mDialogUtil.dismiss();
                            }
                        });
                    }
                }.fromBottomToMiddle().setWidthAndHeight(DisplayUtil.getScreenWidth(mContext)*3/4, ViewGroup.LayoutParams.WRAP_CONTENT).showDialog();
                break;
            case 2:
                // The review screen receives the order id as a string under "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mItem.getId());
                readyGo(OrderPingjia_sj.class, bundle);
                break;
        }
    }
    /**
     * Sets up the action area from the list item's status before the detail arrives. Only status 0
     * shows the amount views, 1 and 2 relabel the button, and 3 hides btn_commit entirely. Other
     * values keep the layout as inflated.
     */
    private void initThisView(){
        switch (mItem.getStatus()) {
            case 0:
                mTvNeedpay.setVisibility(View.VISIBLE);
                mTvMoney.setVisibility(View.VISIBLE);
                mBtnFukuan.setText("付款");
                break;
            case 1:
                mTvNeedpay.setVisibility(View.GONE);
                mTvMoney.setVisibility(View.GONE);
                mBtnFukuan.setText("确认");
                break;
            case 2:
                mTvNeedpay.setVisibility(View.GONE);
                mTvMoney.setVisibility(View.GONE);
                mBtnFukuan.setText("评价");
                break;
            case 3:
                mTvNeedpay.setVisibility(View.GONE);
                mTvMoney.setVisibility(View.GONE);
                mBtnCommit.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * 确认验收
     */
    private void confirm(final int id, final int statu) {
        // Sends the acceptance request for this order. On success, statu 1 reveals the stage
        // labels up to the stage the server returns, so stage 2 shows mCbPingmian and mCbTowpics.
        // Stage 4 also relabels and enables the action button, while statu 2 relabels and disables
        // it.
        Api.create().apiService.comfirmOrderSj(id + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<DesignOrderDetailBean>() {
                    @Override
                    protected void _onNext(DesignOrderDetailBean bean) {
                        ToastUtils.toast(DesignOrderDetailActivity.this, "确认成功");

                        switch (statu) {
                            case 1:
                                if (bean.getStage() == 1) {
                                    mCbPingmian.setVisibility(View.VISIBLE);
                                }

                                if (bean.getStage() == 2) {
                                    mCbPingmian.setVisibility(View.VISIBLE);
                                    mCbTowpics.setVisibility(View.VISIBLE);
                                }

                                if (bean.getStage() == 3) {
                                    mCbPingmian.setVisibility(View.VISIBLE);
                                    mCbTowpics.setVisibility(View.VISIBLE);
                                    mCbFourpics.setVisibility(View.VISIBLE);
                                }

                                if (bean.getStage() == 4) {
                                    mCbPingmian.setVisibility(View.VISIBLE);
                                    mCbTowpics.setVisibility(View.VISIBLE);
                                    mCbFourpics.setVisibility(View.VISIBLE);
                                    mCbShigongtu.setVisibility(View.VISIBLE);
                                    mBtnFukuan.setText("验收完成");
                                    mBtnFukuan.setEnabled(true);
                                }
                                break;
                            case 2:
                                mBtnFukuan.setText("已确认");
                                mBtnFukuan.setEnabled(false);
                                break;
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(DesignOrderDetailActivity.this, message);
                    }
                });

    }
    /**
     * Pays the order from the balance. It is called directly when the balance check allows it, or
     * from onFinish after the password is accepted, and on success it only shows a toast.
     */
    private void onZf(int id) {
        Api.create().apiService.balancePay(id+"","2",null)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(DesignOrderDetailActivity.this, "支付成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }
    /**
     * Asks the server for an order string for this order number and price. A non-empty string is
     * stored in orderInfo before payV2 starts, and an empty one shows a failure toast.
     */
    private void getZFB(DesignOrderListBean bean) {
        Api.create().apiService.orderString(bean.getOrderNo(),bean.getPrice())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<AlipayBean>() {
                    @Override
                    protected void _onNext(AlipayBean res) {
                        if(!res.getOrderString().equals("")){
                            orderInfo = res.getOrderString();
                            payV2();
                        }else {
                            Toast.makeText(DesignOrderDetailActivity.this,"获取订单信息失败",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }
    /**
     * Created in initViewsAndEvents, and getWx's callback relies on it being set by then.
     */
    private IWXAPI api;
    /**
     * Fetches the prepay parameters for the order number and copies each one into a PayReq field,
     * and the request is sent only if the check below passes.
     */
    private void getWx(DesignOrderListBean bean) {
        Api.create().apiService.wechat(bean.getOrderNo())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<WxBean>() {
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

    private boolean isWXAppInstalledAndSupported(PayReq req) {
        // The app has to be both installed and supporting the API. Otherwise a toast asks the user
        // to install it and no request is sent.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();
        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(DesignOrderDetailActivity.this,"请安装微信客户端",Toast.LENGTH_SHORT).show();
        }else{
            api.sendReq(req);
        }
        return sIsWXAppInstalledAndSupported;
    }
    /**
     * 支付宝支付业务
     */
    public void payV2() {
        // payV2 on PayTask blocks until the payment flow ends, so it runs on a new thread. The
        // result map is posted back to handler, and the payment reads orderInfo, which getZFB sets
        // first.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(DesignOrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * The only what value that handler acts on, and the posted object is the result map from
     * PayTask.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String orderInfo;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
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
                        Toast.makeText(DesignOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DesignOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * 打开H5支付页面
     * @param v
     */
    public void h5Pay(View v) {
        // Opens H5PayDemoActivity with a fixed page address under the "url" extra.
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }
    /**
     * Called by AliPayWindow with the entered password, which the server checks for the logged-in
     * user id. On success the window closes and onZf pays from the balance. A rejected password
     * only shows the error and leaves the window open.
     */
    @Override
    public void onFinish(String password) {
        Api.create().apiService.payWord(ShareprefenceUtil.getLoginUID(this),password)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, false) {
                    @Override
                    protected void _onNext(Object res) {
                        aliPayWindow.dismiss();
                        onZf(mItem.getId());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }
}
