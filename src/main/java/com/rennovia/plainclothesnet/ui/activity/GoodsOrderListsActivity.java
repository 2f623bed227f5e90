/*
 * Shows the logged-in user's goods orders, one status tab at a time, and runs each order's
 * actions: pay, cancel, remind the seller, confirm receipt, review, track and delete. A tab tap
 * sets the shared `status` filter and calls getVerification. That method stores the server result
 * in `list` and posts message 10 to mHandler, which loads `list` into the order adapter and hides
 * the loading dialog. Each order row tags its two buttons with its bean, so the two shared click
 * listeners can pick the action from the order's status. Payment goes through Alipay on a
 * background thread, WeChat's PayReq, or account balance. For a balance payment, the right-button
 * listener must set mBean before the password window calls onFinish.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AlipayBean;
import com.rennovia.plainclothesnet.bean.GoodsOrderBean;
import com.rennovia.plainclothesnet.bean.GoodsOrderListBean;
import com.rennovia.plainclothesnet.bean.OrderHeadStatuBean;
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
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnPasswordFinishedListener so the AliPayWindow opened for a balance payment can hand
 * the entered password back to onFinish.
 */
public class GoodsOrderListsActivity extends BaseActivity implements OnPasswordFinishedListener {
    @BindView(R.id.goodslist_xxrcy)
    XXRecycleView mGoodslistXxrcy;

    /**
     * Backing list of the order adapter. It is filled only through mAdapter.replaceAll when
     * mHandler receives message 10.
     */
    private List<GoodsOrderListBean> mdatas = new ArrayList<>();
    private CommonRecyclerAdapter<GoodsOrderListBean> mAdapter;

    /*状态信息*/
    String[][] orderstatus = {{"待付款", "付款", "取消订单", ""},
            {"待发货", "提醒卖家发货", ""},
            {"待收货", "确认收货", "查物流"},
            {"待评价", "评价", ""}, {"退换", "", ""}, {"已评价", "删除订单", ""}};

    private CommonRecyclerAdapter<OrderHeadStatuBean> mHeadAdapter;
    private List<OrderHeadStatuBean> mheadData = new ArrayList<>();
    @BindView(R.id.xxre_head)
    XXRecycleView mXxreHead;
    /**
     * Holds the most recent server result from getVerification until the delayed message 10 copies
     * it into the adapter.
     */
    private List<GoodsOrderListBean> list = new ArrayList<>();
    private String uid;
    /**
     * Current tab filter sent to the server: "" for the all-orders tab, otherwise the tab position
     * minus one as text. It stays null until a tab is tapped, so fetches made before that send
     * null.
     */
    private String status;
    /**
     * Holds the dialog that was built last, so the click handlers inside it can dismiss it. Each
     * new dialog replaces the reference.
     */
    private XXDialog mDialogUtil;
    /**
     * The order whose right button was tapped last. The balance path (onZf via the ye button or
     * onFinish) pays this order, so it must be set before the password window finishes.
     */
    private GoodsOrderListBean mBean;
    private AliPayWindow aliPayWindow;
    /*支付宝*/
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Signed order string from the server. getZFB must set it before payV2 runs, because the pay
     * thread reads this field rather than a parameter.
     */
    private String orderInfo;
    private IWXAPI api;
    /**
     * Layout of the first header tab, captured when position 0 is bound. The global-layout
     * listener below clicks it once it exists.
     */
    private LinearLayout tempLl;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Loading indicator that getVerification shows for each fetch.
     */
    private ZLoadingDialog dialog;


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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goodslists;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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

        // Built once here and reused for every list fetch; it needs a Context, so it cannot be a
        // field initializer.
        dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(getResources().getColor(R.color.deepskyblue))//颜色
                .setHintText("Loading...");
        // The WeChat API object must be created and registered with the app id before getWx can
        // hand it a PayReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, getResources().getString(R.string.order_goods), 0, "", "");
        registBack();
        //获取uid
        uid = MyApplication.getApp().appUser.getUid();

        // Outer list shows one row per order; each row holds its own nested goods list.
        mGoodslistXxrcy.setLayoutManager(new LinearLayoutManager(this));
        // Binds one order row: its nested goods list, shop name, status label, total, freight
        // note, and which action buttons are visible.
        mAdapter = new CommonRecyclerAdapter<GoodsOrderListBean>(this, mdatas, R.layout.item_goods_orderlist) {

            // Overwritten on every bind, so it only ever points at the goods adapter of the row
            // bound last.
            CommonRecyclerAdapter<GoodsOrderBean> goodAdapter;

            @Override
            public void convert(CommonViewHolder holder, GoodsOrderListBean mbean, int position, boolean ischanged) {
                // Each bind gives the nested RecyclerView a new layout manager and adapter, so a
                // recycled row never shows the goods of the order it held before.
                XXRecycleView xxre_goods = holder.getView(R.id.xxre_goods_list);
                xxre_goods.setLayoutManager(new LinearLayoutManager(GoodsOrderListsActivity.this));
                List<GoodsOrderBean> datas = new ArrayList<>();

                goodAdapter = new CommonRecyclerAdapter<GoodsOrderBean>(GoodsOrderListsActivity.this, datas, R.layout.item_goodorder) {

                    @Override
                    public void convert(CommonViewHolder holder, GoodsOrderBean item, int position, boolean b) {
                        holder.setText(R.id.tv_goods_name, item.getName());
                        holder.setText(R.id.tv_goods_yanse, "颜色 ：" + item.getColor());
                        holder.setText(R.id.tv_shuliang, "x " + item.getTotal());
                        holder.setText(R.id.price, "¥ " + item.getPrice());
                        Glide.with(GoodsOrderListsActivity.this).
                                load("http://203.0.113.10:8081/" + item.getImgs()).
                                placeholder(R.drawable.default_liebiaoxiaotu).
                                error(R.drawable.default_liebiaoxiaotu).
                                centerCrop().into((ImageView) holder.getView(R.id.goods_pic));
                        // When the order was paid with points (usePoint "1"), each goods price is
                        // replaced by the order's point cost. For example, pointPay 200 shows as
                        // "200积分" instead of "¥ 12.00".
                        if (mbean.getUsePoint() != null) {
                            if (mbean.getUsePoint().equals("1")) {
                                holder.setText(R.id.price, mbean.getPointPay() + "积分");
                            }
                        }
                    }
                };
                xxre_goods.setAdapter(goodAdapter);
                // Fills the nested list with this order's goods; replaceAll swaps the list
                // contents of the newly created adapter.
                goodAdapter.replaceAll(mbean.getGoods());


                holder.setText(R.id.tv_sjname, mbean.getBname());
                // The status must be 0 to 5, because it is used directly as the row index into
                // orderstatus; column 0 is the label shown, for example status 2 gives "待收货".
                holder.setText(R.id.tv_shifoupay, orderstatus[mbean.getStatus()][0]);
                holder.setText(R.id.total_money, "¥ " + mbean.getPay());
                // The freight note appears only when neither amount is the exact text "0.00". For
                // example, pay "58.00" with freight "8.00" shows "(含运费￥8.00元)", and freight "0.00"
                // clears the field.
                if (!mbean.getPay().equals("0.00") && !mbean.getFreightPrice().equals("0.00")) {
                    holder.setText(R.id.tv_yf, "(含运费￥" + mbean.getFreightPrice() + "元)");
                } else {
                    holder.setText(R.id.tv_yf, "");
                }

                // 0 待付款   1 待发货（已付款）  2 待收货（已发货）  3 待评价    4 退货 ,5已评价
                switch (mbean.getStatus()) {
                    // Every case sets both buttons' visibility, because recycled holders would
                    // otherwise keep the buttons of the order they showed last. Case 4 hides both,
                    // and the button texts come from columns 1 and 2 of the matching orderstatus
                    // row.
                    case 0:
                        holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
                        holder.setText(R.id.btn_right, orderstatus[0][1]);
                        holder.getView(R.id.btn_left).setVisibility(View.VISIBLE);
                        holder.setText(R.id.btn_left, orderstatus[0][2]);

                        break;
                    case 1:
                        holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
                        holder.getView(R.id.btn_left).setVisibility(View.GONE);
                        holder.setText(R.id.btn_right, orderstatus[1][1]);
                        break;
                    case 2:
                        holder.setText(R.id.btn_right, orderstatus[2][1]);
                        holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
                        holder.getView(R.id.btn_left).setVisibility(View.VISIBLE);
                        holder.setText(R.id.btn_left, orderstatus[2][2]);

                        break;
                    case 3:
                        holder.setText(R.id.btn_right, orderstatus[3][1]);
                        holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
                        holder.getView(R.id.btn_left).setVisibility(View.GONE);
                        break;
                    case 4:
                        holder.getView(R.id.btn_right).setVisibility(View.GONE);
                        holder.getView(R.id.btn_left).setVisibility(View.GONE);
                        break;
                    case 5:
                        holder.setText(R.id.btn_right, orderstatus[5][1]);
                        holder.getView(R.id.btn_right).setVisibility(View.VISIBLE);
                        holder.getView(R.id.btn_left).setVisibility(View.GONE);
                        break;
                }
                //取消订单，查物流，
                holder.getView(R.id.btn_left).setTag(mbean);
                // The bean goes in the tag because one shared listener serves every row and reads
                // the order back with getTag.
                holder.getView(R.id.btn_left).setOnClickListener(mLeftBtnListener);
                //付款，提醒卖家发货，确认收货，评价，删除订单
                holder.getView(R.id.btn_right).setTag(mbean);
                holder.getView(R.id.btn_right).setOnClickListener(mRightBtnListener);
            }
        };
        mGoodslistXxrcy.setAdapter(mAdapter);
        // Inflated against the list's parent without attaching, so its layout params resolve while
        // the XXRecycleView itself decides when to show it.
        View emptyview = LayoutInflater.from(this).inflate(R.layout.emptyview, (ViewGroup) mGoodslistXxrcy.getParent(), false);
        mGoodslistXxrcy.setEmptyView(emptyview);
        // Tapping an order row opens the detail screen with the whole bean under the key "item".
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClickListener(CommonViewHolder holder, int i) {
                GoodsOrderListBean bean = mAdapter.getDatas().get(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", bean);
                readyGo(GoodsOrderDetailActivity.class, bundle);
            }
        });

//        初始化头布局数据
        mheadData.add(new OrderHeadStatuBean("全部", true));
        // Tab order lines up with the server status: a tab at position p filters status p-1, so
        // "待发货" at position 2 sends "1".
        mheadData.add(new OrderHeadStatuBean("待付款", true));
        mheadData.add(new OrderHeadStatuBean("待发货", true));
        mheadData.add(new OrderHeadStatuBean("待收货", true));
        mheadData.add(new OrderHeadStatuBean("待评价", true));
        mheadData.add(new OrderHeadStatuBean("退换", true));
        mheadData.add(new OrderHeadStatuBean("已评价", true));

        // Horizontal strip of status tabs above the order list.
        mXxreHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeadAdapter = new CommonRecyclerAdapter<OrderHeadStatuBean>(this, mheadData, R.layout.item_head_selector) {

            @Override
            public void convert(CommonViewHolder holder, OrderHeadStatuBean item, int position, boolean b) {
                // Saves position 0's layout so the first tab can be clicked in code after layout.
                if (position == 0) {
                    tempLl = holder.getView(R.id.ll);
                }
                holder.setText(R.id.name, item.getTitle());
                // A tab whose statu is false is the selected one and is shown disabled; the click
                // handler clears every other tab back to true.
                holder.getView(R.id.name).setEnabled(item.isStatu());
            }
        };
        mXxreHead.setAdapter(mHeadAdapter);
        mHeadAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                // Resets all tabs, marks only the tapped one, then redraws the whole strip so the
                // previous selection loses its look.
                for (OrderHeadStatuBean bean : mHeadAdapter.getDatas()) {
                    bean.setStatu(true);
                }
                mHeadAdapter.getDatas().get(position).setStatu(false);
                mHeadAdapter.notifyDataSetChanged();

                // Saves the filter in `status` so later refreshes after pay, cancel, confirm or
                // delete reload the same tab. For example, tapping position 3 stores "2" and
                // fetches orders awaiting receipt.
                if (position > 0) {
                    status = position - 1 + "";
                    getVerification(ShareprefenceUtil.getLoginUID(GoodsOrderListsActivity.this), position - 1 + "");
                } else {
                    status = "";
                    getVerification(ShareprefenceUtil.getLoginUID(GoodsOrderListsActivity.this), status);

                }

            }
        });
        /*布局完成后自动选中第一个标签*/
        mXxreHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first layout passes may come before position 0 is bound. The listener stays
                // until tempLl exists, then clicks it once and removes itself so later layouts do
                // not click again.
                if (tempLl != null) {
                    tempLl.performClick();
                    mXxreHead.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

            }
        });
    }

    private View.OnClickListener mLeftBtnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag set in convert carries the order this button belongs to.
            GoodsOrderListBean orderBean = (GoodsOrderListBean) v.getTag();
            int status = orderBean.getStatus();
            // Only status 0 (cancel) and status 2 (track shipment) act; taps on the left button in
            // other states do nothing.
            switch (status) {
                case 0:
                    doCancelOrder(orderBean.getId());
                    break;
                case 2:
                    // Opens the logistics screen with the carrier type and tracking id taken from
                    // the order.
                    Intent bundle = new Intent();
                    bundle.setClass(mContext, LogisticsActivity.class);
                    bundle.putExtra("postType", orderBean.getPostType());
                    bundle.putExtra("postId", orderBean.getPostId());
                    mContext.startActivity(bundle);
                    break;
            }
        }
    };

    private View.OnClickListener mRightBtnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Also stored in mBean, because the balance payment path finishes later in onFinish or
            // onZf and reads the order from there.
            final GoodsOrderListBean orderBean = (GoodsOrderListBean) v.getTag();
            mBean = orderBean;
            int status = orderBean.getStatus();
            // Status 0 pays, 1 asks the seller to ship, 2 confirms receipt, 3 opens the review
            // screen with the order under "data", and 5 asks before deleting. Status 4 has no
            // action.
            switch (status) {
                case 0:
                    doPay(orderBean);
                    break;
                case 1:
                    comfirmOrderSp(orderBean.getId());
                    break;
                case 2:
                    comfirm(orderBean.getId());
                    break;
                case 3:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", orderBean);
                    readyGo(OrderPingjia_sp_order.class, bundle);
                    break;
                case 5:

                    // Confirmation dialog three quarters of the screen wide; only the positive
                    // button calls delete, and both buttons close the dialog.
                    mDialogUtil = new XXDialog(GoodsOrderListsActivity.this, R.layout.view_alertdialog) {
                        @Override
                        public void convert(DialogViewHolder dialogViewHolder) {
                            dialogViewHolder.setText(R.id.txt_msg, "确认删除吗？");
                            dialogViewHolder.getView(R.id.btn_neg).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialogUtil.dismiss();
                                }
                            });
                            dialogViewHolder.getView(R.id.btn_pos).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delete(orderBean.getId());
                                    mDialogUtil.dismiss();
                                }
                            });
                        }
                    }.fromBottomToMiddle().setWidthAndHeight(DisplayUtil.getScreenWidth(GoodsOrderListsActivity.this.mContext) * 3 / 4,
                            ViewGroup.LayoutParams.WRAP_CONTENT).showDialog();
                    break;
            }
        }

    };

    private void doPay(final GoodsOrderListBean bean) {
        // Bottom sheet listing the payment methods. Each choice starts its payment, then closes
        // the sheet.
        mDialogUtil = new XXDialog(GoodsOrderListsActivity.this, R.layout.pay_type) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {

                dialogViewHolder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogUtil.dismiss();
                    }
                });
                // This entry starts the Alipay path through getZFB.
                dialogViewHolder.getView(R.id.tv_balance).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /*支付宝*/
                        getZFB(bean);
                        mDialogUtil.dismiss();
                    }
                });
                dialogViewHolder.getView(R.id.wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWx(bean);
                        mDialogUtil.dismiss();
                    }
                });
                dialogViewHolder.getView(R.id.ye).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a pay password the user is sent to set one. When the stored
                        // ShareprefenceUtil.getAddress text is empty, or the order's pay is
                        // greater than its numeric value, the password window opens. Otherwise the
                        // balance payment is sent straight away. For example, with stored "100" an
                        // order paying "58.00" skips the password.
                        if (!Utils.isEmpty(MyApplication.getApp().appUser.getPayWord())) {
                            if (!Utils.isEmpty(MyApplication.getApp().appUser.getPayWord())) {
                                if (!ShareprefenceUtil.getAddress(GoodsOrderListsActivity.this).equals("")) {
                                    if (Double.parseDouble(bean.getPay()) > Double.parseDouble(ShareprefenceUtil.getAddress(GoodsOrderListsActivity.this))) {
                                        aliPayWindow = new AliPayWindow(GoodsOrderListsActivity.this);
                                        aliPayWindow.setOnPasswordFinishedListener(GoodsOrderListsActivity.this);
                                        aliPayWindow.show(llParent);
                                    } else {
                                        // Pays mBean, the order saved by the right-button
                                        // listener, rather than the `bean` argument of doPay.
                                        onZf(mBean.getId());
                                    }
                                } else {
                                    aliPayWindow = new AliPayWindow(GoodsOrderListsActivity.this);
                                    aliPayWindow.setOnPasswordFinishedListener(GoodsOrderListsActivity.this);
                                    aliPayWindow.show(llParent);
                                }
                            } else {
                                readyGo(PayPwdActivity.class);

                            }

                        } else {
                            readyGo(PayPwdActivity.class);

                        }


                        // Runs on every branch, so the sheet closes whether the user pays, is
                        // asked for a password, or is sent to set one.
                        mDialogUtil.dismiss();
                    }
                });
            }
        }.fromBottom().fullWidth().showDialog();

    }

    private void getWx(GoodsOrderListBean bean) {
        // Asks the server for the signed WeChat prepay fields of this order number.
        Api.create().apiService.wechat(bean.getOrderNo())
                .compose(RxHelper.<WxBean>handleResult())
                .subscribe(new RxSubscriber<WxBean>() {
                    @Override
                    protected void _onNext(WxBean res) {
                        // Copies each server field into the SDK request unchanged; the sign
                        // returned by the server covers these values, so they must not be altered.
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

    private void getZFB(GoodsOrderListBean bean) {

        // Asks the server to build and sign the Alipay order string from the order number and
        // amount.
        Api.create().apiService
                .orderString(bean.getOrderNo(), bean.getPay())
                .compose(RxHelper.<AlipayBean>handleResult())
                .subscribe(new RxSubscriber<AlipayBean>() {

                    @Override
                    protected void _onNext(AlipayBean res) {
                        // An empty order string means the server could not prepare the payment, so
                        // only a failure toast is shown.
                        if (!res.getOrderString().equals("")) {
                            orderInfo = res.getOrderString();
                            payV2();
                        } else {
                            Toast.makeText(GoodsOrderListsActivity.this, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });

    }


    public void payV2() {
        // PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs off the main
        // thread. The result map goes back through mHandler, because toasts and list refreshes
        // must run on the main thread.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsOrderListsActivity.this);
                // The second argument asks the SDK to show its loading UI while it works.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // what is set to SDK_PAY_FLAG so handleMessage can tell this result from the
                // list-refresh message 10.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created as a field of the activity, so it binds to the main looper and its handleMessage
     * runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status string decides the toast; resultInfo is read but not used
                    // for the decision.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(GoodsOrderListsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // After a successful payment, reloads the current tab so the paid order
                        // changes state or leaves the filtered list.
                        getVerification(ShareprefenceUtil.getLoginUID(GoodsOrderListsActivity.this), status);

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(GoodsOrderListsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Posted 500 ms after a successful fetch. It loads the stored result into the
                // order list and hides the loading dialog, then falls into the default break.
                case 10:
                    mAdapter.replaceAll(list);
                    dialog.dismiss();

                default:
                    break;
            }
        }
    };

    public void h5Pay(View v) {
        // Opens the in-app web payment screen with a fixed page passed under the "url" extra.
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);

    }

    private void doCancelOrder(final int id) {
        // Bottom sheet asking for a cancel reason. The four options only change which one looks
        // selected.
        mDialogUtil = new XXDialog(GoodsOrderListsActivity.this, R.layout.dialo_canel_order) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                final TextView tv_1 = (TextView) dialogViewHolder.getView(R.id.tv_1);
                final TextView tv_2 = (TextView) dialogViewHolder.getView(R.id.tv_2);
                final TextView tv_3 = (TextView) dialogViewHolder.getView(R.id.tv_3);
                final TextView tv_4 = (TextView) dialogViewHolder.getView(R.id.tv_4);
                tv_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each option paints itself light grey and the other three white, so only
                        // one looks selected at a time.
                        tv_1.setBackgroundColor(getResources().getColor(R.color.light_grey));
                        tv_2.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_3.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_4.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                });
                tv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_2.setBackgroundColor(getResources().getColor(R.color.light_grey));
                        tv_1.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_3.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_4.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                });
                tv_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_3.setBackgroundColor(getResources().getColor(R.color.light_grey));
                        tv_1.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_2.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_4.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                });
                tv_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_4.setBackgroundColor(getResources().getColor(R.color.light_grey));
                        tv_2.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_3.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_1.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                });

                dialogViewHolder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogUtil.dismiss();
                    }
                });
                //确定
                dialogViewHolder.getView(R.id.yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirming sends only the order id; cancel() posts status "2" for it.
                        GoodsOrderListsActivity.this.cancel(id);
                        mDialogUtil.dismiss();
                    }
                });
            }
        }.fromBottom().fullWidth().showDialog();

    }

    //获取订单列表
    private void getVerification(String uid, String orderStatus) {

        // Shown on every fetch and hidden by the message-10 branch of mHandler or on error.
        dialog.show();

        // The server filters by uid and the status text; "" asks for all orders.
        Api.create().apiService
                .getGoodsOrderListinfo(uid, orderStatus)
                .compose(RxHelper.<List<GoodsOrderListBean>>handleResult())
                .subscribe(new RxSubscriber<List<GoodsOrderListBean>>() {

                    @Override
                    protected void _onNext(List<GoodsOrderListBean> mList) {

                        // The result is stored here rather than applied at once; message 10
                        // applies it half a second later and closes the loading dialog.
                        list = mList;
                        mHandler.sendEmptyMessageDelayed(10, 500);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed fetch never posts message 10, so the loading dialog is hidden
                        // here instead.
                        dialog.dismiss();
                        ToastUitl.showLong(message);
                    }
                });

    }

    private void cancel(int id) {
        // Status "2" marks the order cancelled. On success the current tab is reloaded so the
        // cancelled order shows its new state.
        Api.create().apiService.comfirmOrderSp(id + "", "2")
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(GoodsOrderListsActivity.this, false) {
                    @Override
                    protected void _onNext(Object res) {
                        getVerification(ShareprefenceUtil.getLoginUID(GoodsOrderListsActivity.this), status);
                        ToastUtils.toast(GoodsOrderListsActivity.this, "取消成功!");
                        
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void comfirmOrderSp(int id) {
        // Status "4" only reminds the seller; the order state stays the same, so the list is not
        // reloaded.
        Api.create().apiService.comfirmOrderSp(id + "", "4")
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(GoodsOrderListsActivity.this, true) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(GoodsOrderListsActivity.this, "提醒卖家发货成功!");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 状态
     * 1 已完成 2 已取消 3删除 4提醒卖家发货
     */
    private void comfirm(int id) {
        // Status "1" completes the order when the buyer confirms receipt, then the current tab is
        // reloaded.
        Api.create().apiService.comfirmOrderSp(id + "", "1")
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(GoodsOrderListsActivity.this, true) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(GoodsOrderListsActivity.this, "确认收货成功!");
                        getVerification(ShareprefenceUtil.getLoginUID(GoodsOrderListsActivity.this), status);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void delete(int id) {
        // Status "3" deletes the order, then the current tab is reloaded so the deleted order
        // disappears.
        Api.create().apiService.comfirmOrderSp(id + "", "3")
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(GoodsOrderListsActivity.this, true) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(GoodsOrderListsActivity.this, "删除成功!");
                        getVerification(ShareprefenceUtil.getLoginUID(GoodsOrderListsActivity.this), status);

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void onZf(int id) {
        // Balance payment for the given order id; on success the current tab is reloaded so the
        // order leaves the unpaid state.
        Api.create().apiService.balancePay(id + "", "4", null)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(GoodsOrderListsActivity.this, true) {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(GoodsOrderListsActivity.this, "支付成功");
                        getVerification(ShareprefenceUtil.getLoginUID(GoodsOrderListsActivity.this), status);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });

    }

    @Override
    protected void onResume() {

        // Reloads the current tab each time the screen returns to the front, for example after the
        // review or detail screen, so changes made there show up.
        super.onResume();
        getVerification(ShareprefenceUtil.getLoginUID(GoodsOrderListsActivity.this), status);
    }

    /**
     * 检测微信是否已安装并支持支付，支持则发起支付请求
     *
     * @return 是否支持
     */
    private boolean isWXAppInstalledAndSupported(PayReq req) {
        // The request is sent only when WeChat is installed and its API level supports payment;
        // otherwise a toast asks the user to install it.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();
        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            api.sendReq(req);
        }
        // Returned so callers can tell whether the request was handed to WeChat.
        return sIsWXAppInstalledAndSupported;
    }

    @Override
    public void onFinish(String password) {
        // Called by AliPayWindow once a password is entered. The server checks it for the
        // logged-in user, and only then is the window closed and mBean paid from the balance.
        Api.create().apiService.payWord(ShareprefenceUtil.getLoginUID(this), password)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(this, false) {
                    @Override
                    protected void _onNext(Object res) {
                        // aliPayWindow is the window opened last by the ye handler, and this is
                        // the only place it is closed after a correct password.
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
