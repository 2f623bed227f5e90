/*
 * Shows one group-buy product and lets the user share it, open a navigation menu, start or join a
 * group order, or pick a colour and count for a single-item order. initViewsAndEvents prepares the
 * views and adapter, then fires four independent requests whose callbacks fill the screen: product
 * info, recommended groups, the newest order notice and the user's address. infoBean is the shared
 * state that the share sheet, the purchase popup and the order-screen extras all read. The popup
 * also writes the chosen colour and count back into infoBean's goods object.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AddressBean;
import com.rennovia.plainclothesnet.bean.CartListBean;
import com.rennovia.plainclothesnet.bean.DiscountCouponBean;
import com.rennovia.plainclothesnet.bean.GroupBuyInfoBean;
import com.rennovia.plainclothesnet.bean.NewOrderBean;
import com.rennovia.plainclothesnet.bean.OrderInfos;
import com.rennovia.plainclothesnet.bean.RecommendGroup;
import com.rennovia.plainclothesnet.bean.ShopCartBean;
import com.rennovia.plainclothesnet.bean.ShufflingBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.ui.adapter.GroupDetailAdapter;
import com.rennovia.plainclothesnet.ui.system.ActivityConfirmOrder;
import com.rennovia.plainclothesnet.utils.DisplayUtil;
import com.rennovia.plainclothesnet.utils.DividerItemDecoration;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ActivityGroupDetail extends BaseActivity implements View.OnClickListener, OnItemClickListener, PopupWindow.OnDismissListener {

    /**
     * This also decides whether setInfo fills the two pay buttons or only the tvPay price label.
     */
    private int type;//0代表正在开团的，1代表常规的
    /**
     * The id sent to addGroupBuyInfo and forwarded to the confirm-order screen. It stays 0 when
     * the extra is absent.
     */
    private int groupId;
    private List<ShufflingBean> shufflingBeanList = new ArrayList<>();
    /**
     * Banner image paths, appended from the goods' comma-separated imgs string. onResume restarts
     * the banner only once this list is non-empty.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Auto-advance interval in milliseconds. It is used both when the pages are first set and when
     * turning resumes.
     */
    private static final int BINNER_DURATION = 4000;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.tv_compensate)
    TextView tvCompensate;
    @BindView(R.id.ll_ensure)
    LinearLayout llEnsure;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.rl_new_message)
    RelativeLayout rlNewMessage;
    @BindView(R.id.btn_go_group)
    Button btnGoGroup;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_other_group)
    LinearLayout llOtherGroup;
    @BindView(R.id.btn_single_pay)
    Button btnSinglePay;
    @BindView(R.id.btn_group_pay)
    Button btnGroupPay;
    @BindView(R.id.ll_new_group)
    LinearLayout llNewGroup;

    /**
     * Created in initView over list. setListener and the recommend-group callback both use it, so
     * initView must run first.
     */
    private GroupDetailAdapter adapter;
    private ArrayList<RecommendGroup> list = new ArrayList<>();
    /**
     * Single-buy popup, built and wired only once and then reused. The colour and count chosen in
     * it persist between openings.
     */
    private PopupWindow popupWindow;
    /**
     * Overflow menu anchored on iv_more, also built once and reused.
     */
    private PopupWindow menuPopupWindow;
    /**
     * Login uid, read in initView and then passed to the address request.
     */
    private String uid;
    /**
     * The share sheet currently shown. Its buttons dismiss it through this field, and share
     * replaces it with a new sheet on every tap.
     */
    private XXDialog mDialogUtil;
    /**
     * Product loaded by getGroupInfo. It stays null until that request returns a non-null bean,
     * and share returns early while it is null.
     */
    private GroupBuyInfoBean infoBean;
    /**
     * When non-empty, the popup shows the price as points and hides the old price. It is also
     * passed to the order screen.
     */
    private String point = "";
    /**
     * Delivery address for the order screen. It starts as an empty bean so the request callbacks
     * can write placeholder values into it when no address comes back.
     */
    private AddressBean addressBean;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, both fields keep their default of 0.
        if (extras != null) {
            type = extras.getInt("type", 0);
            groupId = extras.getInt("groupId", 0);
        }

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The order of these calls matters. initView reads uid and creates the adapter, which
     * setListener and the recommend-group callback then use. addressBean must exist before
     * getUserAddress, because its fallback paths write into it. The four requests are not chained,
     * so their callbacks can arrive in any order.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        setListener();
        getGroupInfo();
        getRecommendGroup();
        getNewMessage();
        addressBean = new AddressBean();
        getUserAddress(uid);
    }

    /**
     * Keeps the returned bean only when it carries an address line. Otherwise, and on error,
     * addressBean stays the placeholder with an empty area and the default order-address text, so
     * the order screen always gets a non-null bean.
     */
    private void getUserAddress(String uid) {
        Api.create().userService
                .addressNow(uid)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<AddressBean>() {
                    @Override
                    protected void _onNext(AddressBean bean) {
                        if (null != bean && null != bean.getAddress()) {
                            addressBean = bean;
                        } else {
                            addressBean.setArea("");
                            addressBean.setAddress(getString(R.string.order_address));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        addressBean.setArea("");
                        addressBean.setAddress(getString(R.string.order_address));
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Shows the newest-order notice: the ago text, plus the buyer's photo when one is given. A
     * photo value that contains http anywhere is loaded as it is. Any other value is treated as a
     * server-relative path and joined to the fixed server base, so "/upload/a.jpg" becomes the
     * base followed by "/upload/a.jpg". Both paths show default_head while loading and on failure.
     */
    private void getNewMessage() {
        Api.create().apiService
                .newOrder()
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<NewOrderBean>(this, false) {
                    @Override
                    protected void _onNext(NewOrderBean bean) {
                        tvMessageContent.setText(bean.getAgo());
                        if (!Utils.isEmpty(bean.getPhoto())) {
                            if (bean.getPhoto().contains("http")) {
                                Glide.with(mContext)
                                        .load(bean.getPhoto())
                                        .asBitmap()
                                        .placeholder(R.drawable.default_head)
                                        .error(R.drawable.default_head)
                                        .into(ivHead);
                            } else {
                                Glide.with(mContext)
                                        .load("http://203.0.113.10:8081" + bean.getPhoto())
                                        .asBitmap()
                                        .placeholder(R.drawable.default_head)
                                        .error(R.drawable.default_head)
                                        .into(ivHead);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Refills the list the adapter was built over, in place, and then notifies the adapter. A null
     * result leaves the previous entries on screen.
     */
    private void getRecommendGroup() {
        Api.create().apiService
                .recommendGroup()
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<RecommendGroup>>(this, false) {
                    @Override
                    protected void _onNext(ArrayList<RecommendGroup> res) {
                        if (null != res) {
                            list.clear();
                            list.addAll(res);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * A non-null result is stored in infoBean before setInfo runs, because setInfo and every later
     * click handler read that field. A null result leaves the product views unfilled.
     */
    private void getGroupInfo() {
        Api.create().apiService
                .addGroupBuyInfo(groupId)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<GroupBuyInfoBean>(this, false) {
                    @Override
                    protected void _onNext(GroupBuyInfoBean bean) {
                        if (null != bean) {
                            infoBean = bean;
                            setInfo();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Fills the product views from infoBean. For type 0 with team price 59 and team size 3, the
     * group button reads "¥59", a line break, then "3人团", and the single-buy button shows the
     * goods price. Any other type fills only tvPay with the team price.
     */
    private void setInfo() {
        tvName.setText(infoBean.getGoodsName());
        if (type == 0) {//开团的界面
            btnGroupPay.setText("¥" + infoBean.getTeamPrice()
                    + "\n"
                    + infoBean.getTeamNum()
                    + "人团");
            btnSinglePay.setText("¥" + infoBean.getGoodsPrice() + "\n单独购买");
        } else {
            tvPay.setText("¥" + infoBean.getTeamPrice());
        }
        tvSinglePrice.setText("单买价" + infoBean.getGoodsPrice());
        // setFlags replaces the paint's whole flag set, so the existing flags are kept and
        // strike-through is added to them.
        tvSinglePrice.getPaint().setFlags(tvSinglePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
        tvPrice.setText("¥" + infoBean.getTeamPrice());
        // Note lines are joined with no separator. When notes is null, tvDetail keeps its layout
        // text.
        List<String> notes = infoBean.getGoods().getNote();
        StringBuffer sb = new StringBuffer();
        if (notes != null) {
            for (int i = 0; i < notes.size(); i++) {
                sb.append(notes.get(i));
            }
            tvDetail.setText(sb.toString());
        }
        tvRule.setText("团购规则：" + infoBean.getTeamRole());
        // The goods' detail field is loaded as a URL into the JavaScript-enabled web view.
        webView.loadUrl(infoBean.getGoods().getDetail());
        // The imgs string is comma-separated, so "a.jpg,b.jpg" becomes two banner pages. Each
        // entry is appended to imageList before the banner is set up.
        String[] ary = infoBean.getGoods().getImgs().split(",");
        for (String img : ary) {
            imageList.add(img);
        }
        initBinner(imageList);
    }

    /**
     * uid is read here so that getUserAddress has it. Wide viewport combined with overview mode
     * makes the web view lay out the detail page at the page's own width and then zoom out to fit
     * the screen.
     */
    private void initView() {
        uid = ShareprefenceUtil.getLoginUID(this);
        WebSettings webSettings = webView.getSettings();
        //设置webview支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滚动
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, DisplayUtil.dip2px(10), R.color.white));
        adapter = new GroupDetailAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // A type other than 0 or 1 leaves both bars as the layout declares them.
        if (type == 0) {
            llNewGroup.setVisibility(View.VISIBLE);
            llOtherGroup.setVisibility(View.GONE);
        } else if (type == 1) {
            llNewGroup.setVisibility(View.GONE);
            llOtherGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the two indicator drawables and starts auto-turning. It then supplies the paths as
     * pages, with a new BannerHolder for each, and routes page clicks to this activity's
     * onItemClick. The whole call is skipped if the banner view is not bound.
     */
    private void initBinner(List<String> list) {
        if (banner != null) {
            banner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color, R.drawable.shape_lunbo_main_color})
                    .startTurning(BINNER_DURATION)
                    .setPages(new CBViewHolderCreator<BannerHolder>() {
                        @Override
                        public BannerHolder createHolder() {
                            return new BannerHolder();
                        }
                    }, list)
                    .setOnItemClickListener(this)
                    .setManualPageable(true);//可以关闭或可以开启手动滑动或切换
        }
    }

    /**
     * A tapped recommendation opens the purchase screen with type 1 and that entry's id. It reads
     * from the same list the adapter displays, so position maps straight to the entry.
     */
    private void setListener() {
        adapter.setItemClickListener(new GroupDetailAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("groupId", list.get(position).getId());
                readyGo(ActivityGroupPurchase.class, bundle);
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
        // Connects the @BindView fields and @OnClick handlers of this class to the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Handles the seven bound views plus the three overflow-menu items. showPopupWindow attaches
     * the menu items' listeners by hand, since they live in the menu layout and not in the
     * activity's. Each buy action first checks the login flag and sends the user to LoginActivity
     * if it is unset.
     */
    @OnClick({R.id.btn_go_group, R.id.iv_share, R.id.iv_more, R.id.rl_new_message, R.id.finish, R.id.btn_group_pay, R.id.btn_single_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_more:
                showPopupWindow(view);
                break;
            case R.id.view_fans_menu_message_tv:
                //跳转到消息中心
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_home_tv:
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in this task and
                // finishes every activity above it, including this one.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_search_tv:
                //跳转到搜索页面
                readyGo(SearchActivity.class);
                break;

            // Joining a group and the group-pay button send the same extras: the group id and the
            // whole product bean, passed as a Serializable.
            case R.id.btn_go_group:
                if (!ShareprefenceUtil.getIsLogin(this)) {
                    readyGo(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("groupId", groupId);
                    bundle.putSerializable("infoBean", infoBean);
                    readyGo(ActivityGroupConfirmOrder.class, bundle);
                }
                break;
            case R.id.btn_single_pay:
                if (!ShareprefenceUtil.getIsLogin(this)) {
                    readyGo(LoginActivity.class);
                } else {
                    // A single buy needs a colour and count first, so it opens the purchase popup
                    // instead of going straight to checkout.
                    openPopupWindow(view);
                }
                break;
            case R.id.btn_group_pay:
                if (!ShareprefenceUtil.getIsLogin(this)) {
                    readyGo(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("groupId", groupId);
                    bundle.putSerializable("infoBean", infoBean);
                    readyGo(ActivityGroupConfirmOrder.class, bundle);
                }
                break;
        }
    }

    /**
     * Builds a fresh bottom sheet on each tap once the group info has loaded. Each target shares the
     * group's share URL, with the goods name as both title and description. A thumbnail is attached
     * only when a cover image path exists. Every target closes the sheet after starting the share.
     */
    private void share() {
        if (infoBean == null) {
            return;
        }
        // The sheet slides up from the bottom at full width. convert wires its four buttons when
        // the layout is bound.
        mDialogUtil = new XXDialog(mContext, R.layout.share_dialog) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.getView(R.id.friend_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMWeb web = new UMWeb(infoBean.getShareUrl());
                        web.setTitle(infoBean.getGoodsName());
                        if (!Utils.isEmpty(infoBean.getCoverImg())) {
                            // The cover path is server-relative and is joined to the fixed server
                            // base before being used as the thumbnail.
                            UMImage image = new UMImage(mContext, "http://203.0.113.10:8081" + infoBean.getCoverImg());
                            web.setThumb(image);
                        }
                        web.setDescription(infoBean.getGoodsName());
                        new ShareAction(ActivityGroupDetail.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .share();
                        mDialogUtil.dismiss();
                    }
                });

                holder.getView(R.id.friend_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMWeb web = new UMWeb(infoBean.getShareUrl());
                        web.setTitle(infoBean.getGoodsName());
                        if (!Utils.isEmpty(infoBean.getCoverImg())) {
                            UMImage image = new UMImage(mContext, "http://203.0.113.10:8081" + infoBean.getCoverImg());
                            web.setThumb(image);
                        }
                        web.setDescription(infoBean.getGoodsName());
                        new ShareAction(ActivityGroupDetail.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .share();
                        mDialogUtil.dismiss();
                    }
                });

                holder.getView(R.id.friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMWeb web = new UMWeb(infoBean.getShareUrl());
                        web.setTitle(infoBean.getGoodsName());
                        if (!Utils.isEmpty(infoBean.getCoverImg())) {
                            UMImage image = new UMImage(mContext, "http://203.0.113.10:8081" + infoBean.getCoverImg());
                            web.setThumb(image);
                        }
                        web.setDescription(infoBean.getGoodsName());
                        new ShareAction(ActivityGroupDetail.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .share();
                        mDialogUtil.dismiss();
                    }
                });

                holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogUtil.dismiss();
                    }
                });
            }

        }.fromBottom().fullWidth().showDialog();
    }

    /**
     * Builds the purchase popup and wires its contents only on the first call; later calls just
     * show it again at the bottom. The window is dimmed to half alpha while the popup is shown.
     * onDismiss, registered here as the dismiss listener, restores full alpha.
     */
    private void openPopupWindow(View v) {
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_popupwindow, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with focusable and outside-touchable lets a tap
            // outside the popup or the back key dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupWindow);
            setOnPopupViewClick(view);
        }
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(this);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Fills the popup from infoBean and attaches its handlers. Because this runs only once,
     * infoBean must already be loaded the first time the single-buy button is tapped.
     */
    private void setOnPopupViewClick(final View view) {
        final ExpandableListView view1 = (ExpandableListView) view.findViewById(R.id.goods_detail_expanlv);
        ImageView goodsImage = (ImageView) view.findViewById(R.id.goods_detail_image);
        Glide.with(this).load("http://203.0.113.10:8081/" + infoBean.getCoverImg()).asBitmap().error(R.drawable.default_liebiaoxiaotu).into(goodsImage);
        TextView newPrice = (TextView) view.findViewById(R.id.goods_detail_new_price);
        newPrice.setText("￥" + infoBean.getGoodsPrice());
        TextView oldPrice = (TextView) view.findViewById(R.id.goods_detail_old_price);
        oldPrice.setText("￥" + infoBean.getGoods().getOldPrice());
        // With a points price, the goods price is replaced by the points figure and the old price
        // is hidden.
        if (!point.equals("")) {
            newPrice.setText(point + "积分");
            oldPrice.setVisibility(View.GONE);
        }
        TextView goodsName = (TextView) view.findViewById(R.id.goods_detail_name);
        goodsName.setText(infoBean.getGoodsName());
        TextView goodsStock = (TextView) view.findViewById(R.id.goods_detail_stock);
        // Stock is followed directly by the sale unit, so stock 20 with unit 件 reads "库存: 20件".
        goodsStock.setText("库存: " + infoBean.getGoods().getStock() + infoBean.getGoods().getSaleUnit());
        XXRecycleView colorXxre = (XXRecycleView) view.findViewById(R.id.goods_detail_color_xxre);
        colorXxre.setLayoutManager(new GridLayoutManager(this, 4));
        List<String> colorList = new ArrayList<>();
        colorList = infoBean.getGoods().getColors();
        colorXxre.setAdapter(new CommonRecyclerAdapter<String>(this, colorList, R.layout.checked) {
            @Override
            public void convert(CommonViewHolder commonViewHolder, final String s, final int position, boolean b) {
                final CheckBox c = (CheckBox) commonViewHolder.getView(R.id.item_goods_color_check);
                c.setText(s);
                // Each box takes its position as its id, so view.findViewById(temp) can find the
                // previously checked box within the popup content.
                c.setId(position);
                c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Allows only one colour at a time. Checking a box unchecks the box at
                        // temp and records the new colour. Unchecking a box clears the colour, and
                        // tv_sure then refuses to check out.
                        if (isChecked) {
                            if (temp != -1) {//如果临时颜色的变量不为空，则取消之前选中的颜色
                                CheckBox temp_bt = (CheckBox) view.findViewById(temp);
                                if (temp_bt != null) {
                                    temp_bt.setChecked(false);
                                }
                            }
                            temp = buttonView.getId();
                            infoBean.getGoods().setChooseColor(s);
                        } else {
                            infoBean.getGoods().setChooseColor(null);
                        }
                        c.setChecked(isChecked);
                    }
                });
                // Reapplies the checked state from temp when a holder is rebound, so a rebound box
                // shows the current selection.
                c.setChecked(position == temp);
            }
        });

        ImageView cancelIv = (ImageView) view.findViewById(R.id.goods_detail_cancel);
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ShareprefenceUtil.getIsLogin(ActivityGroupDetail.this)) {
                    readyGo(LoginActivity.class);
                } else {
                    // A null colour, meaning no colour has been picked, stops checkout with a
                    // toast.
                    if (infoBean.getGoods().getChooseColor() == null) {
                        ToastUitl.showLong(getString(R.string.goods_toast));
                    } else {
                        // Wraps the single item as a one-shop cart with an empty coupon and the
                        // goods' brand, freight and seller id. The item carries the single-buy
                        // price and the chosen count. The cart is passed with the address and
                        // point to the order screen, and the popup then closes.
                        Intent intent = new Intent(ActivityGroupDetail.this, ActivityConfirmOrder.class);
                        OrderInfos orderInfos = new OrderInfos();
                        List<ShopCartBean> goodsInfosList = new ArrayList<>();
                        ShopCartBean shopCartBean = new ShopCartBean();

                        shopCartBean.setCartList(new ArrayList<CartListBean>());
                        shopCartBean.setCoupons(new DiscountCouponBean());
                        CartListBean cartListBean = new CartListBean();
                        shopCartBean.setBname(infoBean.getGoods().getBrandName());
                        shopCartBean.setBname(infoBean.getGoods().getBrandName());
                        shopCartBean.setFreight(Double.valueOf(infoBean.getGoods().getFreight()));
                        shopCartBean.setBuid(infoBean.getGoods().getBuid());
                        cartListBean.setGoodsId(infoBean.getGoods().getId());
                        cartListBean.setImgs(infoBean.getGoods().getCoverImg());
                        cartListBean.setName(infoBean.getGoods().getName());
                        cartListBean.setColor(infoBean.getGoods().getChooseColor());
                        cartListBean.setPrice(Double.valueOf(infoBean.getGoodsPrice()));
                        cartListBean.setTotal(infoBean.getGoods().getChooseNum());
                        shopCartBean.getCartList().add(cartListBean);
                        goodsInfosList.add(shopCartBean);
                        orderInfos.setOrderList(goodsInfosList);
                        orderInfos.setAddressBean(addressBean);
                        intent.putExtra("orderInfo", orderInfos);
                        intent.putExtra("point", point);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                }
            }
        });

        final TextView tv_num = (TextView) view.findViewById(R.id.goods_num);
        // The count starts at 1 when the popup is first built. Because the popup is reused, later
        // openings keep the last count.
        infoBean.getGoods().setChooseNum(1);
        tv_num.setText(infoBean.getGoods().getChooseNum() + "");
        final TextView tv_numDown = (TextView) view.findViewById(R.id.goods_num_down);
        final TextView tv_numUp = (TextView) view.findViewById(R.id.goods_num_up);
        //减法
        tv_numDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements first, then undoes the step if the count fell below 1. At count 1, a
                // tap makes 0, falls to the last branch and returns to 1. Reaching exactly 1 greys
                // the minus button, and any count above 1 gives both buttons their normal look.
                infoBean.getGoods().setChooseNum(infoBean.getGoods().getChooseNum() - 1);
                if (infoBean.getGoods().getChooseNum() > 1) {
                    tv_numUp.setBackgroundResource(R.drawable.shape_gray_5dp_right);
                    tv_numDown.setBackgroundResource(R.drawable.shape_gray_5dp_left);
                } else if (infoBean.getGoods().getChooseNum() == 1) {
                    tv_numDown.setBackgroundResource(R.drawable.shape_lightgray_5dp_left);
                } else {
                    infoBean.getGoods().setChooseNum(infoBean.getGoods().getChooseNum() + 1);
                }
                tv_num.setText(infoBean.getGoods().getChooseNum() + "");
            }
        });
        //加法
        tv_numUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the minus button, bounded by stock. With stock 5, a tap at 4 makes 5 and
                // greys the plus button. A tap at 5 makes 6, which is undone back to 5.
                infoBean.getGoods().setChooseNum(infoBean.getGoods().getChooseNum() + 1);
                if (infoBean.getGoods().getChooseNum() < infoBean.getGoods().getStock()) {
                    tv_numUp.setBackgroundResource(R.drawable.shape_gray_5dp_right);
                    tv_numDown.setBackgroundResource(R.drawable.shape_gray_5dp_left);
                } else if (infoBean.getGoods().getChooseNum() == infoBean.getGoods().getStock()) {
                    tv_numUp.setBackgroundResource(R.drawable.shape_lightgray_5dp_right);
                } else {
                    infoBean.getGoods().setChooseNum(infoBean.getGoods().getChooseNum() - 1);
                }
                tv_num.setText(infoBean.getGoods().getChooseNum() + "");
            }
        });
    }

    /**
     * Position of the checked colour box, or -1 before any box has been checked. It also serves as
     * a view id inside the popup, since each box takes its position as its id.
     */
    private int temp = -1;

    /**
     * Sets the window alpha. Any value other than exactly 1.0 leaves FLAG_DIM_BEHIND on, and 1.0
     * clears it. This is how onDismiss undoes the 0.5 set when the purchase popup opens.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (1.0f == f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Builds the overflow menu once. The window is created focusable, and its content is then set
     * to the inflated menu layout, whose three items send their clicks to this activity's onClick.
     * The menu drops down under the anchor, shifted 250 pixels left, and only if it is not already
     * showing.
     */
    private void showPopupWindow(final View view) {
        if (menuPopupWindow == null) {
            menuPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menuPopupWindow.setOutsideTouchable(true);
            View view1 = View.inflate(this, R.layout.view_fans_menu, null);
            view1.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            view1.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            view1.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            // The empty ColorDrawable background lets outside touches dismiss the menu.
            menuPopupWindow.setBackgroundDrawable(new ColorDrawable());
            menuPopupWindow.setContentView(view1);
        }
        if (!menuPopupWindow.isShowing()) {
            menuPopupWindow.showAsDropDown(view, -250, 0);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Auto-turning restarts only once images have been loaded. onPause stops it, so the banner
        // does not keep paging while the screen is hidden.
        if (banner != null && imageList.size() > 0) {
            //开始自动翻页
            banner.startTurning(BINNER_DURATION);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (banner != null) {
            banner.stopTurning();
        }
    }

    @Override
    protected void onStop() {
        // Both popups are closed before the activity stops, so neither is left showing over a
        // screen that is no longer visible.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (menuPopupWindow != null && menuPopupWindow.isShowing()) {
            menuPopupWindow.dismiss();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // The adapter's timers are cancelled before the activity is torn down.
            adapter.cancelTimers();
        }
        super.onDestroy();
    }
}
