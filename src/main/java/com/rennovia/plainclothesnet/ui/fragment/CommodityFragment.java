/*
 * Shows one product's detail page inside a CommodityDetailActivity host. Loading runs as a chain.
 * initViewsAndEvents reads the goods id and an optional "point" argument and requests the user's
 * current address. Only that subscriber's onCompleted starts the goods-info request, and its
 * success builds the list header, banner and texts, then fires the shop, review and "guess you
 * like" requests. The bottom buttons and spec row open one shared popup. Its confirm button reads
 * clickedID and the colour and quantity kept on goodsInfosBean, then either opens order
 * confirmation or adds to the cart. A non-empty point switches prices and buttons to points
 * redemption.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.BaseFragment;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.DensityUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AddressBean;
import com.rennovia.plainclothesnet.bean.CartListBean;
import com.rennovia.plainclothesnet.bean.CartNo;
import com.rennovia.plainclothesnet.bean.DiscountCouponBean;
import com.rennovia.plainclothesnet.bean.GoodsInfosBean;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.bean.OrderInfos;
import com.rennovia.plainclothesnet.bean.PingjiaListBean;
import com.rennovia.plainclothesnet.bean.SearchBean;
import com.rennovia.plainclothesnet.bean.ShopCartBean;
import com.rennovia.plainclothesnet.bean.UserbInfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxManager;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.ActivityGroupBuying;
import com.rennovia.plainclothesnet.ui.activity.ActivityManagerAddress;
import com.rennovia.plainclothesnet.ui.activity.CommodityDetailActivity;
import com.rennovia.plainclothesnet.ui.activity.LoginActivity;
import com.rennovia.plainclothesnet.ui.activity.MerchantDetailActivity;
import com.rennovia.plainclothesnet.ui.adapter.BannerHolder;
import com.rennovia.plainclothesnet.ui.adapter.ImageAdapter;
import com.rennovia.plainclothesnet.ui.adapter.IntroduceAdapter;
import com.rennovia.plainclothesnet.ui.itemdecration.SpaceItemDecoration;
import com.rennovia.plainclothesnet.ui.system.ActivityConfirmOrder;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;
import com.rennovia.plainclothesnet.view.MyGridView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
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

import rx.functions.Action1;

public class CommodityFragment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Banner auto-turn interval in milliseconds, given to startTurning: 4000 means one page every
     * four seconds.
     */
    private static final int BINNER_DURATION = 4000;

    @BindView(R.id.collect_ll)
    LinearLayout llCollect;

    @BindView(R.id.goods_detail_add_cart)
    TextView tvAddCart;

    @BindView(R.id.goods_detail_tv_buy_now)
    TextView tvBuyNow;

    @BindView(R.id.collect_iv)
    ImageView collectIv;

    /**
     * Bound from the fragment layout, but hidden in initXRecyclerview once the goods data arrives.
     */
    @BindView(R.id.header)
    View header;

    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;

    /**
     * Lives in the recycler header, not the fragment layout, so it is null until initHeader runs;
     * initBinner checks for that.
     */
    private ConvenientBanner mBanner;
    private int refreshTime = 0;
    private int times = 0;
    private String TAG = "CommodityFragment";
    /**
     * This view field and the header fields after it are looked up in initHeader and filled by
     * initData, getDetail and getPJList, so each stays null until the goods-info request succeeds.
     */
    private ImageView img_site;//店铺头像
    private TextView  tv_hp;//好评
    private TextView  commentNum;//评论人数
    private TextView tv_shop_name;//店铺名字
    private ImageView star;//星星
    private TextView tv_sx;//新品数
    private TextView tv_sp;//商品数
    private TextView tv_fans;//店铺粉丝
    private TextView tv_tgcontent;
    private TextView tv_teamRole;
    private LinearLayout ll_share;

    private ImageView iv_headtitle;//头像
    private TextView tv_comment_name;//评论人昵称
    private TextView tv_time;//评论时间
    private TextView tv_color_kind;
    private TextView tv_content;
    private RelativeLayout rl_all;
    private RelativeLayout rl_enter;
    private MyGridView img_grid;
    /**
     * Last shop info received by getDetail; its counters and service ratings are read back from
     * here.
     */
    private UserbInfo bean;
    /**
     * Shared by the group-buy and share dialogs; their cancel and share handlers dismiss whichever
     * dialog was assigned last.
     */
    private XXDialog mDialogUtil;
    private TextView tv_shop;
    private TextView tv_wl;
    private LinearLayout ll1,ll_pl;
    private TextView tv_fw;
    /**
     * Image paths of the first review. getPJList appends to it and then hands it to a new
     * ImageAdapter.
     */
    private ArrayList<String> urls=new ArrayList<>();
    private ImageAdapter adapter;

    /**
     * One-based page of the guess list. onRefresh resets it to 1, onLoadMore raises it, and
     * getListMore lowers it again when a request fails, so a retry asks for the same page.
     */
    private int mPage = 1;//页码

    private GridView introduce;
    private IntroduceAdapter introduceAdapter;//猜你喜欢
    /**
     * The fragment changes this list in place and then notifies introduceAdapter, which was built
     * from it. Click positions are mapped back into it.
     */
    private ArrayList<NewGoodsBean> guessList=new ArrayList<>();//猜你喜欢的商品

    private TextView goodsPrice;
    private TextView discount;
    private TextView freight;
    private TextView stock;
    private TextView primaryPrice;
    private TextView commodityName;
    /**
     * Favourite state. It starts from getIsSave() == 1 and changes only when toSave or toDelSave
     * succeeds, so a failed request leaves icon and flag unchanged.
     */
    private boolean isCollect;
    /**
     * Null until getGoodsInfos succeeds. It also carries the popup's choice (chooseColor,
     * chooseNum) that the confirm button and joinCart read.
     */
    private GoodsInfosBean goodsInfosBean;
    private String goodsId;//商品id
    /**
     * Created once in openPopupWindow and reused on every later open.
     */
    private PopupWindow popupWindow;
    /**
     * Null when no app user exists. The collect handler reads it again so that a login made after
     * this fragment opened is picked up.
     */
    private String uid;
    private TextView tv_haoping;//好评率
    /**
     * Starts as an empty bean. It is replaced by the server address, filled with a placeholder, or
     * replaced by an "AddressBean" event from RxManager, and it goes into the order built by the
     * confirm button.
     */
    private AddressBean addressBean;
    private RelativeLayout addressRe;//收货地址
    private TextView address;//地址信息
    /**
     * Id of the button that last opened the popup; the confirm handler buys now only when it
     * equals the buy-now id.
     */
    private int clickedID;//打开popupwindow的按钮id
    private RxManager rxManager;
    private SearchBean cityBean;//定位城市bean
    /**
     * Shop id as text, set in initData before onRefresh so that guess-list requests include it;
     * empty before then.
     */
    private String buid = "";
    /**
     * Points price taken from the arguments. Any non-empty value puts both the header and the
     * popup in points mode.
     */
    private String point = "";

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // The cast requires the host activity to be a CommodityDetailActivity; any other host
        // throws ClassCastException here.
        goodsId = ((CommodityDetailActivity) getActivity()).getGoodsId();
        // getArguments() must be non-null. The argument value is copied only when present, so
        // point never becomes null.
        if (getArguments().getString("point") != null) {
            point = getArguments().getString("point");
        }
        cityBean = MyApplication.cityBean;
        uid = MyApplication.getApp().appUser == null ? null : MyApplication.getApp().appUser.getUid();
        addressBean = new AddressBean();
        // First step of the load chain; the goods request waits for this one.
        getUserAddress(uid);  //请求收货地址相关信息
    }

    /**
     * Whatever reply arrives, addressBean ends up displayable: the server bean when it has a
     * non-null address, otherwise area "" plus the R.string.order_address text. The header shows
     * area + address, so the fallback renders as just the placeholder.
     */
    private void getUserAddress(String uid) {
        Api.create().userService.addressNow(uid)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<AddressBean>() {
                    @Override
                    protected void _onNext(AddressBean addressBean1) {
                        if (addressBean1 != null && addressBean1.getAddress() != null) {
                            addressBean = addressBean1;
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
                        // The goods request is chained here so that initHeader can show the
                        // resolved address. It starts only from onCompleted, not from _onError.
                        getGoodsInfos();
                    }
                });
    }

    //商品详情
    private void getGoodsInfos() {
        Api.create().apiService.getGoodsInfos(goodsId, uid)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<GoodsInfosBean>() {
                    @Override
                    protected void _onNext(GoodsInfosBean goodsInfosBean1) {
                        // Order matters. initXRecyclerview inflates the header that assigns
                        // mBanner and the text views, and initBinner and initData then write into
                        // them; running initData first would meet null views.
                        goodsInfosBean = goodsInfosBean1;
                        initXRecyclerview();  //初始化xRecyclerview
                        initBinner(initList());  //初始化轮播图
                        initData();   //初始化数据
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure no list, header or buttons are set up; only the toast shows.
                        ToastUitl.showLong(message);
                    }
                });

    }
    private void initData() {
        // buid is stored before onRefresh at the end of this method, because the guess-list
        // request sends it.
        buid = goodsInfosBean.getBuid() + "";
        getDetail(goodsInfosBean.getBuid()+"");
        getPJList();
        commodityName.setText(goodsInfosBean.getName());
        goodsPrice.setText("￥" + goodsInfosBean.getPrice());
        primaryPrice.setText("￥" + goodsInfosBean.getOldPrice());
        discount.setText(goodsInfosBean.getDiscount());
        // Points mode, for example point "200": the price reads "200积分", old price, discount and
        // add-to-cart are hidden, and the buy button reads "立即兑换".
        if (!point.equals("")) {
            goodsPrice.setText(point + "积分");
            primaryPrice.setVisibility(View.GONE);
            discount.setVisibility(View.GONE);
            tvAddCart.setVisibility(View.GONE);
            tvBuyNow.setText("立即兑换");
        }
        // The group-buy row is made visible only when a group-buy object exists; its text is team
        // role, a tab, then the group price.
        if (goodsInfosBean.getGroupBuy() != null) {
            ll1.setVisibility(View.VISIBLE);
            tv_tgcontent.setText(goodsInfosBean.getGroupBuy().getTeamRole()+"\t"+goodsInfosBean.getGroupBuy().getGoodsPrice());

        }
        // Loads page 1 of the guess list, now that buid is known.
        onRefresh();
    }
    private void initXRecyclerview() {
        // Created here rather than at start, so onDestroy only finds it if the goods request
        // succeeded.
        rxManager=new RxManager();
        xRecyclerview.setBackgroundColor(getResources().getColor(R.color.main_backgroud));
        header.setVisibility(View.GONE);
        // Two equal columns laid out vertically for the recommended goods.
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);

        xRecyclerview.setLayoutManager(layoutManager);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to fill
        // gaps left by uneven item heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        xRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Item spacing is 5 dp, converted to pixels for the current screen density.
        xRecyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(getActivity(), 5)));

        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        // initHeader must run before initData, since it assigns the price, name and discount views
        // that initData writes.
        xRecyclerview.addHeaderView(initHeader());
        xRecyclerview.setLoadingListener(this);
        /**猜你喜欢*/
        introduceAdapter=new IntroduceAdapter(getActivity(),guessList);
        xRecyclerview.setAdapter(introduceAdapter);

        /*底部的按钮*/
        tvAddCart.setOnClickListener(this);
        tvBuyNow.setOnClickListener(this);

        llCollect.setOnClickListener(this);
        // Only a getIsSave() value of 1 counts as favourited; any other value shows the
        // empty-heart icon.
        isCollect = goodsInfosBean.getIsSave() == 1 ? true : false;
        if (isCollect) {
            collectIv.setImageResource(R.drawable.iv_love);
        } else {
            collectIv.setImageResource(R.drawable.iv_un_love);
        }
        // Another screen can post a new address under the "AddressBean" tag. Both the field and
        // the header text are replaced, so a later buy-now order uses the new address. The
        // subscription ends in onDestroy.
        rxManager.on("AddressBean", new Action1<AddressBean>() {
            @Override
            public void call(AddressBean addressBean1) {
                addressBean=addressBean1;
                address.setText(addressBean.getArea()+addressBean.getAddress());
            }
        });
        introduceAdapter.setItemClickListener(new IntroduceAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent=new Intent();
                intent.setClass(getActivity(), CommodityDetailActivity.class);
                // Example: a click reported at position 2 opens guessList.get(0).
                intent.putExtra("goods_id",guessList.get(position-2).getId());//减去两个头部的位置
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // rxManager is null when the goods request never succeeded.
        if (rxManager!=null)
            rxManager.clear();
        super.onDestroy();

    }

    /*商品收藏*/
    private void toSave() {
        // Marks the goods as favourite. Icon and isCollect change only in _onNext, and the literal
        // first argument is the same one toDelSave sends.
        Api.create().apiService.toSave("2", goodsId, uid)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object o) {
                        collectIv.setImageResource(R.drawable.iv_love);
                        isCollect = true;
                        ToastUitl.showLong("收藏成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /*商品取消收藏*/
    private void toDelSave() {
        // Reverse of toSave with the same arguments; a failure only shows the server message.
        Api.create().apiService.toDelSave("2", goodsId, uid)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object o) {
                        collectIv.setImageResource(R.drawable.iv_un_love);
                        isCollect = false;
                        ToastUitl.showLong("取消收藏成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * Builds the header from goodsInfosBean and addressBean, so both must already be set. It
     * assigns most header view fields and wires their click handlers.
     */
    private View initHeader() {
        View header = View.inflate(getActivity(), R.layout.item_commodity_header, null);
        mBanner = ButterKnife.findById(header, R.id.banner);
        tv_haoping=ButterKnife.findById(header,R.id.tv_haoping);
        commentNum=ButterKnife.findById(header,R.id.tv_num);//评论人数
        ll1 =ButterKnife.findById(header,R.id.ll1);
        // Opens a bottom, full-width dialog. Its "ll" view goes to the group-buy screen, cancel
        // closes it, and the text repeats the row's role-and-price line.
        ll1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                mDialogUtil = new XXDialog(getActivity(), R.layout.layout_tg) {
                    @Override
                    public void convert(DialogViewHolder dialogViewHolder) {
                        dialogViewHolder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                readyGo(ActivityGroupBuying.class);
                            }
                        });
                        dialogViewHolder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogUtil.dismiss();
                            }
                        });
                        // Reads getGroupBuy() again; initData makes this row visible only when
                        // that object is non-null.
                        dialogViewHolder.setText(R.id.tv_tgcontent,goodsInfosBean.getGroupBuy().getTeamRole()+"\t"+goodsInfosBean.getGroupBuy().getGoodsPrice());
                    }
                }.fromBottom().fullWidth().showDialog();
            }
        });
        tv_teamRole=ButterKnife.findById(header,R.id.tv_teamRole);
        tv_tgcontent=ButterKnife.findById(header,R.id.tv_tgcontent);
        commodityName = (TextView) header.findViewById(R.id.tv_commodity_name);
        ll_pl = (LinearLayout) header.findViewById(R.id.ll_pl);
        goodsPrice = (TextView) header.findViewById(R.id.tv_price);
        primaryPrice = (TextView) header.findViewById(R.id.tv_primary_price);
        discount = (TextView) header.findViewById(R.id.discount_tv);
        freight = (TextView) header.findViewById(R.id.tv_freight);
        // Appending "" passes text to setText. For a numeric getter, setText(int) would take the
        // value as a resource id instead.
        freight.setText(goodsInfosBean.getFreight() + "");
        stock = (TextView) header.findViewById(R.id.tv_stock);
        // Example: stock "50" with unit "件" shows "(库存:50件)".
        stock.setText("(库存:" + goodsInfosBean.getStock() + goodsInfosBean.getSaleUnit() + ")");
        header.findViewById(R.id.goods_detail_color).setOnClickListener(this);

        //收货地址相关信息
        address = (TextView) header.findViewById(R.id.tv_address);
        // With the fallback address this shows only the placeholder string, because area is "".
        address.setText(addressBean.getArea() + addressBean.getAddress());

        addressRe = (RelativeLayout) header.findViewById(R.id.goods_detail_address);
        addressRe.setOnClickListener(this);

        ll_share=(LinearLayout) header.findViewById(R.id.ll_share);

        tv_haoping.setText(goodsInfosBean.getGoodsRate() + "好评率");

        img_site=(ImageView)header.findViewById(R.id.img_site);
        tv_hp=(TextView)header.findViewById(R.id.tv_hp);
        tv_shop_name=(TextView)header.findViewById(R.id.tv_shop_name);
        star=(ImageView)header.findViewById(R.id.star);
        tv_sx=(TextView)header.findViewById(R.id.tv_sx);
        tv_sp=(TextView)header.findViewById(R.id.tv_sp);
        tv_fans=(TextView)header.findViewById(R.id.tv_fans);
        rl_enter=(RelativeLayout)header.findViewById(R.id.rl_enter);
        // Opens the shop page and passes the shop id under "buid" as a string.
        rl_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("buid",goodsInfosBean.getBuid()+"");
                intent.setClass(getActivity(), MerchantDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        iv_headtitle=(CircleImageView) header.findViewById(R.id.iv_headtitle);
        tv_comment_name=(TextView)header.findViewById(R.id.tv_comment_name);
        tv_time=(TextView)header.findViewById(R.id.tv_time);
        tv_color_kind=(TextView)header.findViewById(R.id.tv_color_kind);
        tv_content=(TextView)header.findViewById(R.id.tv_content);
        img_grid=(MyGridView) header.findViewById(R.id.img);

        rl_all=(RelativeLayout)header.findViewById(R.id.rl_all);
        // Both this row and tv_more send the host activity to its review page through
        // gotoInspFragment.
        rl_all.setOnClickListener(new View.OnClickListener() {//全部评论
            @Override
            public void onClick(View view) {
                CommodityDetailActivity mainActivity= (CommodityDetailActivity) getActivity();
                mainActivity.gotoInspFragment();
            }
        });
        header.findViewById(R.id.tv_more).setOnClickListener(this);

        tv_shop=(TextView)header.findViewById(R.id.tv_shop);
        tv_wl=(TextView)header.findViewById(R.id.tv_wl);
        tv_fw=(TextView)header.findViewById(R.id.tv_fw);

        /**分享布局*/
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogUtil = new XXDialog(getActivity(), R.layout.share_dialog) {
                    @Override
                    public void convert(DialogViewHolder dialogViewHolder) {
                        dialogViewHolder.getView(R.id.friend_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UMWeb web = new UMWeb(goodsInfosBean.getShareUrl());
                                web.setTitle(goodsInfosBean.getName());//标题
                                UMImage image = new UMImage(getActivity(), "http://203.0.113.10:8081" + goodsInfosBean.getImg());
                                web.setThumb(image);  //缩略图
                                web.setDescription(goodsInfosBean.getName());//描述
                                //分享 微信
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                                mDialogUtil.dismiss();
                            }
                        });
                        dialogViewHolder.getView(R.id.friend_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UMWeb web = new UMWeb(goodsInfosBean.getShareUrl());
                                web.setTitle(goodsInfosBean.getName());//标题
                                UMImage image = new UMImage(getActivity(), "http://203.0.113.10:8081" + goodsInfosBean.getImg());
                                web.setThumb(image);  //缩略图
                                web.setDescription(goodsInfosBean.getName());//描述
                                //分享 QQ
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                                mDialogUtil.dismiss();
                            }
                        });
                        dialogViewHolder.getView(R.id.friend).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UMWeb web = new UMWeb(goodsInfosBean.getShareUrl());
                                web.setTitle(goodsInfosBean.getName());//标题
                                UMImage image = new UMImage(getActivity(), "http://203.0.113.10:8081"+goodsInfosBean.getImg());
                                web.setThumb(image);  //缩略图
                                web.setDescription(goodsInfosBean.getName());//描述
                                //分享 微信朋友圈
                                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                                mDialogUtil.dismiss();
                            }
                        });
                        dialogViewHolder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogUtil.dismiss();
                            }
                        });
                    }
                }.fromBottom().fullWidth().showDialog();
            }
        });
        return header;
    }

    /**
     * Splits the comma-separated image list into banner pages; "a.jpg,b.jpg" gives two pages. When
     * Utils.isEmpty reports the string empty the list stays empty.
     */
    private List<String> initList() {
        List<String> mList = new ArrayList<>();
        if(!Utils.isEmpty(goodsInfosBean.getImgs())){
            String[] sourceStrArray = goodsInfosBean.getImgs().split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                mList.add(sourceStrArray[i]);
            }
        }

        return mList;
    }
    /**
     * Sets the two page-indicator drawables, turns pages every BINNER_DURATION ms, creates one
     * BannerHolder per page, and lets the user swipe. It is skipped when the header has not
     * assigned mBanner.
     */
    private void initBinner(List<String> list) {
        Log.e(TAG, "initBinner: "+list.toString() );
        if (mBanner != null) {
            mBanner.setPageIndicator(new int[]{R.drawable.shape_lunbo_kong_color, R.drawable.shape_lunbo_main_color})
                    .startTurning((long) BINNER_DURATION)
                    .setPages(new CBViewHolderCreator<BannerHolder>() {
                        @Override
                        public BannerHolder createHolder() {
                            return new BannerHolder();
                        }
                    }, list).setManualPageable(true);
        }
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fix_ite;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Collect, buy-now and address require a login. Add-to-cart and the spec row open the popup
     * without one; its confirm button then checks the login itself.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_ll:
                if (!ShareprefenceUtil.getIsLogin(getActivity())) {
                    readyGo(LoginActivity.class);
                } else {
                    // uid is read again because the user may have logged in after
                    // initViewsAndEvents stored it.
                    uid = MyApplication.getApp().appUser == null ? null : MyApplication.getApp().appUser.getUid();
                    if (isCollect) {
                        toDelSave();
                    } else {
                        toSave();
                    }
                }
                break;
            case R.id.goods_detail_add_cart:
                if (goodsInfosBean != null) {
                    openPopupWindow(view);
                    // clickedID is set after the popup opens but read only when its confirm button
                    // is clicked, so the order is harmless.
                    clickedID = view.getId();
                }
                break;
            case R.id.goods_detail_tv_buy_now:
                if (!ShareprefenceUtil.getIsLogin(getActivity())) {
                    readyGo(LoginActivity.class);
                } else {
                    if (goodsInfosBean != null) {
                        openPopupWindow(view);
                        clickedID = view.getId();
                    }
                }
                break;
            case R.id.goods_detail_color:
                // The same popup opened from the spec row; confirming from there follows the
                // add-to-cart branch.
                if (goodsInfosBean != null) {
                    openPopupWindow(view);
                    clickedID = view.getId();
                }
                break;
            case R.id.goods_detail_address:
                if (!ShareprefenceUtil.getIsLogin(getActivity())) {
                    readyGo(LoginActivity.class);
                } else {
                    readyGo(ActivityManagerAddress.class);
                }
                break;
            case R.id.tv_more:
                CommodityDetailActivity mainActivity= (CommodityDetailActivity) getActivity();
                mainActivity.gotoInspFragment();
                break;
            default:
                break;
        }
    }

    /**
     * The popup is built only once. setOnPopupViewClick, including its quantity reset to 1, runs
     * on the first open only, so colour and quantity persist between opens. A background drawable
     * together with focus and outside-touch lets a tap outside dismiss it.
     */
    private void openPopupWindow(View view) {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_popupwindow, null);
            popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupWindow);
            setOnPopupViewClick(contentView);   //给PopupWindow 中的View 设置单击事件 
        }
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The dismiss listener restores full window brightness through onDismiss.
        popupWindow.setOnDismissListener(this);//设置window响应监听
        setBackgroundAlpha(0.5f); //设置背景变暗
    }

    /**
     * Fills the popup from goodsInfosBean: image, prices, brand, stock, a four-column colour grid,
     * confirm and cancel, and the quantity stepper. The choices are written back onto
     * goodsInfosBean.
     */
    private void setOnPopupViewClick(View view) {
        ExpandableListView goodsExpanLv = view.findViewById(R.id.goods_detail_expanlv);
        ImageView goodsImage = view.findViewById(R.id.goods_detail_image);
        Glide.with(getContext()).load("http://203.0.113.10:8081/" + goodsInfosBean.getImg())
                .asBitmap().error(R.drawable.default_liebiaoxiaotu)
                .into(goodsImage);
        TextView goodsNewPrice = view.findViewById(R.id.goods_detail_new_price);
        goodsNewPrice.setText("￥" + goodsInfosBean.getPrice());
        TextView goodsOldPrice = view.findViewById(R.id.goods_detail_old_price);
        goodsOldPrice.setText("￥" + goodsInfosBean.getOldPrice());
        // Points mode shows the points price and hides the old price, matching the header.
        if (!point.equals("")) {
            goodsNewPrice.setText(point + "积分");
            goodsOldPrice.setVisibility(View.GONE);
        }

        TextView goodsName = view.findViewById(R.id.goods_detail_name);
        goodsName.setText(goodsInfosBean.getBrandName());  //品牌名
        TextView stock = (TextView) view.findViewById(R.id.goods_detail_stock);
        stock.setText("库存: " + goodsInfosBean.getStock() + goodsInfosBean.getSaleUnit());  //商品的库存
        XXRecycleView attrsXxre = view.findViewById(R.id.goods_detail_color_xxre);
        attrsXxre.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<String> attrsList = new ArrayList<>();
        attrsList = goodsInfosBean.getColors();
        attrsXxre.setAdapter(new CommonRecyclerAdapter<String>(getContext(), attrsList, R.layout.checked) {

            @SuppressLint("SetTextI18n")
            @Override
            public void convert(CommonViewHolder holder, String dataBean, int position, boolean isScrolling) {
                final CheckBox cb = holder.getView(R.id.item_goods_color_check);
                cb.setText(dataBean);
                // Each box takes its adapter position as view id, so temp can later find the
                // previously checked box with findViewById.
                cb.setId(position);
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Acts like radio buttons. Example: box 0 is checked and box 2 is tapped.
                        // Unchecking box 0 runs its own listener, which sets chooseColor to null;
                        // then temp becomes 2 and chooseColor becomes box 2's text. Unchecking the
                        // current box leaves no colour chosen.
                        if (isChecked) {
                            if (temp != -1) {
                                // The search runs in the popup's content view, the outer
                                // parameter; a box not currently shown returns null and is
                                // skipped.
                                CheckBox temp1 = view.findViewById(temp);
                                if (temp1 != null) {
                                    temp1.setChecked(false);
                                }
                            }
                            temp = buttonView.getId();
                            goodsInfosBean.setChooseColor(dataBean);
                        } else {
                            goodsInfosBean.setChooseColor(null);
                        }
                        cb.setChecked(isChecked);
                    }
                });
                // On every rebind the checked state is restored from temp, so a recycled holder
                // cannot show a stale tick.
                cb.setChecked(position == temp);
            }
        });

        ImageView cancel = view.findViewById(R.id.goods_detail_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        TextView tv_sure = view.findViewById(R.id.tv_sure);
        // Needs a login and a chosen colour. Only when clickedID is the buy-now id does it build
        // an order; every other opener adds to the cart.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ShareprefenceUtil.getIsLogin(getContext())) {
                    readyGo(LoginActivity.class);
                } else {
                    if (goodsInfosBean.getChooseColor() == null) {
                        ToastUitl.showLong(getString(R.string.goods_toast));
                    } else {
                        //直接购买立即生成交易
                        if (clickedID == R.id.goods_detail_tv_buy_now) {
                            // The order has one shop with one item, built from the goods info plus
                            // the chosen colour and quantity. It goes to the confirmation screen
                            // with the current address and the points value.
                            Intent intent = new Intent(getActivity(), ActivityConfirmOrder.class);
                            OrderInfos orderInfos = new OrderInfos();
                            List<ShopCartBean> goodsInfosList = new ArrayList<>();
                            ShopCartBean shopCartBean = new ShopCartBean();
                            // An empty cart list and a coupon are set first so that the single
                            // item can be added through getCartList() below.
                            shopCartBean.setCartList(new ArrayList<CartListBean>());
                            shopCartBean.setCoupons(new DiscountCouponBean());
                            CartListBean cartListBean = new CartListBean();

                            shopCartBean.setBname(goodsInfosBean.getBrandName());
                            shopCartBean.setBname(goodsInfosBean.getBrandName());
                            shopCartBean.setFreight(goodsInfosBean.getFreight());
                            shopCartBean.setLevel1Code(goodsInfosBean.getLevel1Code());
                            shopCartBean.setBuid(goodsInfosBean.getBuid());
                            cartListBean.setGoodsId(goodsInfosBean.getId());
                            cartListBean.setImgs(goodsInfosBean.getImg());
                            cartListBean.setName(goodsInfosBean.getName());
                            cartListBean.setColor(goodsInfosBean.getChooseColor());
                            cartListBean.setPrice(goodsInfosBean.getPrice());
                            cartListBean.setTotal(goodsInfosBean.getChooseNum());
                            cartListBean.setLevel1Code(goodsInfosBean.getLevel1Code());
                            shopCartBean.getCartList().add(cartListBean);

                            goodsInfosList.add(shopCartBean);

                            orderInfos.setOrderList(goodsInfosList);
                            orderInfos.setAddressBean(addressBean);
                            intent.putExtra("orderInfo", orderInfos);
                            intent.putExtra("point", point);
                            startActivity(intent);
                            popupWindow.dismiss();

                        } else {
                            joinCart();   //加入购物车
                        }
                    }
                }
            }
        });

        TextView goodsNum = view.findViewById(R.id.goods_num);
        // The quantity starts at 1 when the popup is first built.
        goodsInfosBean.setChooseNum(1);
        goodsNum.setText(goodsInfosBean.getChooseNum() + "");
        TextView goodsNumDown = view.findViewById(R.id.goods_num_down);
        TextView goodsNumUp = view.findViewById(R.id.goods_num_up);
        goodsNumDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrements first, then checks. From 2 the value becomes 1 and the minus button
                // turns light gray. From 1 it would become 0, which the else branch restores, so
                // the quantity never drops below 1.
                goodsInfosBean.setChooseNum(goodsInfosBean.getChooseNum() - 1);
                if (goodsInfosBean.getChooseNum() > 1) {
                    goodsNumUp.setBackgroundResource(R.drawable.shape_gray_5dp_right);
                    goodsNumDown.setBackgroundResource(R.drawable.shape_gray_5dp_left);
                } else if (goodsInfosBean.getChooseNum() == 1) {
                    goodsNumDown.setBackgroundResource(R.drawable.shape_lightgray_5dp_left);
                } else {
                    goodsInfosBean.setChooseNum(goodsInfosBean.getChooseNum() + 1);
                }
                goodsNum.setText(goodsInfosBean.getChooseNum() + "");
            }
        });
        goodsNumUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upper bound is the stock, which must parse as an int. With stock "3": from 2 the
                // value becomes 3 and the plus button turns light gray; from 3 it becomes 4, which
                // the else branch restores to 3.
                goodsInfosBean.setChooseNum(goodsInfosBean.getChooseNum() + 1);
                if (goodsInfosBean.getChooseNum() < Integer.parseInt(goodsInfosBean.getStock())) {
                    goodsNumUp.setBackgroundResource(R.drawable.shape_gray_5dp_right);
                    goodsNumDown.setBackgroundResource(R.drawable.shape_gray_5dp_left);
                } else if (goodsInfosBean.getChooseNum() == Integer.parseInt(goodsInfosBean.getStock())) {
                    goodsNumUp.setBackgroundResource(R.drawable.shape_lightgray_5dp_right);
                } else {
                    goodsInfosBean.setChooseNum(goodsInfosBean.getChooseNum() - 1);
                }
                goodsNum.setText(goodsInfosBean.getChooseNum() + "");
            }
        });
    }

    private void joinCart() {
        // Reads the uid straight from appUser, which the confirm button's login check stands for.
        // On success it closes the popup, stores the new cart count on the app user and posts it
        // on RxBus under "cartNo" for other screens.
        Api.create().apiService.joinCart(MyApplication.getApp().appUser.getUid(), goodsId, goodsInfosBean.getChooseNum(), goodsInfosBean.getChooseColor())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<CartNo>() {
                    @Override
                    protected void _onNext(CartNo cartNo) {
                        popupWindow.dismiss();
                        MyApplication.getApp().getAppUser2().setCartNo(cartNo.getCartNo());
                        RxBus.getInstance().post("cartNo", cartNo.getCartNo());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                });
    }

    //设置window背景亮度
    public void setBackgroundAlpha(float alpha) {

        // Changes the brightness of the host window. 0.5 when the popup opens sets
        // FLAG_DIM_BEHIND; exactly 1.0 from onDismiss clears that flag. The attributes are applied
        // again at the end so that the new alpha takes effect.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        if (1.0f == alpha) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * Position of the checked colour box, or -1 when none is checked. It is shared by every bind
     * of the colour adapter.
     */
    private int temp = -1;

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view that the base class inflated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Called from initData with the shop's buid. It shows the logo, rating, fans, name, star icon,
     * goods counts and three service ratings; a failed request leaves the shop block unchanged.
     */
    private void getDetail(String goodsId) {
        Api.create().apiService.userbInfo2(goodsId)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<UserbInfo>() {
                    @Override
                    protected void _onNext(UserbInfo info) {
                        bean=info;
                        Glide.with(getActivity())
                                .load("http://203.0.113.10:8081" + info.getLogo())
                                .asBitmap()
                                .into(img_site);
                        tv_hp.setText(info.getRate()+"好评率");
                        tv_fans.setText(info.getSaveNo());
                        tv_shop_name.setText(info.getName());
                        // Star texts "0" to "5" each choose one drawable; "3", for example, gives
                        // icon_star_three. Any other value keeps the layout's background.
                        if (info.getStar().equals("0")) {
                            star.setBackgroundResource(R.drawable.icon_star_null);
                        }
                        if (info.getStar().equals("1")) {
                            star.setBackgroundResource(R.drawable.icon_star_one);
                        }
                        if (info.getStar().equals("2")) {
                            star.setBackgroundResource(R.drawable.icon_star_two);
                        }
                        if (info.getStar().equals("3")) {
                            star.setBackgroundResource(R.drawable.icon_star_three);
                        }
                        if (info.getStar().equals("4")) {
                            star.setBackgroundResource(R.drawable.icon_star_four);
                        }
                        if (info.getStar().equals("5")) {
                            star.setBackgroundResource(R.drawable.icon_star_five);
                        }
                        tv_sx.setText(bean.getNewGoodsNo());//新品数
                        tv_sp.setText(bean.getGoodsNo());//商品数
                        tv_shop.setText(bean.getStarSp());//店铺服务
                        tv_wl.setText(bean.getStarWl());//物流服务
                        tv_fw.setText(bean.getStarFw());//客服服务

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
    /**
     * Loads the reviews for this goods id. The count is the list size, only the first review is
     * shown, and the comment block is hidden when there is none.
     */
    private void getPJList() {
        Api.create().apiService.reportListSp(goodsId, "1", "1000", "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<PingjiaListBean>>() {
                    @Override
                    protected void _onNext(ArrayList<PingjiaListBean> res) {
                        if (res.size() > 0) {
                            commentNum.setText("（" + res.size() + "）");//评论人数
                            Glide.with(getActivity())
                                    .load("http://203.0.113.10:8081" + res.get(0).getPhoto())
                                    .asBitmap()
                                    .into(iv_headtitle);
                            tv_comment_name.setText(res.get(0).getName());//昵称
                            // Keeps the first 16 characters of the creation time, so that string
                            // must be at least 16 characters long.
                            tv_time.setText(res.get(0).getCreateTime().substring(0,16));//评论时间
                            tv_content.setText(res.get(0).getContent());//内容
                            tv_color_kind.setText(res.get(0).getColor());//颜色分类
                            // Splits the first review's comma-separated images and appends them to
                            // urls for the image grid.
                            String[] images=res.get(0).getImgs().split(",");//多图
                            for (int i=0;i<images.length;i++){
                                urls.add(images[i]);
                            }
                            adapter =new ImageAdapter(getActivity(),urls);
                            img_grid.setAdapter(adapter);
                        } else {
                            ll_pl.setVisibility(View.GONE);
                        }
                        // Also ends any pull-to-refresh still running on the list.
                        xRecyclerview.refreshComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: "+message );
                        ToastUitl.showLong(message);
                    }
                });
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh always starts again from page 1; getGuessList replaces the list rather
        // than appending.
        mPage = 1;
        getGuessList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; getListMore lowers it again on failure.
        mPage++;
        getListMore();
    }

    //猜你喜欢
    private void getGuessList() {
        // Requests pages of 20 for the located city and this shop. A non-empty reply replaces
        // guessList; an empty one keeps the old items. Both the reply and an error end the refresh
        // animation.
        Api.create().apiService.guessGoodsList(MyApplication.cityBean.getCity(), buid, mPage + "", "20", "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<NewGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<NewGoodsBean> res) {
                        if (res.size() > 0) {
                            guessList.clear();
                            guessList.addAll(res);
                            introduceAdapter.notifyDataSetChanged();
                        }
                        xRecyclerview.refreshComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: "+message );
                        ToastUitl.showLong(message);
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }
    private void getListMore() {
        // Appends the next page. A page of 20 allows more loading; a shorter page, such as 7
        // items, or an empty one sets no-more, so the list stops requesting further pages.
        Api.create().apiService.guessGoodsList(MyApplication.cityBean.getCity(), buid, mPage + "", "20", "")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<ArrayList<NewGoodsBean>>() {
                    @Override
                    protected void _onNext(ArrayList<NewGoodsBean> res) {
                        if (res.size() > 0) {
                            guessList.addAll(res);
                            introduceAdapter.notifyDataSetChanged();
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
                        Log.e(TAG, "_onError: "+message );
                        // Puts the page number back so that the next load-more asks for the same
                        // page again.
                        mPage--;
                        ToastUitl.showLong(message);
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                    }
                });
    }
}
