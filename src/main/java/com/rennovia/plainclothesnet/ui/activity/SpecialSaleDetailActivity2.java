/*
 * Shows one brand's special-sale page as a two-column grid of goods, with two header views above
 * it and a pinned sort bar that appears once the list scrolls past them. The first header holds
 * the brand banner and recommended goods; the second holds the end time and a copy of the sort
 * bar. The brand name from the intent drives four requests started in initViewsAndEvents. Their
 * results fill the header views through mHandler, fill the recommended and main adapters directly,
 * and supply the category list used by the filter dialog. Sort buttons, the filter dialog,
 * pull-to-refresh and load-more all call getVerification3 with the shared pageIndex, PaixuType and
 * commitBean, either replacing the list or appending a page.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.DensityUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.ShaiXuanCommitBean;
import com.rennovia.plainclothesnet.bean.SpecailMallinfoBean;
import com.rennovia.plainclothesnet.bean.TuijianSpecailMallListBean;
import com.rennovia.plainclothesnet.bean.ZhuanChangSpecailMallListBean;
import com.rennovia.plainclothesnet.bean.fenlieListBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.utils.Utils;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.PullRefreshRecycleView;
import com.lsh.XXRecyclerview.XXRecycleView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/** 品牌特卖详情页
 */
public class SpecialSaleDetailActivity2 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.xxrcy_specical_detail)
    XXRecycleView mXxrcySpecicalDetail;
    @BindView(R.id.head_shaixuan)
    LinearLayout mHeadShaixuan;
    @BindView(R.id.tv_youhuo_up)
    TextView mTvYouhuoUp;
    @BindView(R.id.tv_xiaolaing_up)
    TextView mTvXiaolaingUp;
    @BindView(R.id.tv_zhekou_up)
    TextView mTvZhekouUp;
    /**
     * Together with the three views bound above, this pinned bar mirrors the sort bar in the
     * second header and is shown only after the list scrolls past the headers.
     */
    @BindView(R.id.tv_shaixuan_up)
    TextView mTvShaixuanUp;
    /**
     * Six sort buttons in a fixed order: the three pinned ones at indices 0 to 2, then their
     * header twins at 3 to 5. Index modulo 3 therefore pairs each pinned button with its twin.
     */
    private List<TextView> mBtnLists;
    /**
     * Backing list of the recommended-goods adapter in the first header.
     */
    private List<TuijianSpecailMallListBean> mdatas = new ArrayList<>();
    /**
     * Backing list of the main goods adapter.
     */
    private List<ZhuanChangSpecailMallListBean> mdatas1 = new ArrayList<>();
    /**
     * Category list for the filter dialog. The dialog builds its adapter from whatever list this
     * field holds when it opens.
     */
    private List<fenlieListBean> mFenLeiDatas = new ArrayList<>();
    /**
     * Page counter for load-more. Refresh, sorting and filtering reset it to 1, and a failed
     * load-more steps it back.
     */
    int pageIndex = 1;
    /**
     * 暂存传进来的品牌信息
     */
    private String mBandname;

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
        // The brand name read here is passed to all four requests in initViewsAndEvents, so it
        // must be present before that method runs.
        mBandname = extras.getString("bandname");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acticity_pecial_saledetail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private CommonRecyclerAdapter<ZhuanChangSpecailMallListBean> mAdapter;
    private CommonRecyclerAdapter<TuijianSpecailMallListBean> mHeadAdapter;
    private CommonRecyclerAdapter<fenlieListBean> mFenLeiAdapter;
    private View mFirstheadview;
    private View mSecondheadview;
    private ImageView mBandIcon;
    private TextView mBandName;
    private TextView mFujiaMsg;
    private ImageView mZhuTu;
    private SpecailMallinfoBean mObj;
    private XXDialog mDialogUtil;


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private Handler mHandler;
    /** The requests still answering this screen; released at destroy. */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void initViewsAndEvents() {


        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, "品牌特卖", R.drawable.icon_more, null, null);
        registBack();

        // These requests start before the adapters and mHandler below are assigned. Their
        // callbacks read those fields only when a response is delivered.
        getVerification(mBandname);//获取上部分信息
        getVerification2(mBandname);//获取头部 推荐 信息
        // The first list load sends empty page, price, sort and category values and replaces the
        // list (last argument 0).
        getVerification3("", "6", "", "", "", "", mBandname, 0);//获取专场 商品 信息
        getVerification_fenlei(mBandname);//获取 品牌分类 信息

        // Final so that the scroll listener below can ask it for the first visible position.
        final GridLayoutManager layout = new GridLayoutManager(this, 2);
        mXxrcySpecicalDetail.setLayoutManager(layout);
        mAdapter = new CommonRecyclerAdapter<ZhuanChangSpecailMallListBean>(this, mdatas1, R.layout.item_special_sale_detail2) {
            @Override
            public void convert(CommonViewHolder holder, ZhuanChangSpecailMallListBean item, int position, boolean isScrolling) {
                holder.getView(R.id.tv_zhekou).setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.getView(R.id.img_item).getLayoutParams();
                // Each image cell is half of the screen width minus 10dp, and it is made square.
                // For example, a 1080px screen at density 3 gives (1080 - 30) / 2 = 525px on each
                // side.
                lp.width = (DensityUtils.getDisplayWidth(SpecialSaleDetailActivity2.this) - DensityUtils.dip2px(SpecialSaleDetailActivity2.this, 10)) / 2;
                lp.height = lp.width;
                holder.getView(R.id.img_item).setLayoutParams(lp);
                Glide.with(SpecialSaleDetailActivity2.this).load("http://203.0.113.1:8081/" + item.getImgs()).placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).centerCrop().into((ImageView) holder.getView(R.id.img_item));
                holder.setText(R.id.text, item.getName());
                holder.setText(R.id.tv_zhekoujia, "￥" + item.getPrice());
                holder.setText(R.id.special_sale_original_price, "￥" + item.getOldPrice());
                // In the main list the discount is shown as sent, with no suffix, while the header
                // adapter hides this view.
                holder.setText(R.id.tv_zhekou, item.getDiscount());
            }
        };


        mXxrcySpecicalDetail.setLoadMoreEnabled(true);
        mXxrcySpecicalDetail.setPullRefreshEnabled(true);


        mXxrcySpecicalDetail.setAdapter(mAdapter);

        mFirstheadview = LayoutInflater.from(this).inflate(R.layout.firstheadview_specialmall, null);
        initThisFirstheadview();

        mSecondheadview = LayoutInflater.from(this).inflate(R.layout.secondheadview_specialmall, null);
        initThisSecondheadview();
        // what 1 carries the brand info for the header views, and what 2 carries the category
        // list. Both views were inflated just above, so the fields used here are already set.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 1) {
                    mObj = (SpecailMallinfoBean) msg.obj;

                    Glide.with(SpecialSaleDetailActivity2.this).load("http://203.0.113.1:8081/" + mObj.getLogo()).placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).centerCrop().into(mBandIcon);
                    Glide.with(SpecialSaleDetailActivity2.this).load("http://203.0.113.1:8081/" + mObj.getImgs()).placeholder(R.drawable.default_lage).error(R.drawable.default_lage).centerCrop().into(mZhuTu);
                    mBandName.setText(mObj.getBrandName());
                    // Builds the line "全场商品 <discount> 折起" from the discount value. The end date
                    // goes into the time field of the second header.
                    mFujiaMsg.setText("全场商品 " + mObj.getDiscount() + " 折起");
                    mTimeLeft.setText(mObj.getEndDate());
                }
                if (msg.what == 2) {

                    // Only the field reference is swapped. Dialogs opened afterwards build their
                    // category grid from this list.
                    mFenLeiDatas = (List<fenlieListBean>) msg.obj;

                }


            }
        };
        mXxrcySpecicalDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Position 2 is the first item after the two header views. From there on, the
                // pinned sort bar is shown in place of the scrolled-away header copy.
                int firstItem = layout.findFirstVisibleItemPosition();
                if (firstItem >= 2) {
                    mHeadShaixuan.setVisibility(View.VISIBLE);
                } else {

                    // INVISIBLE keeps the bar's layout space, so hiding it does not shift the
                    // list.
                    mHeadShaixuan.setVisibility(View.INVISIBLE);
                }
            }
        });

        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                // List positions include the header views, so the header count is subtracted to
                // get the data index. With 2 headers, position 3 maps to item 1.
                ZhuanChangSpecailMallListBean newstitleListBean = mAdapter.getDatas().get(position - mXxrcySpecicalDetail.getHeaderCount());
                Intent intent = new Intent(SpecialSaleDetailActivity2.this, CommodityDetailActivity.class);
                intent.putExtra("goods_id", newstitleListBean.getId() + "");
                startActivity(intent);
            }
        });
        mHeadAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                // The header grid has no headers of its own, so the position is used directly.
                TuijianSpecailMallListBean newstitleListBean = mHeadAdapter.getDatas().get(position);
                Intent intent = new Intent(SpecialSaleDetailActivity2.this, CommodityDetailActivity.class);
                intent.putExtra("goods_id", newstitleListBean.getId() + "");
                startActivity(intent);
            }
        });
        mXxrcySpecicalDetail.setOnLoadMoreListener(new XXRecycleView.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // The page request is issued after a 1s delay.
                mXxrcySpecicalDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request. If the request fails, _onError with type
                        // 1 steps it back, so the same page is asked for again next time.
                        pageIndex++;
                        getVerification3(pageIndex + "", "6", commitBean.getMinPrice(), commitBean.getMaxPrice(), PaixuType + "", commitBean.getLevel1Code(), mBandname, 1);

                        // Stops the loading indicator once the request is sent, without waiting
                        // for the response.
                        mXxrcySpecicalDetail.stopLoad();
                    }
                }, 1000);
            }

            @Override
            public void loadEnd() {

            }
        });

        mXxrcySpecicalDetail.setOnRefreshListener(new PullRefreshRecycleView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mXxrcySpecicalDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh restarts paging at 1 and replaces the list with argument 0.
                        // The next load-more then asks for page 2.
                        pageIndex = 1;


                        getVerification3(pageIndex + "", "6", commitBean.getMinPrice(), commitBean.getMaxPrice(), PaixuType + "", commitBean.getLevel1Code(), mBandname, 0);
                        // Like load-more, the indicator stops as soon as the request is sent.
                        mXxrcySpecicalDetail.stopRefresh();
                    }
                }, 1000);
            }

            @Override
            public void refreshEnd() {

            }
        });


    }

    private TextView mTimeLeft;
    private TextView mYouhuo;
    private TextView mXiaoliang;
    private TextView mZhekou;
    private TextView mShaixuan;

    /**
     * Adds the second header, wires its four buttons to the same listeners that the pinned bar
     * uses, and builds mBtnLists in the pinned-then-header order that setBtnStatus relies on.
     */
    private void initThisSecondheadview() {
        mXxrcySpecicalDetail.addHeaderView(mSecondheadview);
        mTimeLeft = (TextView) mSecondheadview.findViewById(R.id.tv_lefttime);
        mYouhuo = (TextView) mSecondheadview.findViewById(R.id.tv_youhuo);
        mXiaoliang = (TextView) mSecondheadview.findViewById(R.id.tv_xiaoliang);
        mZhekou = (TextView) mSecondheadview.findViewById(R.id.tv_zhekou);
        mShaixuan = (TextView) mSecondheadview.findViewById(R.id.tv_shaixuan);

        mYouhuo.setOnClickListener(mYouhuolistener);
        mXiaoliang.setOnClickListener(mXiaolianglistener);
        mZhekou.setOnClickListener(mZhekoulistener);
        mShaixuan.setOnClickListener(mShaixuanlistener);
        mBtnLists = new ArrayList<>();
        mBtnLists.add(mTvYouhuoUp);
        mBtnLists.add(mTvXiaolaingUp);
        mBtnLists.add(mTvZhekouUp);
        mBtnLists.add(mYouhuo);
        mBtnLists.add(mXiaoliang);
        mBtnLists.add(mZhekou);

    }

    /**
     * @param intdex 0 1 2 排序
     */
    private void setBtnStatus(int intdex) {

        // Colors both copies of the chosen sort button light blue and all others gray. For
        // example, index 1 matches i = 1 and i = 4.
        for (int i = 0; i < mBtnLists.size(); i++) {
            if (i % 3 == intdex) {
                // Index 0 sends no request here, because mYouhuolistener issues its own after this
                // call. Indices 1 and 2 reset paging and replace the list, using the index as the
                // sort type.
                if (intdex != 0) {
                    pageIndex = 1;
                    getVerification3("", "6", commitBean.getMinPrice(), commitBean.getMaxPrice(), intdex + "", commitBean.getLevel1Code(), mBandname, 0);
                }

                mBtnLists.get(i).setTextColor(getResources().getColor(R.color.light_blue));
            } else {
                mBtnLists.get(i).setTextColor(getResources().getColor(R.color.gray_holo_dark));
            }
        }
    }

    /**
     * Binds the brand banner views and sets up a two-column grid of recommended goods. The view is
     * then added as a header of the main list, before the second header, so it sits at the top.
     */
    private void initThisFirstheadview() {
        XXRecycleView headxxrcv = (XXRecycleView) mFirstheadview.findViewById(R.id.xxrcy_head);
        mBandIcon = (ImageView) mFirstheadview.findViewById(R.id.band_icon);
        mBandName = (TextView) mFirstheadview.findViewById(R.id.band_name);
        mFujiaMsg = (TextView) mFirstheadview.findViewById(R.id.fujia_msg);
        mZhuTu = (ImageView) mFirstheadview.findViewById(R.id.band_zhutu);


        headxxrcv.setLayoutManager(new GridLayoutManager(this, 2));
        mHeadAdapter = new CommonRecyclerAdapter<TuijianSpecailMallListBean>(this, mdatas, R.layout.item_special_sale_detail2) {
            @Override
            public void convert(CommonViewHolder holder, TuijianSpecailMallListBean item, int position, boolean isScrolling) {
                // Recommended items hide the discount view, even though its text is still set
                // below with a "折" suffix.
                holder.getView(R.id.tv_zhekou).setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.getView(R.id.img_item).getLayoutParams();
                lp.width = (DensityUtils.getDisplayWidth(SpecialSaleDetailActivity2.this) - DensityUtils.dip2px(SpecialSaleDetailActivity2.this, 10)) / 2;
                lp.height = lp.width;
                holder.getView(R.id.img_item).setLayoutParams(lp);

                Glide.with(SpecialSaleDetailActivity2.this).load("http://203.0.113.1:8081/" + item.getImgs()).placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).centerCrop().into((ImageView) holder.getView(R.id.img_item));
                holder.setText(R.id.text, item.getName());
                holder.setText(R.id.tv_zhekoujia, "￥" + item.getPrice());
                holder.setText(R.id.special_sale_original_price, "￥" + item.getOldPrice());
                holder.setText(R.id.tv_zhekou, item.getDiscount() + "折");
            }
        };
        headxxrcv.setAdapter(mHeadAdapter);
        mXxrcySpecicalDetail.addHeaderView(mFirstheadview);
    }

    /**
     * 获取品牌信息
     */
    private void getVerification(String name) {
        // The result is handed to mHandler as what 1. handleMessage is called directly rather than
        // posted, so it runs at once on the thread that delivers _onNext.
        subscriptions.add(Api.create().apiService.getSpecailMallinfo(name)
                .compose(RxHelper.<SpecailMallinfoBean>handleResult())
                .subscribe(new RxSubscriber<SpecailMallinfoBean>() {
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNext(SpecailMallinfoBean datas) {
                        Message message = Message.obtain();
                        message.obj = datas;
                        message.what = 1;
                        mHandler.handleMessage(message);
                    }
                }));

    }

    /**
     * 获取头部 推荐 信息
     */
    private void getVerification2(String bandname) {
        subscriptions.add(Api.create().apiService.getTuijianSpecailMallinfo(bandname)
                .compose(RxHelper.<List<TuijianSpecailMallListBean>>handleResult())
                .subscribe(new RxSubscriber<List<TuijianSpecailMallListBean>>() {
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNext(List<TuijianSpecailMallListBean> datas) {
                        // Replaces the recommended goods in the first header's grid.
                        mHeadAdapter.replaceAll(datas);
                    }
                }));

    }

    /**
     * 获取专场 商品 信息
     */
    private void getVerification3(String page, String rows, String minPrice, String maxPrice, String type, String Level1Code, String brandName, final int qingQiuType) {
        // rows is fixed at "6" by every caller. qingQiuType 1 appends the returned items as the
        // next page, and any other value replaces the whole list.
        subscriptions.add(Api.create().apiService.getZhuanChangSpecailMallinfo(page, rows, minPrice, maxPrice, type, Level1Code, brandName)
                .compose(RxHelper.<List<ZhuanChangSpecailMallListBean>>handleResult())
                .subscribe(new RxSubscriber<List<ZhuanChangSpecailMallListBean>>() {
                    @Override
                    protected void _onError(String message) {
                        // Only a failed append rolls back pageIndex. A failed replace leaves the
                        // list and counter as they were.
                        if (qingQiuType == 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    protected void _onNext(List<ZhuanChangSpecailMallListBean> datas) {
                        if (qingQiuType == 1) {
                            mAdapter.addAll(datas);
                        } else {
                            mAdapter.replaceAll(datas);

                        }

                    }
                }));
    }


    @Override
    @OnClick({R.id.tv_youhuo_up, R.id.tv_xiaolaing_up, R.id.tv_zhekou_up, R.id.tv_shaixuan_up, R.id.right_iv})
    public void onClick(View view) {
        // Besides the bound ids, the popup menu items register this activity as their listener, so
        // their clicks arrive here too.
        switch (view.getId()) {
            case R.id.right_iv://右上角更多
                showPopupWindow(view);//弹出菜单
                break;
            case R.id.view_fans_menu_home_tv://首页
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity by finishing the activities above
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_message_tv://消息
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_search_tv://搜索
                readyGo(SearchActivity.class);
                break;
            case R.id.tv_youhuo_up:

                // The pinned button shares the header button's listener, so both reset paging and
                // reload with sort 0.
                mYouhuolistener.onClick(view);
                break;
            case R.id.tv_xiaolaing_up:
                setBtnStatus(1);
                // setBtnStatus sends the index itself, so PaixuType here only affects later
                // filter, load-more and refresh requests. Choosing index 0 sets PaixuType
                // to 0 and reloads in its own case.
                PaixuType = 1;
                break;
            case R.id.tv_zhekou_up:
                setBtnStatus(2);
                PaixuType = 2;
                break;
            case R.id.tv_shaixuan_up:
                doShaiXuan();
                break;
        }
    }


    /**
     * Handles sort index 0. setBtnStatus(0) only recolors, so this listener itself resets paging
     * and reloads the list with sort 0 and the current filter.
     */
    private View.OnClickListener mYouhuolistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setBtnStatus(0);
            PaixuType = 0;
            pageIndex = 1;
            getVerification3("", "6", commitBean.getMinPrice(), commitBean.getMaxPrice(), PaixuType + "", commitBean.getLevel1Code(), mBandname, 0);
        }
    };

    /**
     * Current sort index, 0 to 2, in the same order as the sort buttons. It is sent with every
     * filter, refresh and load-more request.
     */
    int PaixuType = 0;

    /**
     * Same behaviour as the tv_xiaolaing_up case in onClick.
     */
    private View.OnClickListener mXiaolianglistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setBtnStatus(1);
            PaixuType = 1;
        }
    };
    private View.OnClickListener mZhekoulistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setBtnStatus(2);
            PaixuType = 2;
        }
    };


    private View.OnClickListener mShaixuanlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            doShaiXuan();
        }
    };


/**
 * Filter state shared by every list request after the first: the min and max price and the level-1
 * category code. The dialog's confirm and reset buttons change it.
 */
ShaiXuanCommitBean commitBean = new ShaiXuanCommitBean();


    private void doShaiXuan() {

        // A new dialog is built each time. Its two price fields only hold what the confirm button
        // last read.
        mDialogUtil = new XXDialog(this, R.layout.shaixuan) {

            String minPrice = "";
            String maxPrice = "";

            @Override
            public void convert(final DialogViewHolder holder) {

holder.getView(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {

     }
});





                holder.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Prices are trimmed text and are stored in commitBean as strings.
                        minPrice = ((EditText) holder.getView(R.id.ed_price_low)).getText().toString().trim();
                        commitBean.setMinPrice(minPrice);
                        maxPrice = ((EditText) holder.getView(R.id.ed_price_high)).getText().toString().trim();
                        commitBean.setMaxPrice(maxPrice);
                        Log.w("////=", commitBean.toString());

                        // Confirming resets paging and replaces the list using the new prices, the
                        // current sort and any chosen category, then closes the dialog.
                        pageIndex = 1;
                        getVerification3("", "6", commitBean.getMinPrice(), commitBean.getMaxPrice(), PaixuType+"", commitBean.getLevel1Code(), mBandname, 0);
                        mDialogUtil.dismiss();
                    }
                });


                XXRecycleView xxre_fenlei = ((XXRecycleView) holder.getView(R.id.xxre_fenlei));
                // Categories are laid out three per row, backed by the current mFenLeiDatas list.
                xxre_fenlei.setLayoutManager(new GridLayoutManager(SpecialSaleDetailActivity2.this, 3));
                mFenLeiAdapter = new CommonRecyclerAdapter<fenlieListBean>(SpecialSaleDetailActivity2.this, mFenLeiDatas, R.layout.item_shaixuan_btn) {
                    @Override
                    public void convert(CommonViewHolder holder1, final fenlieListBean item, int position, boolean isScrolling) {
                        // A selected category's button is disabled, so tapping it again does
                        // nothing. The selection is stored on the shared bean objects, so it
                        // carries over to later dialogs.
                        holder1.getView(R.id.tv).setEnabled(!item.isStatus());
                        holder1.setText(R.id.tv, item.getLevel1Name());
                        holder1.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Keeps a single selection: every status is cleared, this item is
                                // marked, and its code and name go into commitBean.
                                // notifyDataSetChanged then redraws the enabled states.
                                for (fenlieListBean fl:mFenLeiAdapter.getDatas()
                                     ) {
                                    fl.setStatus(false);
                                }
                                item.setStatus(true);
                                commitBean.setLevel1Code(item.getLevel1Code());
                                commitBean.setLevel1Name(item.getLevel1Name());

                                mFenLeiAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                };
                xxre_fenlei.setAdapter(mFenLeiAdapter);


                           // Reset clears the price inputs, the category selection and every
                           // commitBean field, but sends no request. The list keeps its current
                           // results until the confirm button is pressed.
                           holder.getView(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((EditText) holder.getView(R.id.ed_price_low)).setText("");
                        ((EditText) holder.getView(R.id.ed_price_high)).setText("");

                      for (fenlieListBean fl:mFenLeiAdapter.getDatas()
                             ) {
                            fl.setStatus(false);
                        }
                        mFenLeiAdapter.notifyDataSetChanged();
                        commitBean.setLevel1Code("");
                        commitBean.setLevel1Name("");
                        commitBean.setMaxPrice("");
                        commitBean.setMinPrice("");
                    }
                });

            }
        }.fromRightToMiddle().fullHeight().showDialog();
    }

    /**
     * 一级菜单
     */
    private void getVerification_fenlei(String bandname) {
        // The category list reaches mHandler as what 2, called directly just like the brand info.
        subscriptions.add(Api.create().apiService.getfenleiinfo(bandname)
                .compose(RxHelper.<List<fenlieListBean>>handleResult())
                .subscribe(new RxSubscriber<List<fenlieListBean>>() {
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNext(List<fenlieListBean> datas) {
                        Message message = Message.obtain();
                        message.obj = datas;
                        message.what = 2;
                        mHandler.handleMessage(message);
                    }
                }));

    }
   //右上角弹出菜单
    private PopupWindow popupWindow;
    private void showPopupWindow(View view) {
        // The popup is built once and reused. Its menu items send clicks back to onClick.
        if (popupWindow == null) {
            // 创建一个PopupWindow
            // 参数1:contentView 指定PopupWindow的内容
            // 参数2:width 指定PopupWindow的width
            // 参数3:height 指定PopupWindow的height
            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindow.setOutsideTouchable(true);//可点击外部关闭弹窗
            View layout = View.inflate(this, R.layout.view_fans_menu, null);//生成布局
            //绑定控件
            layout.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            layout.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            layout.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);

            // A background drawable is set so that, together with setOutsideTouchable, a touch
            // outside the popup can close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // 设置PopupWindow显示的内容
            popupWindow.setContentView(layout);
        }
        // When shown, the popup drops below the anchor, shifted 250px to the left.
        if (!popupWindow.isShowing()) {
            int mOffsetRight = view.getMeasuredWidth() - Utils.dip2px(this, 135) - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight() + ",view.getMeasuredWidth()=" + view.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            //两个偏移量分别影响x轴和y轴
            popupWindow.showAsDropDown(view, -250, 0);
        }

    }

    @Override
    protected void onStop() {
        // Closes an open menu when the screen stops, so it does not stay attached while the
        // activity is in the background.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Ends every request still in flight, so no callback touches this screen's views after it
        // is destroyed.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
