/*
 * Shows one goods order fetched by id: the list entry passed in as "item" supplies the id,
 * getVerification requests the detail, and mHandler fills the text views, the goods list and the
 * two action buttons. Each fetch copies the order status back into mItem, and that status decides
 * both button captions and what onClick does. The actions are paying, reminding the seller,
 * confirming receipt, evaluating, deleting, cancelling, tracking logistics and requesting a
 * refund. Payment goes by Alipay (server order string, PayTask on a worker thread, result to
 * handler), by WeChat (a PayReq built from server fields) or by balance, which may require the pay
 * password through AliPayWindow and onFinish. Status changes all call comfirmOrderSp, each with
 * its own second argument.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.rennovia.plainclothesnet.bean.GoodsOrderDetailBean;
import com.rennovia.plainclothesnet.bean.GoodsOrderListBean;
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
 * Implements OnPasswordFinishedListener so that AliPayWindow can pass the typed password back to
 * onFinish.
 */
public class GoodsOrderDetailActivity extends BaseActivity implements OnPasswordFinishedListener {

    /**
     * The bound views are filled by the view binder from the layout ids and set back to null when
     * bindings are cleared.
     */
    @BindView(R.id.tv_orderstatus)
    TextView mTvOrderstatus;
    @BindView(R.id.tv_shou_huo_ren)
    TextView mTvShouHuoRen;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.tv_shouhuo_address)
    TextView mTvShouhuoAddress;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.btn_tuikuan)
    Button mBtnTuikuan;
    @BindView(R.id.tv_fapiao_type)
    TextView mTvFapiaoType;
    @BindView(R.id.tv_fapiao_things)
    TextView mTvFapiaoThings;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.tv_order_yunfei)
    TextView mTvOrderYunfei;
    @BindView(R.id.btn1)
    Button mBtn1;
    @BindView(R.id.btn2)
    Button mBtn2;
    @BindView(R.id.tv_peisong_time)
    TextView mTvPeisongTime;
    @BindView(R.id.ll_peisong)
    LinearLayout mLlPeisong;
    @BindView(R.id.tv9)
    TextView mTv9;
    @BindView(R.id.tv10)
    TextView mTv10;
    @BindView(R.id.xxre_goods)
    XXRecycleView mXxreGoods;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    /**
     * Renders datas; mHandler swaps in each fetched order's goods through replaceAll.
     */
    private CommonRecyclerAdapter<GoodsOrderBean> mAdapter;
    /**
     * Holds whichever dialog was built last. Each dialog's buttons dismiss through this field, so
     * building a new dialog replaces the reference they use.
     */
    private XXDialog mDialogUtil;
    /**
     * List entry read from the "item" extra. Its status decides the button captions and what each
     * click does; each fetched detail brings it up to date.
     */
    private GoodsOrderListBean mItem;
    /**
     * The last fetched detail. The adapter's convert reads its point fields, so it must be set
     * before the goods are handed to the adapter.
     */
    private GoodsOrderDetailBean res;
    /**
     * Receives the fetched detail as what == 1 and does all view updates for it. Created in
     * initThisView.
     */
    private Handler mHandler;
    /**
     * Kept so onFinish can close the password window once the password is accepted.
     */
    private AliPayWindow aliPayWindow;

    private ZLoadingDialog dialog;
    /**
     * WeChat API handle, created and registered in initViewsAndEvents before any getWx can call
     * sendReq on it.
     */
    private IWXAPI api;

    /**
     * 0
     * 待付款:
     * 1
     * 待发货:
     * 2
     * 待收货:
     * 3
     * 待评价:
     * 4
     * 退换货:
     * 5
     * 交易完成
     */
    String[] orderStatus = {"等待买家付款", "等待卖家发货", "卖家已发货", "等待买家评价", "申请退换货", "交易完成"};
    /**
     * Indexed by order status: column 1 is mBtn1's caption and column 2 is mBtn2's. Statuses 1, 3
     * and 5 hide mBtn2, matching their empty column 2. Status 4 has no case in mHandler, so both
     * buttons keep whatever they showed before.
     */
    String[][] orderstatus2_btn = {{"待付款", "付款", "取消订单"},
            {"待发货", "提醒卖家发货", ""},
            {"待收货", "确认收货", "查物流"},
            {"待评价", "评价", ""},
            {"退换货", "", ""},
            {"已评价", "删除订单", ""}};
    /**
     * Backing list passed to mAdapter; replaceAll in mHandler changes what it shows.
     */
    private List<GoodsOrderBean> datas = new ArrayList<>();
    /**
     * Message.what for Alipay results posted from the payment thread to handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * The event bus is not bound here, which matches the empty onEventComming below.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the extra is missing, mItem stays null and initViewsAndEvents starts no fetch.
        mItem = (GoodsOrderListBean) extras.getSerializable("item");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acticity_goods_order_detail;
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
        // The loading dialog must exist before getVerification, which shows it straight away.
        dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(getResources().getColor(R.color.deepskyblue))//颜色
                .setHintText("Loading...");


        // Created and registered up front; isWXAppInstalledAndSupported later checks and uses this
        // same instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, getResources().getString(R.string.order_detail), 0, "", "");
        registBack();
        // The order id comes only from the passed list entry; without one the screen stays
        // unfilled.
        if (mItem != null) {
            getVerification(mItem.getId() + "");
        }

        // Builds the adapter and mHandler, which the detail response needs in order to fill the
        // screen.
        initThisView();


    }

    /**
     * Created on the main thread, so the Alipay result posted by payV2's worker thread is handled
     * there and the toasts can be shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2, which PayResult splits into
                    // its parts.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(GoodsOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GoodsOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
            }
        }
    };

    /**
     * Sets up the goods list and mHandler, which turns a fetched GoodsOrderDetailBean into screen
     * state.
     */
    private void initThisView() {
        mXxreGoods.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonRecyclerAdapter<GoodsOrderBean>(this, datas, R.layout.item_goodorder) {
            @Override
            public void convert(CommonViewHolder holder, GoodsOrderBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_goods_name, item.getName());
                holder.setText(R.id.tv_goods_yanse, "颜色: " + item.getColor());
                holder.setText(R.id.tv_shuliang, "x " + item.getTotal());
                holder.setText(R.id.price, "¥ " + item.getPrice());

                // The image path from the bean is appended to a fixed server prefix; the default
                // thumbnail shows while loading and on error.
                Glide.with(GoodsOrderDetailActivity.this)
                        .load("http://203.0.113.1:8081/" + item.getImgs())
                        .centerCrop()
                        .placeholder(R.drawable.default_liebiaoxiaotu)
                        .error(R.drawable.default_liebiaoxiaotu)
                        .into((ImageView) holder.getView(R.id.goods_pic));

                // An order paid with points replaces every row's price with the order-level point
                // total. For example, usePoint "1" and pointPay 200 show "200积分" in place of "¥
                // 59.0". This reads res, which is why res is set before replaceAll.
                if (res.getUsePoint() != null && res.getUsePoint().equals("1")) {
                    holder.setText(R.id.price, res.getPointPay() + "积分");
                }
            }
        };
        mXxreGoods.setAdapter(mAdapter);

        // Runs on the main thread; only messages with what == 1 carry a detail bean.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 1) {
                    GoodsOrderDetailBean mBean = (GoodsOrderDetailBean) msg.obj;

                    // Assigned before the null check and before replaceAll, so convert sees the
                    // current order during the redraw.
                    res = mBean;

                    if (mBean != null) {
                        // Status indexes orderStatus directly, so it must lie in 0..5, or the
                        // array access throws.
                        mTvOrderstatus.setText(orderStatus[mBean.getStatus()]);
                        mTvShouHuoRen.setText(mBean.getPerson());
                        mTvPhoneNum.setText(mBean.getMobile());
                        mTvShouhuoAddress.setText(mBean.getAddress());
                        mTvShopName.setText(mBean.getBname());

                        mAdapter.replaceAll(mBean.getGoods());


                        // billType 1 shows personal ("个人"); every other value shows company
                        // ("公司").
                        mTvFapiaoType.setText(mBean.getBillType() == 1 ? "个人" : "公司");

                        mTvOrderNum.setText(mBean.getOrderNo());
                        // Keeps the first 16 characters of the creation time, so the string must
                        // be at least that long or substring throws.
                        mTvOrderTime.setText(mBean.getCreateTime().substring(0, 16));
                        // payType 1 shows online payment; every other value shows cash on
                        // delivery.
                        mTvPayType.setText(mBean.getPayType() == 1 ? "在线支付" : "货到付款");

                        mTvOrderMoney.setText("¥ " + mBean.getPay());


                        // Copying the fresh status into mItem keeps onClick's branches in step
                        // with the captions set below.
                        mItem.setStatus(mBean.getStatus());
                        switch (mItem.getStatus()) {
                            case 0:
                                mBtn2.setVisibility(View.VISIBLE);
                                mBtn2.setText(orderstatus2_btn[0][2]);
                                mBtn1.setText(orderstatus2_btn[0][1]);
                                break;
                            case 1:
                                mBtn1.setText(orderstatus2_btn[1][1]);
                                mBtn2.setVisibility(View.GONE);

                                break;
                            // Only status 2 makes the delivery row, refund button, tv9, tv10 and
                            // the shipping fee visible here. Other statuses leave them as the
                            // layout or an earlier fetch left them.
                            case 2:
                                mBtn2.setVisibility(View.VISIBLE);
                                mBtn2.setText(orderstatus2_btn[2][2]);
                                mBtn1.setText(orderstatus2_btn[2][1]);
                                mLlPeisong.setVisibility(View.VISIBLE);
                                mBtn2.setVisibility(View.VISIBLE);
                                mBtnTuikuan.setVisibility(View.VISIBLE);
                                mTv9.setVisibility(View.VISIBLE);
                                mTvOrderYunfei.setVisibility(View.VISIBLE);
                                mTv10.setVisibility(View.VISIBLE);

                                break;
                            case 3:
                                mBtn2.setVisibility(View.GONE);
                                mBtn1.setText(orderstatus2_btn[3][1]);
                                break;
                            case 5:
                                mBtn2.setVisibility(View.GONE);
                                mBtn1.setText(orderstatus2_btn[5][1]);

                                break;
                        }
                    }

                    // Dismissed even when the bean is null, which closes the dialog shown by
                    // getVerification.
                    dialog.dismiss();
                }
            }
        };

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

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
    protected void onNetworkDisConnected() {

    }


    /**
     * Shows the loading dialog and requests the order detail. A non-null result is handed to
     * mHandler as what == 1. On failure the dialog is dismissed and the error is shown.
     */
    private void getVerification(String id) {
        // The dialog is closed by mHandler on success or by _onError below on failure.
        dialog.show();

        Api.create().apiService.getGoodsOrderDetailInfo(id)
                .compose(RxHelper.<GoodsOrderDetailBean>handleResult())
                .subscribe(new RxSubscriber<GoodsOrderDetailBean>() {
                    @Override
                    protected void _onNext(GoodsOrderDetailBean bean) {
                        if (bean != null) {
                            Message message = Message.obtain();
                            message.obj = bean;
                            message.what = 1;
                            // Only hands the bean to mHandler, which owns all view updates for the
                            // detail.
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        dialog.dismiss();
                        ToastUitl.showLong(message);
                    }
                });
    }


    /**
     * All three buttons branch on the status of the list entry, as the last fetched detail set it.
     */
    @OnClick({R.id.btn_tuikuan, R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        // Each button acts according to mItem's status; a status without a case does nothing.
        switch (view.getId()) {
            case R.id.btn_tuikuan:
                // 退款

                switch (mItem.getStatus()) {
                    // A refund can only be started from status 2 (shipped); the button is only
                    // made visible for that status.
                    case 2:
                        //去退款服务选择页
                        readyGo(TuiKuanServiceOptionActivity.class);
                        break;
                }
                break;
            case R.id.btn1:
                switch (mItem.getStatus()) {
                    // Status 0 opens the payment-method sheet for this order.
                    case 0:
                        doPay(mItem);
                        break;
                    // Status 1 sends the seller a shipping reminder.
                    case 1:

                        comfirmOrderSp(mItem.getId());

                        break;
                    // Status 2 confirms receipt; the screen is not refetched afterwards.
                    case 2:
                        comfirm(mItem.getId());

                        break;
                    case 3:
                        // Status 3 opens the evaluation screen with the whole list entry under
                        // "data".
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mItem);
                        readyGo(OrderPingjia_sp_order.class, bundle);
                        break;
                    case 5:

                        // Status 5 asks before deleting; only the positive button calls delete.
                        // The dialog is three quarters of the screen wide, for example 810 px on a
                        // 1080 px screen.
                        mDialogUtil = new XXDialog(GoodsOrderDetailActivity.this, R.layout.view_alertdialog) {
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
                                        delete(mItem.getId());
                                        mDialogUtil.dismiss();
                                    }
                                });

                            }
                        }.fromBottomToMiddle().setWidthAndHeight((DisplayUtil.getScreenWidth(mContext)) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT).showDialog();

                        break;
                }
                break;
            case R.id.btn2:
                // mBtn2 acts only for status 0 (cancel) and status 2 (logistics), the two statuses
                // that give it a caption.
                switch (mItem.getStatus()) {
                    case 0:
                        //取消订单
                        doCancelOrder(mItem.getId());
                        break;
                    case 2:
                        //查物流
                        Intent bundle = new Intent();
                        bundle.setClass(mContext, LogisticsActivity.class);
                        bundle.putExtra("postType", mItem.getPostType());
                        bundle.putExtra("postId", mItem.getPostId());
                        mContext.startActivity(bundle);
                        break;
                }
                break;
        }
    }


    /**
     * Calls the status endpoint with "4"; success only shows a toast and does not refetch the
     * order.
     */
    private void comfirmOrderSp(int id) {
        Api.create().apiService.comfirmOrderSp(id + "", "4")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, false) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(GoodsOrderDetailActivity.this, "提醒卖家发货成功!");

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Same endpoint with "1"; success only shows a toast, so the buttons keep their captions until
     * the next fetch.
     */
    private void comfirm(int id) {
        Api.create().apiService.comfirmOrderSp(id + "", "1")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, false) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(GoodsOrderDetailActivity.this, "确认收货成功!");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    //取消理由
    private void doCancelOrder(int id) {
        // Four reason rows act as a single choice. Tapping one greys it and whitens the other
        // three, so at most one appears selected.
        mDialogUtil = new XXDialog(this, R.layout.dialo_canel_order) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                final TextView tv_1 = (TextView) dialogViewHolder.getView(R.id.tv_1);
                final TextView tv_2 = (TextView) dialogViewHolder.getView(R.id.tv_2);
                final TextView tv_3 = (TextView) dialogViewHolder.getView(R.id.tv_3);
                final TextView tv_4 = (TextView) dialogViewHolder.getView(R.id.tv_4);

                tv_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                // Confirming cancels by order id alone and closes the sheet; cancel finishes the
                // activity on success.
                dialogViewHolder.getView(R.id.yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel(id);
                        mDialogUtil.dismiss();
                    }
                });
            }
        }.fromBottom().fullWidth()
                .showDialog();
    }

    /**
     * Bottom sheet offering Alipay (tv_balance), WeChat (wx) and balance (ye). Each choice closes
     * the sheet after starting its flow.
     */
    private void doPay(final GoodsOrderListBean bean) {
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
                        // With no pay password set, the user is sent to PayPwdActivity to create
                        // one instead of paying.
                        if (!Utils.isEmpty(MyApplication.getApp().appUser.getPayWord())) {
                            // An empty stored value from getAddress always asks for the password.
                            // Otherwise the amount is compared with that value.
                            if (!ShareprefenceUtil.getAddress(GoodsOrderDetailActivity.this).equals("")) {
                                // Only amounts above the stored value need the password. For
                                // example, pay "120.00" against "100" opens the password window,
                                // while "80" pays at once through onZf. Both strings must parse as
                                // numbers, or parseDouble throws.
                                if (Double.parseDouble(bean.getPay()) > Double.parseDouble(ShareprefenceUtil.getAddress(GoodsOrderDetailActivity.this))) {
                                    aliPayWindow = new AliPayWindow(GoodsOrderDetailActivity.this);
                                    aliPayWindow.setOnPasswordFinishedListener(GoodsOrderDetailActivity.this);
                                    aliPayWindow.show(llParent);
                                } else {
                                    onZf(bean.getId());
                                }
                            } else {
                                aliPayWindow = new AliPayWindow(GoodsOrderDetailActivity.this);
                                aliPayWindow.setOnPasswordFinishedListener(GoodsOrderDetailActivity.this);
                                aliPayWindow.show(llParent);
                            }
                        } else {
                            readyGo(PayPwdActivity.class);
                        }
                        // Runs on every branch, so the sheet closes whether the password window, a
                        // direct payment or the set-password screen follows.
                        mDialogUtil.dismiss();
                    }
                });
            }
        }.fromBottom().fullWidth()
                .showDialog();
    }


    /**
     * Pays the order from balance. On success it refetches the detail, so the status and buttons
     * update.
     */
    private void onZf(int id) {
        Api.create().apiService.balancePay(id + "", "4", null)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(GoodsOrderDetailActivity.this, true) {
                    @Override
                    protected void _onNext(Object result) {
                        ToastUtils.toast(GoodsOrderDetailActivity.this, "支付成功");
                        if (mItem != null) {
                            getVerification(mItem.getId() + "");
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }


    /**
     * Same endpoint with "2"; a successful cancel closes this screen.
     */
    private void cancel(int id) {
        Api.create().apiService.comfirmOrderSp(id + "", "2")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, false) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(GoodsOrderDetailActivity.this, "取消成功!");
                        GoodsOrderDetailActivity.this.finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Same endpoint with "3"; a successful delete closes this screen.
     */
    private void delete(int id) {
        Api.create().apiService.comfirmOrderSp(id + "", "3")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>(this, false) {
                    @Override
                    protected void _onNext(Object res) {
                        ToastUtils.toast(GoodsOrderDetailActivity.this, "删除成功!");
                        GoodsOrderDetailActivity.this.finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Asks the server for a signed Alipay order string. An empty string stops the flow with a
     * toast, and a request error is shown as a toast.
     */
    private void getZFB(GoodsOrderListBean bean) {
        Api.create().apiService.orderString(bean.getOrderNo(), bean.getPay())
                .compose(RxHelper.<AlipayBean>handleResult())
                .subscribe(new RxSubscriber<AlipayBean>() {
                    @Override
                    protected void _onNext(AlipayBean res) {
                        // The order string is stored in a field because the Runnable in payV2
                        // reads orderInfo, not a parameter.
                        if (!res.getOrderString().equals("")) {
                            orderInfo = res.getOrderString();
                            payV2();
                        } else {
                            Toast.makeText(GoodsOrderDetailActivity.this, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Written by getZFB just before payV2 and read on the payment thread.
     */
    private String orderInfo;

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
     * comes back to the main thread through handler.
     */
    public void payV2() {


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsOrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // Tagged with SDK_PAY_FLAG so handler recognises it. handler only shows a toast
                // and does not refetch the order.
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
     * Public and takes a View, so it can serve as a click handler. It opens H5PayDemoActivity with
     * a fixed url extra.
     */
    public void h5Pay(View v) {
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }


    /**
     * Requests WeChat prepay data for the order number. Each field is copied into a PayReq, and
     * the request is sent only if WeChat can take it.
     */
    private void getWx(GoodsOrderListBean bean) {
        Api.create().apiService.wechat(bean.getOrderNo())
                .compose(RxHelper.<WxBean>handleResult())
                .subscribe(new RxSubscriber<WxBean>() {
                    @Override
                    protected void _onNext(WxBean res) {

                        PayReq req = new PayReq();
                        req.appId = res.getAppid();
                        req.partnerId = res.getPartnerid();
                        req.prepayId = res.getPrepayid();
                        req.nonceStr = res.getNoncestr();
                        req.timeStamp = res.getTimestamp();
                        // The package value comes from getPackageX; the other fields map one to
                        // one.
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
     * Sends the request only when WeChat is installed and supports the API; otherwise it asks the
     * user to install the client. Returns the result of that check.
     */
    private boolean isWXAppInstalledAndSupported(PayReq req) {
        boolean sIsWXAppInstalledAndSupported = false;

        sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();

        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(GoodsOrderDetailActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            api.sendReq(req);

        }

        return sIsWXAppInstalledAndSupported;
    }



    /**
     * Checks the password against the logged-in user's id. On success it closes the window and
     * pays mItem from balance. On error it shows a toast and leaves the window open for another
     * try.
     */
    @Override
    public void onFinish(String password) {
        Api.create().apiService.payWord(ShareprefenceUtil.getLoginUID(GoodsOrderDetailActivity.this), password)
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
