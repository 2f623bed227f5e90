/*
 * Shows the user's renovation orders in a list filtered by a horizontal row of status tabs, and
 * runs whatever action each order's status allows. Tapping a tab sets the status filter and calls
 * getVerification, which fetches the list and hands it to mHandler to fill the adapter; onResume
 * repeats the fetch with the last filter. The pay button of an unpaid order opens a sheet offering
 * balance, Alipay or WeChat payment, and balance payment may first pass through the pay-password
 * window, whose onFinish verifies the password before onZf pays. Other statuses confirm the order
 * or open the detail or rating screens, with mBean and status shared between these callbacks.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AlipayBean;
import com.rennovia.plainclothesnet.bean.OrderHeadStatuBean;
import com.rennovia.plainclothesnet.bean.WxBean;
import com.rennovia.plainclothesnet.bean.ZhuangxiuOrderDetailBean;
import com.rennovia.plainclothesnet.bean.ZhuangxiuOrderListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.alipay.H5PayDemoActivity;
import com.rennovia.plainclothesnet.ui.alipay.PayResult;
import com.rennovia.plainclothesnet.ui.pay.AliPayWindow;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.listener.OnPasswordFinishedListener;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc 装修订单列表界面
 */
public class ZhuangXiuOrderListsActivity extends BaseActivity implements OnPasswordFinishedListener {


    /**
     * Horizontal tab strip; its rows come from mheadData, and tapping one changes the status
     * filter for the order list below.
     */
    @BindView(R.id.xxre_head)
    XXRecycleView mXxreHead;
    /**
     * Order list; its adapter is mAdapter over mdatas, and each reload replaces its contents
     * through mHandler.
     */
    @BindView(R.id.zhuangxiulist_xxrcy)
    XXRecycleView mZhuangxiulistXxrcy;

    //订单状态 0 未付款  1 付款了   2  装修公司  已验收  3 已完成  4 已评价  空串为获取所有
    private XXDialog mDialogUtil;
    /**
     * Pay-password window, created fresh each time balance payment needs a password; onFinish
     * dismisses it after the server accepts the password.
     */
    private AliPayWindow aliPayWindow;

    /**
     * Indexed by order status: column 0 is the status label and column 1 is the action button
     * text, so status 3 shows "已完成" with the button "评价". A status outside 0–4 would throw when a
     * row is bound.
     */
    String[][] orderstatus = {
            {"未付款", "付款"},
            {"进行中", "确认"},
            {"已验收", "确认"},
            {"已完成", "评价"},
            {"已评价", "确认"}};
    /**
     * Tab titles; statu true means not selected, and the click handler sets exactly one entry to
     * false.
     */
    private List<OrderHeadStatuBean> mheadData = new ArrayList<>();
    private CommonRecyclerAdapter<OrderHeadStatuBean> mHeadAdapter;
    /**
     * The order whose pay button was tapped last; the balance flow and onFinish both read its id,
     * so it must be set before the password window can finish.
     */
    private ZhuangxiuOrderListBean mBean;
    private IWXAPI api;
    /**
     * Holds the latest fetched orders between the network callback and the delayed handler message
     * that hands them to the adapter.
     */
    private List<ZhuangxiuOrderListBean> list = new ArrayList<>();
    /**
     * Stays null when no user is logged in, and is passed to the list request unchanged.
     */
    private String uid;
    private ZLoadingDialog dialog;
    /**
     * Current status filter sent to the server: "" for all orders, otherwise the status digit.
     * onResume and confirm reuse it, so reloads keep the chosen tab.
     */
    private String status = "";

    private ArrayList<TextView> mTVs;
    /**
     * View of the first tab row, captured during binding so the layout listener can tap it once
     * the strip has been laid out.
     */
    private LinearLayout tempLl;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;


    //以下为支付宝支付需要的方法
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order string from the server, stored here because payV2 reads it on a worker thread rather
     * than taking it as an argument.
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
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zhuangxiu_lists;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Loading indicator shown by getVerification while the list is fetched.
        dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setLoadingColor(getResources().getColor(R.color.deepskyblue))
                .setHintText("Loading...");
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, getResources().getString(R.string.zhuangxiu_order), -1, "", "");

        registBack();

        // Without a logged-in user, uid stays null.
        if (MyApplication.getApp().appUser != null) {
            uid = MyApplication.getApp().appUser.getUid();
        }


        mZhuangxiulistXxrcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonRecyclerAdapter<ZhuangxiuOrderListBean>(this, mdatas, R.layout.item_design_orderlist) {
            @Override
            public void convert(CommonViewHolder holder, ZhuangxiuOrderListBean item, int position, boolean ischanged) {
                // Both label and button text come from orderstatus, so the status value must lie
                // in 0–4.
                holder.setText(R.id.order_status, orderstatus[item.getStatus()][0]);
                holder.setText(R.id.order_bianhao, item.getOrderNo());
                // Keeps the first 16 characters of the creation time, so the string must be at
                // least that long.
                holder.setText(R.id.order_time, item.getCreateTime().substring(0, 16));
                holder.setText(R.id.order_hetong_bianhao, item.getPact());
                holder.setText(R.id.order_needpay, "" + item.getPrice());
                holder.setText(R.id.pay_btn, orderstatus[item.getStatus()][1]);
                // Each clickable view carries its order as a tag, which is how the shared
                // listeners know which order was tapped.
                holder.getView(R.id.ll).setTag(item);
                holder.getView(R.id.ll).setOnClickListener(monClickListener);
                holder.getView(R.id.pay_btn).setTag(item);
                holder.getView(R.id.pay_btn).setOnClickListener(mPayListener);
                // Reset to hidden on every bind because rows are recycled; without this, a row
                // reused from a status-2 or status-3 order would keep showing the button.
                holder.getView(R.id.fankui_btn).setVisibility(View.GONE);

                // Only accepted or completed orders show the feedback button, matching the cases
                // mfankuiListener handles.
                if (item.getStatus() == 2 || item.getStatus() == 3) {
                    holder.getView(R.id.fankui_btn).setVisibility(View.VISIBLE);
                    holder.getView(R.id.fankui_btn).setTag(item);
                    holder.getView(R.id.fankui_btn).setOnClickListener(mfankuiListener);
                }

                // Reviewed orders (status 4) hide the whole button row, so the "确认" text from
                // orderstatus is never shown for them.
                if (item.getStatus() == 4) {
                    holder.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_btn).setVisibility(View.VISIBLE);
                }

            }
        };
        mZhuangxiulistXxrcy.setAdapter(mAdapter);
        // Inflated against the list's parent without attaching it, so the layout params resolve
        // correctly; the list shows this view when it has no rows.
        View emptyview = LayoutInflater.from(this).inflate(R.layout.emptyview, (ViewGroup) mZhuangxiulistXxrcy.getParent(), false);
        mZhuangxiulistXxrcy.setEmptyView(emptyview);


        // Six tabs: "全部" followed by one tab per status, in the same order as the rows of
        // orderstatus.
        mheadData.add(new OrderHeadStatuBean("全部", true));
        mheadData.add(new OrderHeadStatuBean("未付款", true));
        mheadData.add(new OrderHeadStatuBean("进行中", true));
        mheadData.add(new OrderHeadStatuBean("已验收", true));
        mheadData.add(new OrderHeadStatuBean("已完成", true));
        mheadData.add(new OrderHeadStatuBean("已评价", true));
        mXxreHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeadAdapter = new CommonRecyclerAdapter<OrderHeadStatuBean>(this, mheadData, R.layout.item_head_selector) {
            @Override
            public void convert(CommonViewHolder holder, OrderHeadStatuBean item, int position, boolean b) {

                // Keeps the view of row 0 for the layout listener that taps it once; later binds
                // of row 0 overwrite it with the current view.
                if (position == 0)
                    tempLl = (LinearLayout) holder.getView(R.id.ll);

                holder.setText(R.id.name, item.getTitle());
                // The selected tab has statu false, so its name view is disabled, which is what
                // marks it as selected.
                holder.getView(R.id.name).setEnabled(item.isStatu());

            }
        };
        mXxreHead.setAdapter(mHeadAdapter);

        mHeadAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                // Marks every tab as unselected, then only the tapped one as selected, and redraws
                // the strip.
                for (OrderHeadStatuBean bean : mHeadAdapter.getDatas()) {
                    bean.setStatu(true);
                }
                mHeadAdapter.getDatas().get(position).setStatu(false);
                mHeadAdapter.notifyDataSetChanged();
                // Tab position maps to status position−1, for example tab 2 ("进行中") sends "1"; tab
                // 0 sends "" for all orders. The value is also saved in status for later reloads.
                if (position > 0) {
                    status = (String.valueOf(position - 1));
                    getVerification(uid, (String.valueOf(position - 1)));
                } else {
                    status = "";
                    getVerification(uid, "");
                }

            }
        });


        // 头部recyclevier 测量完成后默认选中第一项
        mXxreHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits until row 0 has been bound; each layout pass before that leaves the
                // listener registered. After that it taps the first tab once and removes itself so
                // later layouts don't tap it again.
                if (tempLl != null) {
                    tempLl.performClick();
                    mXxreHead.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

            }
        });
    }


    /**
     * 余额支付
     *
     * @param orderID 订单id
     */
    private void onZf(int orderID) {
        // Pays the order from the account balance with the id sent as a string; on success it only
        // shows a toast and does not reload the list.
        Api.create().apiService.balancePay(orderID + "", "1", null)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(ZhuangXiuOrderListsActivity.this, "支付成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    //查看反馈点击
    private View.OnClickListener mfankuiListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the order stored on the button as its tag; only statuses 2 and 3 open the
            // feedback screen, with the order id passed as a string.
            ZhuangxiuOrderListBean item = (ZhuangxiuOrderListBean) v.getTag();
            switch (item.getStatus()) {
                case 2:
                case 3:
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId() + "");
                    readyGo(WenTiFankuiActivity.class, bundle);
                    break;
            }

        }
    };

    /**
     * @param id 订单确认
     */
    private void confirm(int id) {
        // Confirms an accepted order on the server; on success the list is reloaded with the
        // current filter so the order's new status shows.
        Api.create().apiService.comfirmOrderZx(id + "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ZhuangxiuOrderDetailBean>() {
                    @Override
                    protected void _onNext(ZhuangxiuOrderDetailBean bean) {
                        ToastUtils.toast(ZhuangXiuOrderListsActivity.this, "确认成功");
                        getVerification(uid, status);


                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    //订单支付点击
    private View.OnClickListener mPayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped order is stored in mBean before branching, because the balance path reads
            // it later from onZf and onFinish.
            ZhuangxiuOrderListBean item = (ZhuangxiuOrderListBean) v.getTag();
            mBean = item;
            switch (item.getStatus()) {
                case 0://未付款
                    // Bottom sheet with four actions: cancel, balance, Alipay (the tv_balance
                    // view) and WeChat; each action dismisses the sheet.
                    mDialogUtil = new XXDialog(ZhuangXiuOrderListsActivity.this, R.layout.pay_type) {
                        @Override
                        public void convert(DialogViewHolder dialogViewHolder) {

                            dialogViewHolder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialogUtil.dismiss();
                                }
                            });

                            dialogViewHolder.getView(R.id.ye).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // With no pay password set, the user is sent to PayPwdActivity
                                    // instead of paying.
                                    if (!Utils.isEmpty(MyApplication.getApp().appUser.getPayWord())) {//完善资料
                                        // The value read by getAddress is parsed as a number and
                                        // compared with the price: a higher price, or no stored
                                        // value, opens the password window; otherwise onZf pays at
                                        // once without a password.
                                        if (!ShareprefenceUtil.getAddress(ZhuangXiuOrderListsActivity.this).equals("")) {
                                            if (item.getPrice() > Double.parseDouble(ShareprefenceUtil.getAddress(ZhuangXiuOrderListsActivity.this))) {

                                                aliPayWindow = new AliPayWindow(ZhuangXiuOrderListsActivity.this);
                                                aliPayWindow.setOnPasswordFinishedListener(ZhuangXiuOrderListsActivity.this);
                                                aliPayWindow.show(llParent);

                                            } else {

                                                onZf(mBean.getId());
                                            }
                                        } else {
                                            // 跳到 密码键盘
                                            aliPayWindow = new AliPayWindow(ZhuangXiuOrderListsActivity.this);
                                            aliPayWindow.setOnPasswordFinishedListener(ZhuangXiuOrderListsActivity.this);
                                            aliPayWindow.show(llParent);


                                        }
                                    } else {
                                        // The sheet is dismissed after any balance branch,
                                        // including this redirect.
                                        readyGo(PayPwdActivity.class);
                                    }


                                    mDialogUtil.dismiss();
                                }
                            });


                            dialogViewHolder.getView(R.id.tv_balance).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The Alipay choice goes through getZFB, which first fetches a
                                    // signed order string from the server.
                                    getZFB(item);
                                    mDialogUtil.dismiss();
                                }
                            });

                            dialogViewHolder.getView(R.id.wx).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getWx(item);
                                    mDialogUtil.dismiss();
                                }
                            });


                        }
                    }.fromBottom().fullWidth().showDialog();

                    break;
                // Paid orders open the detail screen, the same as tapping the row itself.
                case 1://付款了
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("item", item);
                    readyGo(ZhuangxiuOrderDetailActivity.class, bundle1);
                    break;
                // Accepted orders are confirmed on the server, then the list reloads.
                case 2://已验收
                    confirm(item.getId());
                    break;
                // Completed orders open the rating screen with the order id as a string; status 4
                // has no case, and its buttons are hidden anyway.
                case 3://已完成
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId() + "");
                    readyGo(OrderPingjia.class, bundle);
                    break;
            }

        }
    };

    //订单详情点击
    private View.OnClickListener monClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Row tap on any status opens the detail screen with the whole order passed as a
            // Serializable extra.
            ZhuangxiuOrderListBean item = (ZhuangxiuOrderListBean) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", item);
            readyGo(ZhuangxiuOrderDetailActivity.class, bundle);
        }
    };


    private CommonRecyclerAdapter<ZhuangxiuOrderListBean> mAdapter;
    private List<ZhuangxiuOrderListBean> mdatas = new ArrayList<>();

    // 接受要加载的界面的status
    private void getVerification(String uid, String status) {
        // On success the loading dialog is dismissed by mHandler when the delayed message arrives.
        // On error it is dismissed in the error callback.
        dialog.show();
        // The dialog shown above is dismissed either by mHandler after the delayed message or by
        // the error callback, so every request ends with it hidden.
        Api.create().apiService.getZhuangxiuOrderListinfo(uid, status)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<ZhuangxiuOrderListBean>>() {
                    @Override
                    protected void _onNext(List<ZhuangxiuOrderListBean> list1) {
                        // Stores the result instead of applying it here; the 500 ms delayed
                        // message 10 makes mHandler swap it into the adapter and close the dialog.
                        list = list1;
                        mHandler.sendEmptyMessageDelayed(10, 500);

                    }

                    @Override
                    protected void _onError(String message) {
                        dialog.dismiss();
                        ToastUitl.showLong(message);
                    }
                });
    }


    /**
     * Created during construction on the main thread, so its messages run there; message 10 is the
     * only one it handles.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    // Replaces all rows at once, so a filter change drops the previous tab's
                    // orders.
                    mAdapter.replaceAll(list);
                    dialog.dismiss();
                    break;

            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen with the current filter, so changes made in
        // detail, rating or payment screens show up; the first call sends "" for all orders.
        getVerification(uid, status);

    }

    //获取支付宝订单信息并发起支付
    private void getZFB(final ZhuangxiuOrderListBean bean) {
        // Sends the order number and price as strings; a non-empty order string starts payV2, and
        // an empty one shows a failure toast.
        Api.create().apiService.orderString(bean.getOrderNo(), String.valueOf(bean.getPrice()))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<AlipayBean>() {
                    @Override
                    protected void _onNext(AlipayBean res) {

                        if (!res.getOrderString().equals("")) {
                            orderInfo = res.getOrderString();
                            payV2();
                        } else {
                            Toast.makeText(ZhuangXiuOrderListsActivity.this, "获取订单信息失败", Toast.LENGTH_SHORT).show();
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
        // The payment call blocks until the user finishes, so it runs on a new thread and sends
        // its result map to handler as message SDK_PAY_FLAG for the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ZhuangXiuOrderListsActivity.this);
                // Passing true lets the SDK show its loading view while the payment runs.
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
     * Turns the result map into a PayResult and shows a toast; only status "9000" counts as
     * success, and any other value, including a cancel, shows the failure toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(ZhuangXiuOrderListsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(ZhuangXiuOrderListsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**************************************以下是接入支付宝sdk进行的修改**************************************************************/
    public void h5Pay(View v) {
        // Opens H5PayDemoActivity with a fixed "url" extra; the View parameter fits a click
        // handler bound from a layout.
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();

        String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**************************************以下是接入微信sdk进行的修改**************************************************************/
    // 微信支付业务
    private void getWx(ZhuangxiuOrderListBean bean) {
        /***************services代码提交请求获取商户订单*****************************/

        Api.create().apiService.wechat(bean.getOrderNo())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<WxBean>() {
                    @Override
                    protected void _onNext(WxBean res) {

                        // Copies every field of the server's prepay response into the request
                        // unchanged, since the request has to match what the server prepared.
                        PayReq req = new PayReq();
                        req.appId = res.getAppid();
                        req.partnerId = res.getPartnerid();
                        req.prepayId = res.getPrepayid();
                        req.nonceStr = res.getNoncestr();
                        req.timeStamp = res.getTimestamp();
                        req.packageValue = res.getPackageX();
                        req.sign = res.getSign();
                        // The request is sent only if the app check passes; otherwise the user
                        // sees an install prompt.
                        isWXAppInstalledAndSupported(req);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });

    }

    /**
     * 检查微信是否安装并支持支付，支持则发起支付请求
     */
    private boolean isWXAppInstalledAndSupported(PayReq req) {
        boolean sIsWXAppInstalledAndSupported = false;
        // Both the app being installed and its API support are required before a pay request is
        // sent.
        sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();

        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            api.sendReq(req);
        }
        return sIsWXAppInstalledAndSupported;
    }

    @Override
    public void onFinish(String password) {
        // Verifies the password typed in the window for the stored login uid; only on success is
        // the window closed and the balance payment made for mBean.
        Api.create().apiService.payWord(ShareprefenceUtil.getLoginUID(this), password)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(ZhuangXiuOrderListsActivity.this, false) {
                    @Override
                    protected void _onNext(Object res) {
                        aliPayWindow.dismiss();
                        onZf(mBean.getId());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }


}
