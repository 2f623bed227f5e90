/*
 * Shows one renovation order that the list screen passes in, and lets the user act on it according
 * to its status. initViewsAndEvents sets up the header views and button labels from the list
 * item's status. getVerification then fetches the full detail, stores it in mBean and hands it to
 * mHandler, which fills the headers, the acceptance-stage markers and the photo grid. The main
 * button opens a payment sheet (balance, Alipay or WeChat), confirms an acceptance stage, or opens
 * the rating screen, and the second button opens problem feedback. Balance payments can first go
 * through a password window whose onFinish callback verifies the password before paying.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.rennovia.plainclothesnet.bean.WxBean;
import com.rennovia.plainclothesnet.bean.ZhuangxiuOrderDetailBean;
import com.rennovia.plainclothesnet.bean.ZhuangxiuOrderListBean;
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
import com.rennovia.plainclothesnet.widgets.image.ImagePagerActivity;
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
 * 装修订单详情
 */
public class ZhuangxiuOrderDetailActivity extends BaseActivity implements OnPasswordFinishedListener {

    /**
     * Container that is hidden only when the list item's status is 4.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.xxrcv)
    XXRecycleView xxrcv;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn)
    Button mBtn;
    @BindView(R.id.btn1)
    Button mBtn1;

    /**
     * Backing list handed to the adapter; photo URLs are appended to it through mAdapter.add once
     * the detail arrives.
     */
    private List<String> mdatas = new ArrayList<>();
    private CommonRecyclerAdapter<String> mAdapter;
    private View mFirstHeadView;
    private View mSecondHeadView;
    private XXDialog mDialogUtil;
    /**
     * Latest detail from the server, set in getVerification's _onNext. It stays null until that
     * response arrives, and the payment and confirmation dialogs dereference it, so they assume
     * the detail has loaded.
     */
    private ZhuangxiuOrderDetailBean mBean;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    /**
     * Receives the detail on message code 1 and does all header filling; it is assigned at the end
     * of initViewsAndEvents, after the request has been started.
     */
    private Handler mHandler;
    /**
     * Order summary from the previous screen. Its status, not the detail's, picks the layout and
     * the action behind the main button, and its id, order number and price feed every request.
     */
    private ZhuangxiuOrderListBean mItem;
    private AliPayWindow aliPayWindow;
    private ZLoadingDialog dialog;
    //支付宝支付相关
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order string returned by the server for Alipay; getZFB sets it just before payV2 reads it on
     * the worker thread.
     */
    private String orderInfo;
    private IWXAPI api;

    /**
     * Six rows indexed by the detail's status, so only statuses 0 to 5 map to a label; only the
     * first column of each row is read, for the order status text.
     */
    String[][] orderstatus ={ {"未付款", "付款"},{"进行中","确认"},{"已验收","确认"},{"已完成","确认"},{"已评价","评价"},{"已评价","删除订单"}};

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The caller must put a serializable order summary under the "item" key; later code uses
        // mItem without a null check.
        mItem = (ZhuangxiuOrderListBean) extras.getSerializable("item");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acticity_zhuangxiu_order_detail;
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
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Loading spinner shown for the detail request and closed either by mHandler after filling
        // the views or by the request's error callback.
        dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(getResources().getColor(R.color.deepskyblue))//颜色
                .setHintText("Loading...")
        ;
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, getResources().getString(R.string.order_detail), 0, "", "");
        registBack();
        // Three photos per row; the header views added below sit in the same list as the photos.
        xxrcv.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts the network load before the adapter, headers and handler exist; the result
        // reaches the views only through mHandler.
        getVerification(mItem.getId() + "");
        // Each cell loads its URL with Glide as a bitmap, showing the same default drawable while
        // loading and on failure.
        mAdapter = new CommonRecyclerAdapter<String>(this, mdatas, R.layout.item_design_xiaoguo) {
            @Override
            public void convert(CommonViewHolder holder, String item, int position, boolean b) {
                Glide.with(ZhuangxiuOrderDetailActivity.this)
                        .load(item)
                        .asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu)
                        .error(R.drawable.default_liebiaoxiaotu)
                        .into((ImageView) holder.getView(R.id.iv));
            }
        };
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder commonViewHolder, int i) {
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",murls);
                // Adapter positions count the header views too, so they are subtracted to get the
                // photo index; with two headers, clicking position 2 opens photo 0 of murls.
                intent.putExtra("image_index",i - xxrcv.getHeaderCount());
                intent.putExtra("id","");
                startActivity(intent);
                overridePendingTransition(R.anim.fade,R.anim.hold);
            }
        });
        xxrcv.setAdapter(mAdapter);
        // The first header holds order number, time, contract, status, company, address, size,
        // layout and style, and is added for every status.
        mFirstHeadView = View.inflate(this, R.layout.headview_orderdetail, null);
        xxrcv.addHeaderView(mFirstHeadView);
        // Picks the second header and button labels from the list status. Status 0 adds no second
        // header, so mSecondHeadView stays null there, which is why later code checks it. Statuses
        // 3 and 4 also show the acceptance block, and any other status leaves the defaults from
        // the layout.
        switch (mItem.getStatus()) {
            // Unpaid order: the amount row is shown and the second button stays hidden.
            case 0:
                mTv.setVisibility(View.VISIBLE);
                mTvMoney.setVisibility(View.VISIBLE);
                mBtn1.setVisibility(View.GONE);
                mBtn1.setText(getResources().getString(R.string.need_pay));
                break;
            case 1:
                mSecondHeadView = View.inflate(this, R.layout.secondheadview_orderdetail, null);
                mBtn1.setVisibility(View.GONE);
                mBtn.setText(getResources().getString(R.string.confirmfind));
                xxrcv.addHeaderView(mSecondHeadView);
                break;
            case 2:
                mSecondHeadView = View.inflate(this, R.layout.secondheadview_orderdetail, null);
                mBtn1.setVisibility(View.VISIBLE);
                mBtn1.setText(getResources().getString(R.string.wenti_fankui));
                mBtn.setText(getResources().getString(R.string.confirmfind));
                xxrcv.addHeaderView(mSecondHeadView);
                break;
            case 3:
                mSecondHeadView = View.inflate(this, R.layout.secondheadview_orderdetail, null);
                mSecondHeadView.findViewById(R.id.ll_yanshou).setVisibility(View.VISIBLE);
                mBtn1.setVisibility(View.VISIBLE);
                mBtn1.setText(getResources().getString(R.string.wenti_fankui));
                mBtn.setText(getResources().getString(R.string.evaluate));
                xxrcv.addHeaderView(mSecondHeadView);
                break;
            case 4:
                mSecondHeadView = View.inflate(this, R.layout.secondheadview_orderdetail, null);
                mSecondHeadView.findViewById(R.id.ll_yanshou).setVisibility(View.VISIBLE);
                mBtn1.setVisibility(View.VISIBLE);
                mBtn1.setText(getResources().getString(R.string.wenti_fankui));
                mBtn.setText(getResources().getString(R.string.evaluate));
                // Status 4 is the same as 3 except that the container is hidden as well.
                rl.setVisibility(View.GONE);
                xxrcv.addHeaderView(mSecondHeadView);
                break;
        }
        // Runs on the main thread, so the detail posted from the network callback can touch views
        // here.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        ZhuangxiuOrderDetailBean mBean = (ZhuangxiuOrderDetailBean) msg.obj;
                        if (mBean != null) {
                            ((TextView) mFirstHeadView.findViewById(R.id.tv_order)).setText(mBean.getOrderNo());
                            ((TextView) mFirstHeadView.findViewById(R.id.tv_order_time)).setText(mBean.getCreateTime().substring(0,16));
                            ((TextView) mFirstHeadView.findViewById(R.id.tv_pay_type)).setText(mBean.getPact());
                            ((TextView) mFirstHeadView.findViewById(R.id.order_status)).setText(orderstatus[mBean.getStatus()][0]);
                            mTvMoney.setText("￥" + mBean.getPrice());
                            // Company line: Bname wins whenever it is non-empty. The worker name
                            // is shown only when Bname is empty and the worker name is not, and
                            // otherwise Bname is shown even if empty.
                            if (!Utils.isEmpty(mBean.getWorkerName())) {
                                if (!Utils.isEmpty(mBean.getBname())) {
                                    ((TextView) mFirstHeadView.findViewById(R.id.tv_gongsi)).setText(mBean.getBname());
                                } else {
                                    ((TextView) mFirstHeadView.findViewById(R.id.tv_gongsi)).setText(mBean.getWorkerName());
                                }
                            } else {
                                ((TextView) mFirstHeadView.findViewById(R.id.tv_gongsi)).setText(mBean.getBname());
                            }
                            ((TextView) mFirstHeadView.findViewById(R.id.tv_address)).setText(mBean.getAddress());
                            ((TextView) mFirstHeadView.findViewById(R.id.tv_house_v)).setText(mBean.getSize() + "㎡");
                            ((TextView) mFirstHeadView.findViewById(R.id.tv_order_money)).setText(mBean.getShi() + "室" + mBean.getTing() + "厅" + mBean.getChu() + "厨" + mBean.getWei() + "卫" + mBean.getYang() + "阳台");
                            ((TextView) mFirstHeadView.findViewById(R.id.tv_order_yunfei)).setText(mBean.getStyle());
                            // Stage n reveals the first n acceptance markers. Stage 4 reveals the
                            // same three as stage 3, and stage 0 or no second header reveals none.
                            if (mBean.getStage() == 1 && mSecondHeadView != null) {
                                mSecondHeadView.findViewById(R.id.ynashou_status1).setVisibility(View.VISIBLE);
                            }
                            if (mBean.getStage() == 2 &&  mSecondHeadView != null) {
                                mSecondHeadView.findViewById(R.id.ynashou_status1).setVisibility(View.VISIBLE);
                                mSecondHeadView.findViewById(R.id.ynashou_status2).setVisibility(View.VISIBLE);
                            }
                            if (mBean.getStage() == 3 &&  mSecondHeadView != null) {
                                mSecondHeadView.findViewById(R.id.ynashou_status1).setVisibility(View.VISIBLE);
                                mSecondHeadView.findViewById(R.id.ynashou_status2).setVisibility(View.VISIBLE);
                                mSecondHeadView.findViewById(R.id.ynashou_status3).setVisibility(View.VISIBLE);
                            }
                            if (mBean.getStage() == 4 &&  mSecondHeadView != null) {
                                mSecondHeadView.findViewById(R.id.ynashou_status1).setVisibility(View.VISIBLE);
                                mSecondHeadView.findViewById(R.id.ynashou_status2).setVisibility(View.VISIBLE);
                                mSecondHeadView.findViewById(R.id.ynashou_status3).setVisibility(View.VISIBLE);
                            }
                            // Img is a comma-separated list of relative paths; each is prefixed
                            // with the server base and added to both the adapter and murls. For
                            // "a.jpg,b.jpg" both lists gain two entries in the same order, which
                            // keeps pager indexes aligned with grid cells.
                            if (!TextUtils.isEmpty(mBean.getImg())) {
                                String[] split = mBean.getImg().split(",");
                                for (String s : split) {
                                    mAdapter.add("http://203.0.113.1:8081/" + s);
                                    murls.add("http://203.0.113.1:8081/" + s);
                                }
                                // The photo section title shows only when at least one image
                                // string was non-empty and a second header exists.
                                if (mSecondHeadView != null) {
                                    mSecondHeadView.findViewById(R.id.tv10).setVisibility(View.VISIBLE);
                                }
                            }
                            // Same handling for the second image list, appended after the Img
                            // entries, so pager indexes continue from where those ended.
                            if (!TextUtils.isEmpty(mBean.getXgImg())) {
                                String[] split = mBean.getXgImg().split(",");
                                for (String s : split) {
                                    mAdapter.add("http://203.0.113.1:8081/" + s);
                                    murls.add("http://203.0.113.1:8081/" + s);
                                }
                                if (mSecondHeadView != null) {
                                    mSecondHeadView.findViewById(R.id.tv10).setVisibility(View.VISIBLE);
                                }
                            }
                            // For list statuses 1 to 3 the tv9 row in the first header is hidden;
                            // statuses 0 and 4 keep it.
                            switch (mItem.getStatus()) {
                                case 1:
                                    mFirstHeadView.findViewById(R.id.tv9).setVisibility(View.GONE);
                                    break;
                                case 2:
                                    mFirstHeadView.findViewById(R.id.tv9).setVisibility(View.GONE);
                                    break;
                                case 3:
                                    mFirstHeadView.findViewById(R.id.tv9).setVisibility(View.GONE);
                                    break;
                            }
                            // Only for orders with a worker name and no Bname is the main button
                            // relabelled. List status 0 gives pay, detail status 1 gives confirm,
                            // and anything else gives rate.
                            if (!Utils.isEmpty(mBean.getWorkerName()) && Utils.isEmpty(mBean.getBname())){
                                if (mItem.getStatus() == 0) {
                                    mBtn.setText("付款");
                                } else if(mBean.getStatus()==1){
                                    mBtn.setText("确认");
                                }else {
                                    mBtn.setText("评价");
                                }
                            }
                        }
                        // The spinner closes here even when the bean is null, so a null detail
                        // leaves the headers at their layout defaults.
                        dialog.dismiss();
                        break;
                }
            }
        };
    }

    /**
     * Full-size image URLs passed to ImagePagerActivity; filled in the same order as the grid
     * adapter.
     */
    private ArrayList<String> murls=new ArrayList<>();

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

    /**
     * Fetches the order detail by id. The result is stored in mBean and forwarded to mHandler as
     * message 1; a null result sends nothing and leaves the spinner open, while an error closes it
     * and shows the message.
     */
    private void getVerification(final String id) {
        dialog.show();
        Api.create().apiService
                .getZhuangxiuOrderDetailInfo(id)
                .compose(RxHelper.<ZhuangxiuOrderDetailBean>handleResult())
                .subscribe(new RxSubscriber<ZhuangxiuOrderDetailBean>() {
                    @Override
                    protected void _onNext(ZhuangxiuOrderDetailBean bean) {
                        if (bean != null) {
                            mBean = bean;
                            Message message = Message.obtain();
                            message.obj = bean;
                            message.what = 1;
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
     * Both buttons share one handler; the bundle is filled only for the branches that open another
     * screen.
     */
    @OnClick({R.id.btn, R.id.btn1})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn:
                // The main button's action follows the list item's status. Status 4 and any other
                // value do nothing.
                switch (mItem.getStatus()) {
                    case 0:
                        // Payment sheet slid up from the bottom at full width; every option closes
                        // the sheet after starting its own flow.
                        mDialogUtil = new XXDialog(this, R.layout.pay_type) {
                            @Override
                            public void convert(DialogViewHolder holder) {
                                holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialogUtil.dismiss();
                                    }
                                });
                                holder.getView(R.id.ye).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Balance payment needs a payment password first; without
                                        // one the user is sent to PayPwdActivity.
                                        if (!Utils.isEmpty(MyApplication.getApp().appUser.getPayWord())) {
                                            if (!ShareprefenceUtil.getAddress(ZhuangxiuOrderDetailActivity.this).equals("")) {
                                                // The stored value is parsed as a number and
                                                // compared with the price. Above it, the password
                                                // window opens; at or below it, the balance payment
                                                // is sent directly. When nothing is stored the
                                                // window always opens. A non-numeric stored value
                                                // would throw here.
                                                if (mItem.getPrice()>Double.parseDouble(ShareprefenceUtil.getAddress(ZhuangxiuOrderDetailActivity.this))){
                                                    aliPayWindow = new AliPayWindow(ZhuangxiuOrderDetailActivity.this);
                                                    aliPayWindow.setOnPasswordFinishedListener(ZhuangxiuOrderDetailActivity.this);
                                                    aliPayWindow.show(llParent);
                                                }else {

                                                    // Direct balance payment uses the detail's id, so it
                                                    // relies on mBean having loaded.
                                                    onZf(mBean.getId());
                                                }
                                            } else {
                                                aliPayWindow = new AliPayWindow(ZhuangxiuOrderDetailActivity.this);
                                                aliPayWindow.setOnPasswordFinishedListener(ZhuangxiuOrderDetailActivity.this);
                                                aliPayWindow.show(llParent);
                                            }
                                        } else {
                                            readyGo(PayPwdActivity.class);
                                        }
                                        mDialogUtil.dismiss();
                                    }
                                });
                                holder.getView(R.id.tv_balance).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Alipay flow: asks the server for a signed order string
                                        // for this order's number and price, then runs the SDK.
                                        getZFB(mItem);
                                        mDialogUtil.dismiss();
                                    }
                                });
                                holder.getView(R.id.wx).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // WeChat flow: asks the server for prepay parameters for
                                        // this order number, then hands them to the WeChat app.
                                        getWx(mItem);
                                        mDialogUtil.dismiss();
                                    }
                                });
                            }
                        }
                                .fromBottom().fullWidth()
                                .showDialog();
                        break;
                    // Acceptance confirmation: the question text names the stage being accepted,
                    // chosen from mBean's current stage 0 to 3; any other stage keeps the layout's
                    // text.
                    case 1:
                        mDialogUtil = new XXDialog(this, R.layout.view_alertdialog) {
                            @Override
                            public void convert(DialogViewHolder holder) {
                                if (mBean.getStage() == 0) {
                                    holder.setText(R.id.txt_msg, "确认水电验收吗？");
                                }
                                if (mBean.getStage() == 1) {
                                    holder.setText(R.id.txt_msg, "确认瓦木验收吗？");
                                }
                                if (mBean.getStage() == 2) {
                                    holder.setText(R.id.txt_msg, "确认油漆验收吗？");
                                }
                                if (mBean.getStage() == 3) {
                                    holder.setText(R.id.txt_msg, "确认整体验收吗？");
                                }
                                holder.getView(R.id.btn_neg).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialogUtil.dismiss();
                                    }
                                });
                                holder.getView(R.id.btn_pos).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirms the order with mode 1, which lets confirm
                                        // update the stage markers from the server's reply.
                                        confirm(mItem.getId(), 1);
                                        mDialogUtil.dismiss();
                                    }
                                });
                            }
                        }.fromBottomToMiddle().setWidthAndHeight(DisplayUtil.getScreenWidth(mContext) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .showDialog();
                        break;
                    case 2:
                        // Status 2 confirms straight away without a dialog, and mode 2 makes
                        // confirm change no views.
                        confirm(mItem.getId(), 2);
                        break;
                    case 3:
                        // Status 3 opens the rating screen for this order id.
                        bundle.putString("id", mItem.getId() + "");
                        readyGo(OrderPingjia.class, bundle);
                        break;
                }
                break;
            // The second button always opens problem feedback for this order, whatever the status.
            case R.id.btn1:
                bundle.putString("id", mItem.getId() + "");
                readyGo(WenTiFankuiActivity.class, bundle);
                break;
        }
    }


    /**
     * Pays the order from the account balance; success and failure are only reported by toast and
     * the screen is not reloaded.
     */
    private void onZf(int id) {
        Api.create().apiService
                .balancePay(id+"","1",null)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(this, true) {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(ZhuangxiuOrderDetailActivity.this, "支付成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Calls the confirm endpoint with the order id; statu only decides what happens to the views
     * afterwards.
     */
    private void confirm(int id, final int statu) {
        Api.create().apiService
                .comfirmOrderZx(id+"")
                .compose(RxHelper.<ZhuangxiuOrderDetailBean>handleResult())
                .subscribe(new RxSubscriber<ZhuangxiuOrderDetailBean>() {
                    @Override
                    protected void _onNext(ZhuangxiuOrderDetailBean bean) {
                        ToastUtils.toast(ZhuangxiuOrderDetailActivity.this, "确认成功");
                        switch (statu) {
                            case 1:
                                // The server's stage n (1 to 3) reveals the first n markers,
                                // re-enables the main button with the confirm label and writes n
                                // into mBean. That way the next dialog asks about the following
                                // stage; for example, a reply with stage 2 shows two markers and
                                // makes the dialog ask about painting next. Any other stage
                                // changes no views.
                                if (bean.getStage() == 1 && mSecondHeadView != null) {//水电验收完毕
                                    bean.setStage(2);
                                    mSecondHeadView.findViewById(R.id.ynashou_status1).setVisibility(View.VISIBLE);
                                    mBtn.setEnabled(true);
                                    mBtn.setText("确认");
                                    mBean.setStage(1);
                                } else if (bean.getStage() == 2 && mSecondHeadView != null) {//瓦木验收完毕
                                    bean.setStage(3);
                                    mSecondHeadView.findViewById(R.id.ynashou_status1).setVisibility(View.VISIBLE);
                                    mSecondHeadView.findViewById(R.id.ynashou_status2).setVisibility(View.VISIBLE);
                                    mBtn.setEnabled(true);
                                    mBtn.setText("确认");
                                    mBean.setStage(2);
                                } else if (bean.getStage() == 3 && mSecondHeadView != null) {//油漆验收完毕
                                    mSecondHeadView.findViewById(R.id.ynashou_status1).setVisibility(View.VISIBLE);
                                    mSecondHeadView.findViewById(R.id.ynashou_status2).setVisibility(View.VISIBLE);
                                    mSecondHeadView.findViewById(R.id.ynashou_status3).setVisibility(View.VISIBLE);
                                    mBtn.setEnabled(true);
                                    mBtn.setText("确认");
                                    mBean.setStage(3);
                                }
                                break;
                            case 2:

                                break;
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The parameter shadows the mBean field, so the list item's order number and price are sent,
     * not the detail's.
     */
    private void getZFB(ZhuangxiuOrderListBean mBean) {
        Api.create().apiService.orderString(mBean.getOrderNo(),String.valueOf(mBean.getPrice()))
                .compose(RxHelper.<AlipayBean>handleResult())
                .subscribe(new RxSubscriber<AlipayBean>() {
                    @Override
                    protected void _onNext(AlipayBean res) {
                        // An empty order string is reported as a failure and payV2 is not started;
                        // a null string would throw instead.
                        if (!res.getOrderString().equals("")) {
                            orderInfo = res.getOrderString();//返回订单信息
                            payV2();
                        } else {
                            Toast.makeText(ZhuangxiuOrderDetailActivity.this, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Receives the Alipay result map from the payment thread and reports success or failure on the
     * main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Result status is compared as a string; every other status, including
                // cancellation, shows the failure toast.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ZhuangxiuOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ZhuangxiuOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the user finishes in the Alipay UI, so it runs on a new thread
     * and only posts its result map back through handler.
     */
    public void payV2() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ZhuangxiuOrderDetailActivity.this);
                // The second argument asks the SDK to show its loading UI while it works;
                // orderInfo must already hold the server's order string.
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

    public void h5Pay(View v) {
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * The parameter shadows the mBean field; only the list item's order number is sent.
     */
    private void getWx(ZhuangxiuOrderListBean mBean) {
        Api.create().apiService.wechat(mBean.getOrderNo())
                .compose(RxHelper.<WxBean>handleResult())
                .subscribe(new RxSubscriber<WxBean>() {
                    @Override
                    protected void _onNext(WxBean res) {

                        // Each signed field from the server is copied unchanged into the WeChat
                        // request, since WeChat checks the signature against exactly these values.
                        PayReq req = new PayReq();
                        req.appId = res.getAppid();
                        req.partnerId = res.getPartnerid();
                        req.prepayId = res.getPrepayid();
                        req.nonceStr = res.getNoncestr();
                        req.timeStamp = res.getTimestamp();
                        req.packageValue = res.getPackageX();
                        req.sign = res.getSign();
                        // The boolean result is ignored here; the method itself shows the toast or
                        // sends the request.
                        isWXAppInstalledAndSupported(req);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Sends the request only when WeChat is installed and supports the API, and otherwise asks the
     * user to install it. The result of the payment itself is not handled in this class.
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
     * Called by the password window once the user finishes typing. The password is checked on the
     * server for the logged-in user, and only on success is the window closed and the balance
     * paid; on error the window stays open and the message is shown.
     */
    @Override
    public void onFinish(String password) {
        Api.create().apiService
                .payWord(ShareprefenceUtil.getLoginUID(ZhuangxiuOrderDetailActivity.this),password)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(ZhuangxiuOrderDetailActivity.this,false) {

                    @Override
                    protected void _onNext(Object res) {
                        aliPayWindow.dismiss();
                        // Pays with the detail's id from mBean, the same as the direct balance
                        // path.
                        onZf(mBean.getId());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }
}
