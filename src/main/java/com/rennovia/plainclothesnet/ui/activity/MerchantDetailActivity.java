/*
 * Shows one merchant's storefront, identified by the "buid" intent extra, and lets the user
 * browse, sort and search its goods, collect the shop, claim coupons, call, chat and open map
 * navigation. initViewsAndEvents builds the goods list and its header, then sends independent
 * network requests whose callbacks fill the header views and shared lists such as newGoodsBeen,
 * list, brands and mList. The tag and type fields choose which goods request onRefresh and
 * onLoadMore use, and both request pairs share the page counter. The activity also serves as
 * RongIM's user-info provider, answering from userIdList, which collects the signed-in user and
 * the merchant.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AdListBean;
import com.rennovia.plainclothesnet.bean.Brand;
import com.rennovia.plainclothesnet.bean.FlBean;
import com.rennovia.plainclothesnet.bean.Friend;
import com.rennovia.plainclothesnet.bean.MCollect;
import com.rennovia.plainclothesnet.bean.MerchantBean;
import com.rennovia.plainclothesnet.bean.MerchantYhqBean;
import com.rennovia.plainclothesnet.bean.Minfo;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.AdvAdapter;
import com.rennovia.plainclothesnet.ui.adapter.MerchantAdapter;
import com.rennovia.plainclothesnet.ui.adapter.MerchantHomeAdapter;
import com.rennovia.plainclothesnet.ui.itemdecration.SpaceItemDecoration;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.MyGridView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements XRecyclerView.LoadingListener for pull-to-refresh and load-more. It implements
 * View.OnClickListener so the bound bottom-bar views and the popup menu items share one onClick.
 * As RongIM.UserInfoProvider it lets chat screens resolve names and portraits.
 */
public class MerchantDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener , RongIM.UserInfoProvider {

    @BindView(R.id.collect_ll)
    LinearLayout collect_ll;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;
    @BindView(R.id.tv_buy_now)
    TextView tv_buy_now;
    /**
     * These header fields, and the later header fields, are assigned in initHeadview from the
     * inflated head layout. They stay null until initRecyclerView has run, and the request
     * callbacks that write to them depend on that order.
     */
    private TextView companyName;
    private TextView companyHpDescTv;
    private TextView fansNumDescTv;
    private TextView saveDescTv;
    private LinearLayout ll_collect;
    private PopupWindow popupWindow;
    private ImageView img_top;
    private ImageView img_com;
    private TextView tv_status;
    private TextView tv_jy;
    private ImageView star;
    private ImageView img_1;
    private ImageView img_2;
    private ImageView img_3;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private LinearLayout ll_head;
    private RelativeLayout rl_over;
    private RelativeLayout rl_combo;
    private RelativeLayout rl_personal;
    private ImageView img_collect;
    /**
     * Posts the real-image rotation every 5 seconds. onDestroy clears all its callbacks, so the
     * self-reposting runnable stops with the activity.
     */
    private Handler handle;
    /**
     * Holds the whole real-image string from the merchant details, commas included. It is passed
     * as-is to MerLiveActivity when the top image is tapped, and the tap does nothing while it is
     * empty.
     */
    private String realUrl;
    /**
     * Position of the next real image the rotation runnable shows. It wraps to 0 once it passes
     * the last element of realImages.
     */
    private int index;

    private MerchantHomeAdapter homeAdapter;
    /**
     * Merchant id taken from the "buid" extra. Every request in this activity is keyed by it, and
     * it is the target id for the private chat.
     */
    private String buid = "";
    /**
     * Backing list of goods, shared by homeAdapter and all four goods requests. Refresh requests
     * replace its contents and load-more requests append to it.
     */
    private ArrayList<NewGoodsBean> newGoodsBeen = new ArrayList<>();
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    /**
     * 1-based page sent with the goods requests. onRefresh and the sort boxes reset it, onLoadMore
     * raises it, and a failed load-more lowers it back.
     */
    private int page = 1;
    /**
     * Adapter for the brand grid in the header, backed by brands.
     */
    private MerchantAdapter adapter;
    private TextView tv_price;
    private LinearLayout container;
    private LinearLayout container1;
    /**
     * Coupons for this merchant, filled by getList and rendered into container by
     * initSingleGridView. The click handlers read it through the index stored in each button's
     * tag.
     */
    private ArrayList<MerchantYhqBean> list = new ArrayList<>();
    // 分类数据
    private ArrayList<FlBean> items = new ArrayList<>();
    private RelativeLayout rl_3d;
    private ImageView img_3d;
    private MyGridView grid_adv;
    private AdvAdapter advAdapter;
    /**
     * Shop ads backing advAdapter. They are replaced only when a non-empty result arrives.
     */
    private ArrayList<AdListBean> mList = new ArrayList<>();
    /**
     * Brand entries backing adapter. They are replaced only when getBrandList receives a non-empty
     * result.
     */
    private ArrayList<Brand> brands = new ArrayList<>();
    /**
     * Link for the 3D view. It is set from the second details response and passed to MwebActivity
     * when img_3d is tapped.
     */
    private String url = "";

    // 融云 IM相关
    private List<Friend> userIdList;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * Extras are read in initViewsAndEvents through getIntent() rather than here.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_merchant_1;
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
        // Order matters here. initRecyclerView inflates the header and assigns the views and
        // adapters that the later request callbacks write to. It also sends the first goods,
        // coupon, ad, brand and IM requests.
        index = 0;
        handle = new Handler();
        buid = getIntent().getStringExtra("buid");
        initRecyclerView();
        // Two separate requests fetch the same merchant details. The first fills status, rating,
        // name, real images, logo and coordinates; the second fills the 3D entry and the activity
        // images. Both store the result in beans.
        getDetailsInfo();
        getDetailsInfo1();
        // Loads the collected state and fan count shown on the collect button.
        getCollect();
        // The top-right icon opens the more menu, anchored below the icon.
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
        // getFLList refills items, and editSearch attaches the Enter-key search to the search box.
        getFLList();
        editSearch();
    }

    private void initRecyclerView() {
        // Lays goods out in two vertical columns. GAP_HANDLING_NONE stops the layout manager from
        // moving items between spans to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        xRecyclerview.setLayoutManager(layoutManager);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        xRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Converts 5 dp to pixels for the spacing between items.
        xRecyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(this, 5)));
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // The header holds the shop info, coupons, ads, brands, tabs and sort bar, and it scrolls
        // with the goods list.
        xRecyclerview.addHeaderView(initHeadview());
        xRecyclerview.setLoadingListener(this);
        homeAdapter = new MerchantHomeAdapter(this, newGoodsBeen);
        xRecyclerview.setAdapter(homeAdapter);

        homeAdapter.setItemClickListener(new MerchantHomeAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(MerchantDetailActivity.this, CommodityDetailActivity.class);
                // Subtracts 2 from the click position to index newGoodsBeen, so position 2 opens
                // the first goods item. The item's id is passed as "goods_id".
                intent.putExtra("goods_id", newGoodsBeen.get(position - 2).getId());
                startActivity(intent);
            }
        });
        // Initial load. tag is still "", so this fetches page 1 of the plain goods list.
        onRefresh();
        // Fetches the merchant's IM name and avatar and adds them to userIdList.
        userInfo();

        // 融云

        userIdList = new ArrayList<>();
        // The signed-in user is added only when logged in and the stored photo is non-empty. A
        // photo path without "http" is appended to the fixed server address, so relative paths
        // become full URLs.
        if (ShareprefenceUtil.getIsLogin(this)) {
            if (!Utils.isEmpty(MyApplication.getApp().appUser.getPhoto())) {
                if (MyApplication.getApp().appUser.getPhoto().contains("http")) {
                    userIdList.add(new Friend(ShareprefenceUtil.getLoginUID(this), MyApplication.getApp().getAppUser().getNickName(), MyApplication.getApp().appUser.getPhoto()));
                } else {
                    userIdList.add(new Friend(ShareprefenceUtil.getLoginUID(this), MyApplication.getApp().getAppUser().getNickName(), "http://203.0.113.1:8081" + MyApplication.getApp().appUser.getPhoto()));

                }
            }
        }
        // Registers this activity as RongIM's user-info provider, so chat screens ask getUserInfo
        // for names and portraits.
        RongIM.setUserInfoProvider(this, true);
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
     * Sort bar in the header. It is hidden on the first tab and shown on the two tabs that use the
     * sorted list.
     */
    private PercentRelativeLayout prl;

    private View initHeadview() {

        // Inflated without a parent because XRecyclerView attaches it as a header view.
        View headView = View.inflate(mContext, R.layout.layout_merchant_head, null);
        companyName = (TextView) headView.findViewById(R.id.activity_scrolling_comany_name_tv);
        companyHpDescTv = (TextView) headView.findViewById(R.id.activity_scrolling_hp_desc_tv);
        fansNumDescTv = (TextView) headView.findViewById(R.id.activity_scrolling_comany_fans_num_desc_tv);
        saveDescTv = (TextView) headView.findViewById(R.id.activity_scrolling_comany_save_desc_tv);
        img_top = (ImageView) headView.findViewById(R.id.img_top);
        img_com = (ImageView) headView.findViewById(R.id.img_com);
        tv_status = (TextView) headView.findViewById(R.id.tv_status);
        tv_jy = (TextView) headView.findViewById(R.id.tv_jy);
        star = (ImageView) headView.findViewById(R.id.star);
        img_1 = (ImageView) headView.findViewById(R.id.img_1);
        img_2 = (ImageView) headView.findViewById(R.id.img_2);
        img_3 = (ImageView) headView.findViewById(R.id.img_3);
        tv_1 = (TextView) headView.findViewById(R.id.tv_1);
        tv_2 = (TextView) headView.findViewById(R.id.tv_2);
        tv_3 = (TextView) headView.findViewById(R.id.tv_3);

        img_collect =(ImageView) headView.findViewById(R.id.img_collect);
        // The first tab starts highlighted to match tag "" and the plain goods list that onRefresh
        // loads first.
        img_1.setBackgroundResource(R.drawable.m_1_p);
        tv_1.setTextColor(getResources().getColor(R.color.deepskyblue));
        ll_collect = (LinearLayout) headView.findViewById(R.id.ll_collect);
        // When logged in, isSave decides whether collect or unCollect runs. Otherwise the login
        // screen opens.
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareprefenceUtil.getIsLogin(MerchantDetailActivity.this)) {
                    if (!isSave) {
                        collect();
                    } else {
                        unCollect();
                    }
                } else {
                    readyGo(LoginActivity.class);
                }


            }
        });

        prl= (PercentRelativeLayout) ButterKnife.findById(headView, R.id.prl);
        prl.setVisibility(View.GONE);

        grid_hotbrand = (MyGridView) ButterKnife.findById(headView, R.id.grid_hotbrand);
        grid_adv = (MyGridView) ButterKnife.findById(headView, R.id.grid_adv);
        container = (LinearLayout) ButterKnife.findById(headView, R.id.container);
        // 图文
        container1 = (LinearLayout) ButterKnife.findById(headView, R.id.container1);
        // 3D
        img_3d = (ImageView) ButterKnife.findById(headView, R.id.img_3d);
        rl_3d = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_3d);
        tv_price = (TextView) ButterKnife.findById(headView, R.id.tv_price);
        ll_head = (LinearLayout) ButterKnife.findById(headView, R.id.ll_head);
        ckSx = (CheckBox) ButterKnife.findById(headView, R.id.ck_sx);
        ckXl = (CheckBox) ButterKnife.findById(headView, R.id.ck_xl);
        ckKc = (CheckBox) ButterKnife.findById(headView, R.id.ck_kc);
        ckZh = (CheckBox) ButterKnife.findById(headView, R.id.ck_zh);
        // Presets the header price from the first coupon only if list already has entries when the
        // header is built.
        if (list.size() > 0) {
            tv_price.setText(list.get(0).getDiscount());
        }

        adapter = new MerchantAdapter(this, brands);
        grid_hotbrand.setAdapter(adapter);
        // Passes the tapped brand to the search screen as the serialized "data" extra.
        grid_hotbrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) brands.get(i));
                readyGo(ActivitySearchTreasure1.class, bundle);
            }
        });

        // Opens url, which getDetailsInfo1 sets, in MwebActivity.
        img_3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.setClass(MerchantDetailActivity.this, MwebActivity.class);
                startActivity(intent);
            }
        });

        advAdapter = new AdvAdapter(this, mList);
        grid_adv.setAdapter(advAdapter);
        grid_adv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Ads without an HTML link do nothing on tap. Others open their link in WebActivity.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (!Utils.isEmpty(mList.get(i).getAdhtml())) {
                    Intent intent = new Intent();
                    intent.putExtra("url", mList.get(i).getAdhtml());
                    intent.setClass(MerchantDetailActivity.this, WebActivity.class);
                    startActivity(intent);
                }
            }
        });

        rl_over = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_over);
        rl_combo = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_combo);
        rl_personal = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_personal);
        // Each tab click highlights its own icon and label and greys the other two. The first tab
        // shows ll_head, hides the sort bar and sets tag to "" for the plain list. The other two
        // hide ll_head, show the sort bar and set tag to "1", so onRefresh and onLoadMore switch
        // to getAll and getAllMore.
        rl_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_1.setBackgroundResource(R.drawable.m_1_p);
                img_2.setBackgroundResource(R.drawable.m_2);
                img_3.setBackgroundResource(R.drawable.m_3);
                tv_1.setTextColor(getResources().getColor(R.color.deepskyblue));
                tv_2.setTextColor(getResources().getColor(R.color.gray));
                tv_3.setTextColor(getResources().getColor(R.color.gray));
                ll_head.setVisibility(View.VISIBLE);
                prl.setVisibility(View.GONE);
                tag = "";
                onRefresh();
            }
        });
        // Leaves the same state as the third tab except for which icon is highlighted. Both
        // request the sorted list with the current type.
        rl_combo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_1.setBackgroundResource(R.drawable.m_1);
                img_2.setBackgroundResource(R.drawable.m_2_p);
                img_3.setBackgroundResource(R.drawable.m_3);
                tv_1.setTextColor(getResources().getColor(R.color.gray));
                tv_2.setTextColor(getResources().getColor(R.color.deepskyblue));
                tv_3.setTextColor(getResources().getColor(R.color.gray));
                ll_head.setVisibility(View.GONE);
                prl.setVisibility(View.VISIBLE);
                tag = "1";
                onRefresh();
            }
        });
        rl_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_1.setBackgroundResource(R.drawable.m_1);
                img_2.setBackgroundResource(R.drawable.m_2);
                img_3.setBackgroundResource(R.drawable.m_3_p);
                tv_1.setTextColor(getResources().getColor(R.color.gray));
                tv_2.setTextColor(getResources().getColor(R.color.gray));
                tv_3.setTextColor(getResources().getColor(R.color.deepskyblue));
                ll_head.setVisibility(View.GONE);
                prl.setVisibility(View.VISIBLE);
                tag = "1";
                onRefresh();
            }
        });

        // Opens MerLiveActivity with the raw real-image string only after getDetailsInfo has set
        // realUrl.
        img_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utils.isEmpty(realUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", realUrl);
                    readyGo(MerLiveActivity.class, bundle);
                }
            }
        });
        // initbox needs the four sort boxes assigned above. The three requests after it fill
        // coupon, ad and brand data, whose views and adapters exist by this point.
        initbox();
        getList();
        getAdavList();
        getBrandList();

        return headView;
    }

    private MyGridView grid_hotbrand;
    private CheckBox ckSx;
    private CheckBox ckXl;
    private CheckBox ckKc;
    private CheckBox ckZh;

    @Override
    @OnClick({R.id.collect_ll,R.id.tv_buy_now,R.id.tv_add_cart,R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
            case R.id.view_fans_menu_home_tv:
                Intent intent = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
                // activities above it, instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.collect_ll:
                // Opens the dialer with the merchant's number. Nothing happens until a details
                // request has loaded beans.
                if (beans == null) {
                    break;
                }
                Intent intent1 = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + beans.getTel()));
                startActivity(intent1);
                break;
            case R.id.tv_buy_now:
                // Opens a private chat with the merchant id buid. The chat title is the merchant
                // name once beans is loaded and the name is non-empty; otherwise it is buid
                // itself.
                if (ShareprefenceUtil.getIsLogin(this)) {
                    String displayName = beans != null ? beans.getName() : null;
                    if (!TextUtils.isEmpty(displayName)) {
                        RongIM.getInstance().startPrivateChat(mContext, buid, displayName);
                    }else {
                        RongIM.getInstance().startPrivateChat(mContext, buid, buid);
                    }

                } else {
                    readyGo(LoginActivity.class);
                }

                break;
            case R.id.tv_add_cart:
                // Bottom sheet offering two map apps for navigation to the stored coordinates.
                // Each button dismisses the dialog after acting.
                mDialogUtil = new XXDialog(MerchantDetailActivity.this, R.layout.layout_go_here) {
                    @Override
                    public void convert(DialogViewHolder dialogViewHolder) {
                        dialogViewHolder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogUtil.dismiss();

                            }
                        });
                        dialogViewHolder.getView(R.id.tv_gd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both coordinates must be non-zero, and they stay 0 until
                                // getDetailsInfo parses them. beans is assigned before that parse,
                                // so beans.getName() is available whenever this branch runs.
                                if (mEndLng != 0 && mEndLat != 0) {
                                    Intent naviIntent = new Intent(
                                            "android.intent.action.VIEW",
                                            android.net.Uri
                                                    .parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat="
                                                            + mEndLat
                                                            + "&dlon="
                                                            + mEndLng
                                                            + "&dname="
                                                            + beans.getName()
                                                            + "&dev=0&t=2"));
                                    // The route intent starts only when the app with this package
                                    // is installed, so startActivity has a handler. Otherwise a
                                    // toast reports the app is missing.
                                    if (isInstallByread("com.autonavi.minimap") == true) {
                                        startActivity(naviIntent);
                                    } else {
                                        ToastUtils.toast(MerchantDetailActivity.this, "您没有安装高德地图");
                                    }
                                }
                                mDialogUtil.dismiss();

                            }
                        });
                        dialogViewHolder.getView(R.id.tv_bd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Converts the stored coordinates with bd_encrypt before building
                                // the second app's URI.
                                startBaiduMap();
                                mDialogUtil.dismiss();

                            }
                        });

                    }
                }.fromBottom().fullWidth().showDialog();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Tab mode. "1" routes onRefresh and onLoadMore to the sorted list; any other value routes
     * them to the plain keyword list.
     */
    private String tag="";
    // 更多菜单的显示
    private void showPopupWindow(View view) {

        // Built once, on the first tap, as a focusable popup, and reused afterwards. Later taps
        // only re-show it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);

            View view1 = View.inflate(this, R.layout.view_fans_menu, null);
            view1.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            view1.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            view1.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);

            popupWindow.setBackgroundDrawable(new ColorDrawable());
            //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
            popupWindow.setContentView(view1);
        }
        // Shown only when not already visible, so repeated taps do not stack it. It drops below
        // the anchor, shifted 250 px to the left.
        if (!popupWindow.isShowing()) {
            int i = view.getMeasuredWidth() - Utils.dip2px(this, 135) - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight() + ",view.getMeasuredWidth()=" + view.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView()
                    .getMeasuredWidth());
            popupWindow.showAsDropDown(view, -250, 0);
        }
    }

    @Override
    protected void onStop() {
        // Dismisses the popup when the activity stops, so its window does not outlive the screen
        // that shows it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }

    /**
     * Fills the header from the merchant details. It stores beans, realUrl, realImages and the
     * coordinates that the dial, chat, map and top-image handlers read later.
     */
    private void getDetailsInfo() {
        Api
                .create()
                .userService
                .getMerchant(buid, ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<MerchantBean>handleResult())
                .subscribe(new RxSubscriber<MerchantBean>(this, false) {
                    @Override
                    protected void _onNext(MerchantBean been) {
                        beans = been;
                        // Status codes "1", "2" and "3" map to three labels. Any other value
                        // leaves tv_status unchanged.
                        if (been.getStatus().equals("1")) {
                            tv_status.setText("试营业");
                        }
                        if (been.getStatus().equals("2")) {
                            tv_status.setText("营业");
                        }
                        if (been.getStatus().equals("3")) {
                            tv_status.setText("歇业");
                        }

                        // Star values "0" to "5" choose one of six images. An empty or other value
                        // leaves star as it was.
                        if (!Utils.isEmpty(been.getStar())) {

                            if (been.getStar().equals("0")) {
                                star.setBackgroundResource(R.drawable.icon_star_null);
                            }
                            if (been.getStar().equals("1")) {
                                star.setBackgroundResource(R.drawable.icon_star_one);
                            }
                            if (been.getStar().equals("2")) {
                                star.setBackgroundResource(R.drawable.icon_star_two);
                            }
                            if (been.getStar().equals("3")) {
                                star.setBackgroundResource(R.drawable.icon_star_three);
                            }
                            if (been.getStar().equals("4")) {
                                star.setBackgroundResource(R.drawable.icon_star_four);
                            }
                            if (been.getStar().equals("5")) {
                                star.setBackgroundResource(R.drawable.icon_star_five);
                            }
                        }
                        tv_jy.setText("交易次数:" + been.getBargain());
                        companyName.setText(been.getName());
                        companyHpDescTv.setText("好评率 " + been.getRate());
                        // 实景图
                        if (!Utils.isEmpty(been.getRealImgs())) {
                            // realUrl keeps the full string, and the comma check chooses between a
                            // rotating set and a single image. Each image path is appended to the
                            // fixed server address.
                            realUrl = been.getRealImgs();
                            if (been.getRealImgs().contains(",")) {
                                realImages = been.getRealImgs().split(",");
                                // With index still 0, the first split image shows at once, and the
                                // timer starts only when there are two or more images. For "a,b,c"
                                // the display runs a at once, a again after 5 s, then b, then c,
                                // then back to a.
                                if (realImages.length > 0) {
                                    Glide.with(MerchantDetailActivity.this).load("http://203.0.113.1:8081" + realImages[index]).asBitmap().placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(img_top);
                                }
                                if (realImages.length > 1) {
                                    handle.postDelayed(showRealImageTimer(), 5000);
                                }
                            } else {
                                Glide.with(MerchantDetailActivity.this).load("http://203.0.113.1:8081" + been.getRealImgs()).asBitmap().placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(img_top);
                            }
                        }

                        // 头像
                        Glide.with(MerchantDetailActivity.this).load("http://203.0.113.1:8081" + been.getLogo()).asBitmap().placeholder(R.drawable.default_liebiaoxiaotu).into(img_com);
                        // 存储坐标点
                        try {
                            // The parse is inside try, so a missing or malformed coordinate is
                            // only logged. mEndLat and mEndLng then keep their earlier values,
                            // which start at 0 and keep the first map option inactive.
                            mEndLat = Double.parseDouble(been.getLat());
                            mEndLng = Double.parseDouble(been.getLon());
                        } catch (NumberFormatException | NullPointerException e) {
                            Log.e("MerchantDetailActivity", "invalid coordinates: " + e.getMessage());
                        }

                        if (been.getStatus().equals("1")) {
                            tv_status.setText("试营业");
                        }
                        if (been.getStatus().equals("2")) {
                            tv_status.setText("营业");
                        }
                        if (been.getStatus().equals("3")) {
                            tv_status.setText("歇业");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(MerchantDetailActivity.this, message);
                    }
                });
    }

    private String[] realImages;

    // 每5秒轮换一张实景图
    private Runnable showRealImageTimer() {

        // Returns a runnable that shows realImages[index], advances index and reposts itself every
        // 5 seconds. It reads both from fields, so getDetailsInfo must have split at least two
        // images before it is first posted.
        return new Runnable() {
            @Override
            public void run() {
                // The wrap happens before the read, so after the last image index returns to 0 and
                // the first image shows again.
                if (index > realImages.length - 1) {
                    index = 0;
                }
                Glide.with(MerchantDetailActivity.this).load("http://203.0.113.1:8081" + realImages[index]).asBitmap().placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(img_top);
                index++;

                handle.postDelayed(this, 5000);
            }
        };
    }

    /**
     * Whether the shop is in the user's collection. It is set by getCollect and by collect and
     * unCollect, and the collect button reads it to choose a request.
     */
    private boolean isSave = false;

    /**
     * Sends "3" with buid and the user id, as collect and unCollect do. A save status of "0" means
     * not collected; any other value means collected, which switches the icon and label.
     */
    private void getCollect() {
        Api
                .create()
                .apiService
                .saveInfo(null, null, buid, "3", ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<MCollect>handleResult())
                .subscribe(new RxSubscriber<MCollect>(this, false) {
                    @Override
                    protected void _onNext(MCollect been) {
                        if (been.getSaveStatus().equals("0")) {
                            isSave = false;
                           img_collect.setBackgroundResource(R.drawable.home_xin);
                            saveDescTv.setText("收藏");
                        } else {
                            isSave = true;
                            img_collect.setBackgroundResource(R.drawable.iv_love);
                            saveDescTv.setText("已收藏");
                        }
                        // The fan count is shown above a fixed label, separated by a newline.
                        fansNumDescTv.setText(been.getSaveNo() + "\n粉丝数");

                    }

                    @Override
                    protected void _onError(String message) {

                        ToastUtils.toast(MerchantDetailActivity.this, message);
                    }
                });
    }

    /**
     * Removing every callback and message (null token) stops the self-reposting real-image
     * runnable. Without it, the runnable would keep loading into a destroyed activity.
     */
    @Override
    protected void onDestroy() {

        // 移除计时器
        handle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Kept in a field so the dialog's own buttons can dismiss it.
     */
    private XXDialog mDialogUtil;
    /**
     * 终点 latitude
     */
    private double mEndLat;
    /**
     * 终点 longitude
     */
    private double mEndLng;

    /**
     * bd_encrypt returns "lon;lat", so index 0 is the longitude and index 1 the latitude. With
     * unparsed coordinates (0, 0) it returns "0.0065;0.006", and the URI gets
     * location=0.006,0.0065.
     */
    private void startBaiduMap() {

        String[] resultStr = bd_encrypt(mEndLat, mEndLng, 0, 0)
                .split(";");

        final double newLat = Double.parseDouble(resultStr[1]);
        final double newLon = Double.parseDouble(resultStr[0]);

        Intent naviIntent1 = new Intent(
                "android.intent.action.VIEW",
                android.net.Uri.parse("baidumap://map/geocoder?location="
                        + newLat
                        + ","
                        + newLon));

        // Starts the intent only if the app's package is installed. Otherwise a toast reports it
        // is missing.
        if (isInstallByread("com.baidu.BaiduMap") == true) {
            startActivity(naviIntent1);
        } else {
            ToastUtils.toast(this, "没有安装百度地图客户端");
        }

    }

    /**
     * @Description 检测地图应用是否安装
     * @param: packagename
     * @return: boolean
     */
    private boolean isInstallByread(String packagename) {
        return Utils.isInstalled(this, packagename);
    }

    /**
     * Last merchant details from either getMerchant request. It is null until one succeeds, and
     * the dial and chat buttons check for that.
     */
    private MerchantBean beans;
    private void collect() {
        // Adds the shop to the collection and sets the icon and isSave at once. It then calls
        // getCollect to reload the label and fan count from the server.
        Api
                .create()
                .apiService
                .collect("3", buid, ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(MerchantDetailActivity.this, "收藏成功");
                        img_collect.setBackgroundResource(R.drawable.iv_love);
                        isSave = true;
                        getCollect();

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }


    /**
     * Mirror of collect. It clears the icon and isSave at once, then reloads the label and fan
     * count through getCollect.
     */
    private void unCollect() {
        Api
                .create()
                .apiService
                .unCollect("3", buid, ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(MerchantDetailActivity.this, "取消收藏成功");
                        img_collect.setBackgroundResource(R.drawable.home_xin);
                        isSave = false;
                        getCollect();

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Treats longitude as x and latitude as y. It takes the radius z with a small sine correction
     * and the angle theta with a small cosine correction, then adds fixed offsets. It returns the
     * shifted pair as decimal strings in the form "lon;lat".
     */
    public static String bd_encrypt(double gg_lat, double gg_lon, double bd_lat,
                                    double bd_lon) {
        double x_pi = 52.35987755982988;
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        String bd_lon2 = z * Math.cos(theta) + 0.0065 + "";
        String bd_lat2 = z * Math.sin(theta) + 0.006 + "";
        return bd_lon2 + ";" + bd_lat2;
    }

    /**
     * Used for pull-to-refresh, tab clicks, search and the initial load. It restarts at page 1 and
     * picks the request by tag; both choices replace the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (tag.equals("1")) {
            getAll();
        } else {
            getNewGoodsList();
        }
    }

    /**
     * Raises page first, so the request asks for the next page. The load-more requests undo this
     * on error.
     */
    @Override
    public void onLoadMore() {
        page++;
        if (tag.equals("1")) {
            getAllMore();
        } else {
            getListMore();
        }
    }

    /**
     * Plain goods list for this merchant, filtered by keyword, 20 per page.
     */
    private void getNewGoodsList() {
        Api
                .create()
                .apiService
                .newGoods_m(keyword, page + "", "20", buid)
                .compose(RxHelper.<ArrayList<NewGoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<NewGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<NewGoodsBean> res) {
                        // The list is always replaced. An empty result clears the previous goods,
                        // and refreshComplete is called on every path.
                        newGoodsBeen.clear();
                        if (res.size() > 0) {
                            newGoodsBeen.addAll(res);
                        }
                        homeAdapter.notifyDataSetChanged();
                        xRecyclerview.refreshComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Both loading indicators are ended on error, because this request may be
                        // running under either one.
                        ToastUitl.showLong(message);
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }

    /**
     * Sort code sent with getAll and getAllMore. It is "" after ckZh changes; otherwise it holds a
     * code set by one of the other boxes in initbox.
     */
    private String type = "";
    /**
     * Search term set by editSearch. It is null until the first Enter press and is sent as-is with
     * the plain-list requests.
     */
    private String keyword;

    /**
     * Same request as getNewGoodsList for the page onLoadMore has already raised, but it appends
     * instead of replacing.
     */
    private void getListMore() {
        Api
                .create()
                .apiService
                .newGoods_m(keyword, page + "", "20", buid)
                .compose(RxHelper.<ArrayList<NewGoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<NewGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<NewGoodsBean> res) {
                        // Non-empty pages are appended. A page shorter than 20 marks the end, and
                        // so does an empty page. With 45 goods, page 2 brings 20 more and page 3
                        // brings 5, which sets no-more.
                        if (res.size() > 0) {
                            newGoodsBeen.addAll(res);
                            homeAdapter.notifyDataSetChanged();
                            xRecyclerview.loadMoreComplete();
                            if (res.size() < 20) {
                                xRecyclerview.setNoMore(true);
                            }
                        } else {
                            xRecyclerview.setNoMore(true);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                        // Rolls page back so the next load-more retries the same page.
                        page--;
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }

    private void getList() {
        Api
                .create()
                .apiService
                .userbTicketList("", "", buid)
                .compose(RxHelper.<ArrayList<MerchantYhqBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<MerchantYhqBean>>() {
                    @Override
                    protected void _onNext(ArrayList<MerchantYhqBean> res) {
                        // Coupons are fully replaced and re-rendered. An empty result hides the
                        // coupon container.
                        list.clear();
                        list.addAll(res);
                        initSingleGridView();
                        if (list.size() == 0) {
                            container.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 获取产品分类的列表
     */
    private void getFLList() {

        Api
                .create()
                .apiService
                .categoryUserb("", "", buid)
                .compose(RxHelper.<ArrayList<FlBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<FlBean>>() {
                    @Override
                    protected void _onNext(ArrayList<FlBean> res) {
                        // Replaces the category list with the response.
                        items.clear();
                        items.addAll(res);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void initSingleGridView() {
        // Adds one inflated coupon card per entry in list to container, then a trailing padded
        // text view.
        for (int i = 0; i < list.size(); i++) {

            // 给容器添加优惠券
            View view = View.inflate(this, R.layout.layout_yhq, null);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            ImageView img_get = (ImageView) view.findViewById(R.id.img_get);
            TextView tv_condition = (TextView) view.findViewById(R.id.tv_condition);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll1);
            // The condition line is filled only when a condition is present. It reads as
            // threshold, then discount.
            if (!Utils.isEmpty(list.get(i).getCondition())) {
                tv_condition.setText("满" + list.get(i).getCondition() + "减" + list.get(i).getDiscount());
            }
            tv_price.setText(list.get(i).getDiscount());
            // The tag holds the index that the click code uses to find the coupon. The third
            // card's button carries 2 and claims the ticket id of list.get(2).
            img_get.setTag(i);

            img_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onGet(list.get((Integer) view.getTag()).getTicketId());
                }
            });
            container.addView(view);
        }

        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -1);
        TextView textView1 = new TextView(MerchantDetailActivity.this);
        textView1.setPadding(50, 50, 50, 50);
        textView1.setGravity(Gravity.CENTER);
        textView1.setLayoutParams(lp);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calls gotoInspFragment on the MainActivity held in its static instances field.
                MainActivity mainActivity = MainActivity.instances;
                mainActivity.gotoInspFragment();

            }
        });
        container.addView(textView1);


    }

    /**
     * Claims the coupon with this ticket id for the logged-in user. A toast confirms success or
     * shows the server message.
     */
    private void onGet(String id) {
        Api
                .create()
                .apiService
                .getTicket(ShareprefenceUtil.getLoginUID(mContext), id)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>(mContext, true) {
                    @Override
                    protected void _onNext(Object id) {
                        ToastUtils.toast(mContext, "领取成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void getAdavList() {
        Api
                .create()
                .apiService
                .shopAdList(buid)
                .compose(RxHelper.<ArrayList<AdListBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<AdListBean>>() {
                    @Override
                    protected void _onNext(ArrayList<AdListBean> res) {
                        // An empty response keeps the ads already shown.
                        if (res.size() > 0) {
                            mList.clear();
                            mList.addAll(res);
                            advAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    private void getBrandList() {
        Api
                .create()
                .apiService
                .shopCategoryList(buid, "1", "10000")
                .compose(RxHelper.<ArrayList<Brand>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<Brand>>() {
                    @Override
                    protected void _onNext(ArrayList<Brand> res) {
                        // Only a non-empty response replaces brands, so an empty reply leaves the
                        // grid as it was.
                        if (res.size() > 0) {
                            brands.clear();
                            brands.addAll(res);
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
     * Second details request. It also assigns beans, so whichever of the two requests finishes
     * last sets the value.
     */
    private void getDetailsInfo1() {
        Api
                .create()
                .userService
                .getMerchant(buid, ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<MerchantBean>handleResult())
                .subscribe(new RxSubscriber<MerchantBean>() {
                    @Override
                    protected void _onNext(MerchantBean been) {
                        beans = been;
                        // A 3D image loads into img_3d; without one, the whole 3D block is hidden.
                        // url is set either way.
                        if (!Utils.isEmpty(been.getImg3D())) {
                            Glide.with(MerchantDetailActivity.this).load("http://203.0.113.1:8081" + been.getImg3D()).asBitmap().into(img_3d);
                        } else {
                            rl_3d.setVisibility(View.GONE);
                        }
                        url = been.getUrl3D();
                        // Builds the activity image strip from the same response.
                        initSingleGridView1(been);


                    }

                    @Override
                    protected void _onError(String message) {
                        showToast(message);
                    }
                });

    }

    private void initSingleGridView1(MerchantBean been) {
        // Splits the comma-separated activity images and adds at most six cards to container1. The
        // first branch handles more than six images, and the second adds all of them when there
        // are six or fewer.
        if (!Utils.isEmpty(been.getActiveImg())) {
            String[] images = been.getActiveImg().split(",");
            if (images.length > 6) {

                for (int i = 0; i < 6; i++) {
                    View view = View.inflate(this, R.layout.item_single_grid_mine_another, null);
                    ImageView imgView = (ImageView) view.findViewById(R.id.img_film);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgView.getLayoutParams();
                    // Each image is a quarter of the display width tall and 720/250 times that
                    // wide. On a 1080 px display the height is 270, and the width is 270*720/250 =
                    // 777 after integer division.
                    lp.height = DensityUtils.getDisplayWidth(this) / 4;
                    lp.width = lp.height * 720 / 250;
                    imgView.setLayoutParams(lp);
                    Glide.with(this).load("http://203.0.113.1:8081" + images[i]).asBitmap().placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(imgView);
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", buid);
                            // The card click reads beans at click time and passes the merchant id
                            // and name to ActivityList.
                            bundle.putString("name", beans.getName());
                            readyGo(ActivityList.class, bundle);
                        }
                    });
                    container1.addView(view);
                }

            } else {
                for (int i = 0; i < images.length; i++) {
                    View view = View.inflate(this, R.layout.item_single_grid_mine_another, null);
                    ImageView imgView = (ImageView) view.findViewById(R.id.img_film);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgView.getLayoutParams();
                    lp.height = DensityUtils.getDisplayWidth(this) / 4;
                    lp.width = lp.height * 720 / 250;
                    imgView.setLayoutParams(lp);
                    Glide.with(this).load("http://203.0.113.1:8081" + images[i]).asBitmap().placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(imgView);
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", buid);
                            bundle.putString("name", beans.getName());
                            readyGo(ActivityList.class, bundle);
                        }
                    });
                    container1.addView(view);
                }
            }
        }

    }

    /**
     * Wires the sort checkboxes to type codes. ckZh clears type. Each other box maps
     * checked/unchecked to a pair: ckSx to "1"/"2", ckXl to "3"/"4", ckKc to "5"/"6". Each change
     * resets page to 1 and calls getAll directly.
     */
    private void initbox() {
        ckZh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                type = "";
                page = 1;
                getAll();
            }
        });
        ckSx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking also sends a code, so each box switches between two orders rather
                // than turning sorting off.
                if (b) {
                    type = "1";
                } else {
                    type = "2";
                }
                page = 1;
                getAll();
            }
        });
        ckXl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    type = "3";
                } else {
                    type = "4";
                }
                page = 1;
                getAll();
            }
        });
        ckKc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    type = "5";
                } else {
                    type = "6";
                }
                page = 1;
                getAll();
            }
        });
    }

    /**
     * Fetches the sorted list for the current type and page, always replacing the list; an
     * empty result clears it.
     */
    private void getAll() {
        Api
                .create()
                .apiService
                .newGoods11(buid, "1", page + "", "20", type)
                .compose(RxHelper.<ArrayList<NewGoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<NewGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<NewGoodsBean> res) {
                        newGoodsBeen.clear();
                        if (res.size() > 0) {
                            newGoodsBeen.addAll(res);
                        }
                        homeAdapter.notifyDataSetChanged();
                        // refreshComplete also runs when a sort box, not a pull, started the call,
                        // which ends any refresh indicator.
                        xRecyclerview.refreshComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }

    /**
     * Load-more for the sorted tabs. It uses the page onLoadMore raised and the current type, and
     * it appends instead of replacing.
     */
    private void getAllMore() {
        Api
                .create()
                .apiService
                .newGoods11(buid, "1", page + "", "20", type)
                .compose(RxHelper.<ArrayList<NewGoodsBean>>handleResult())
                .subscribe(new RxSubscriber<ArrayList<NewGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<NewGoodsBean> res) {
                        // Same end-of-list rule as getListMore. A page with fewer than 20 items,
                        // or none, sets no-more.
                        if (res.size() > 0) {
                            newGoodsBeen.addAll(res);
                            homeAdapter.notifyDataSetChanged();
                            xRecyclerview.loadMoreComplete();
                            if (res.size() < 20) {
                                xRecyclerview.setNoMore(true);
                            }
                        } else {
                            xRecyclerview.setNoMore(true);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                        // Rolls page back so the next load-more retries the same sorted page.
                        page--;
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }

    /**
     * Runs once from initRecyclerView. The merchant entry it adds lets getUserInfo answer for
     * buid.
     */
    private void userInfo() {
        Api
                .create()
                .apiService
                .imInfo(buid)
                .compose(RxHelper.<Minfo>handleResult())
                .subscribe(new RxSubscriber<Minfo>(this, false) {
                    @Override
                    protected void _onNext(Minfo res) {

                        // IM相关
                        if (res.getImg().contains("http")) {
                            userIdList.add(new Friend(buid, res.getName(), res.getImg()));
                        } else {
                            userIdList.add(new Friend(buid, res.getName(), "http://203.0.113.1:8081" + res.getImg()));

                        }

                    }
                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * User Portrait Provider, 用户信息提供者
     *
     * @param s userId
     * @return
     */
    @Override
    public UserInfo getUserInfo(String s) {
        // Searches userIdList in order and returns the first Friend whose id matches, with its
        // portrait parsed to a Uri. Unknown ids are logged and give null.
        UserInfo userInfo = null;
        for (Friend i : userIdList) {
            if (i.getUserId().equals(s)) {
                userInfo = new UserInfo(i.getUserId(), i.getUserName(), Uri.parse(i.getPortraitUri()));
                return userInfo;
            }
        }
        Log.e("MainActivity", "UserId is ：" + s);
        return userInfo;
    }

    @BindView(R.id.tv_searchbox)
    EditText tv_search;

    private void editSearch() {
        tv_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the Enter key-down, so the matching key-up does not search a second
                // time.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(MerchantDetailActivity.this.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of the currently focused view.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // 获取输入数据
                    keyword = tv_search.getText().toString().trim();
                    // onRefresh uses the new keyword only when tag is "". On the sorted tabs it
                    // reloads getAll, which does not send keyword.
                    onRefresh();
                }
                // Returns false so the EditText still gets its default key handling.
                return false;
            }
        });
    }

}
