/*
 * Shows one decoration package: a banner image and name, a horizontal strip of rooms, and for the
 * chosen room its notes, two grids of logos and a photo, plus an optional embedded web page and a
 * booking button. initViewsAndEvents builds the adapters and starts two requests. The package
 * request fills the room strip and posts the bean to mHandler, which fills the banner. The company
 * request stores the company bean, used for the avatar and the company row. After the strip first
 * lays out, a simulated click on the first cell's layout selects the first room, and the selection
 * flag lives in FangjianIconlist, which the strip adapter and its click listener share.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DecorationCompanyDetailBean;
import com.rennovia.plainclothesnet.bean.FangjianTypeBeam;
import com.rennovia.plainclothesnet.bean.TaoCanDetailBean;
import com.rennovia.plainclothesnet.bean.TaoCanDetail_DetailBean;
import com.rennovia.plainclothesnet.service.ConstantsService;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;
import com.rennovia.plainclothesnet.view.MWebView;
import com.lsh.XXRecyclerview.CommonRecyclerAdapter;
import com.lsh.XXRecyclerview.CommonViewHolder;
import com.lsh.XXRecyclerview.XXRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the three overflow-menu entries; the booking button
 * uses the separate no-argument onClick bound by id.
 */
public class TaocanDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.icom)
    CircleImageView mIcom;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.pics_bg)
    ImageView mPicsBg;
    @BindView(R.id.xxre)
    XXRecycleView mXxre;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.btn_yuyue)
    TextView mBtnYuyue;
    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    /**
     * Package id from the launch extras; getInt yields 0 when the extra is absent, and the id is
     * sent as a string to the package request.
     */
    private int mTaocanId;
    /**
     * Adapter for the horizontal room strip, backed by datas.
     */
    private CommonRecyclerAdapter<TaoCanDetail_DetailBean> mAdapter;
    /**
     * Backing list for the room strip; the package response replaces its contents wholesale.
     */
    private List<TaoCanDetail_DetailBean> datas = new ArrayList<>();
    /**
     * Backing list for the notes list of the selected room.
     */
    private List<String> contenDatas = new ArrayList<>();

    /**
     * Photo of the selected room, found inside the inflated room panel.
     */
    private ImageView mIvPics;
    private XXRecycleView mXXreContent;
    private CommonRecyclerAdapter<String> mAdapter_note;

    /**
     * Created by initThisView; the package response posts the bean to it, so it has to exist when
     * that response is delivered.
     */
    private Handler mHandler;
    /**
     * Root returned by inflating the room panel into mFlContent; initFlDetailView looks up its
     * lists and photo under it.
     */
    private View mFlDetail;
    @BindView(R.id.webview)
    MWebView webview;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    //房间类型图标
    List<FangjianTypeBeam> FangjianIconlist = new ArrayList<>();
    /**
     * Layout of the strip's first cell, captured when position 0 is bound; the global layout
     * listener clicks it once.
     */
    private LinearLayout tempLl;
    private CommonRecyclerAdapter<String> brandAdapter;
    /**
     * Backing lists for the two logo grids, replaced on every room click.
     */
    private List<String> mdatasBand = new ArrayList<>();
    private List<String> mdatasBand1 = new ArrayList<>();

    /**
     * Company id from the extras; used by the company request and handed on to the booking screen.
     */
    private String buid = "";
    private String title = "";
    /**
     * Optional page address; the web view only loads it when it is non-empty.
     */
    private String h5 = "";
    private XXRecycleView mXXreBand;
    private CommonRecyclerAdapter<String> zhuAdapter;
    private XXRecycleView xx_zhu;
    /**
     * Company detail from getDetailsInfo; null until that request succeeds, and the company row
     * ignores taps until then.
     */
    private DecorationCompanyDetailBean bean;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.mTaocanId = extras.getInt("taocanId");
        this.buid = extras.getString("buid");
        this.title = extras.getString("name");
        h5 = extras.getString("h5");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acticity_taocan_detail;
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
        initTitle(true, true, true, false, false, R.drawable.icon_back_blue, title, R.drawable.icon_three_point, "", "");
        registBack();
        initWebView();
        getVerification_detail(mTaocanId + "");
        // One icon entry per row of the resource table: columns 0 to 2 go to the constructor and
        // every entry starts unselected.
        for (int i = 0; i < ConstantsService.fangJianIconRes.length; i++) {
            FangjianIconlist.add(new FangjianTypeBeam(ConstantsService.fangJianIconRes[i][0], ConstantsService.fangJianIconRes[i][1],
                    ConstantsService.fangJianIconRes[i][2], false));
        }
        // Mark the first entry selected, so the first strip cell is highlighted before any tap.
        FangjianIconlist.get(0).setSelected(true);
        mXxre.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Binds each room cell with its name, plus an icon and text color that depend on whether
        // that position is selected.
        mAdapter = new CommonRecyclerAdapter<TaoCanDetail_DetailBean>(this, datas, R.layout.item_taocan_detail) {
            @Override
            public void convert(CommonViewHolder holder, TaoCanDetail_DetailBean item, int position, boolean mIsScrolling) {

                // Position 0's cell layout is remembered so the first room can be clicked
                // programmatically once the strip has laid out.
                if (position == 0) {
                    tempLl = (LinearLayout) holder.getView(R.id.ll);
                }

                holder.setText(R.id.name, item.getRoom());
                // Each of the ten room names picks an icon index from 0 to 9 in FangjianIconlist,
                // stored in the shared weizhi field.
                if (item.getRoom().equals("客厅")) {
                    weizhi = 0;
                } else if (item.getRoom().equals("餐厅")) {
                    weizhi = 1;
                } else if (item.getRoom().equals("厨房")) {
                    weizhi = 2;
                } else if (item.getRoom().equals("主卧")) {
                    weizhi = 3;
                } else if (item.getRoom().equals("卫生间")) {
                    weizhi = 4;
                } else if (item.getRoom().equals("阳台")) {
                    weizhi = 5;
                } else if (item.getRoom().equals("次卧")) {
                    weizhi = 6;
                } else if (item.getRoom().equals("儿童房")) {
                    weizhi = 7;
                } else if (item.getRoom().equals("玄关")) {
                    weizhi = 8;
                } else if (item.getRoom().equals("书房")) {
                    weizhi = 9;
                }
                // Selection is read by strip position while the icon is read by room index; for
                // example a cell at position 2 whose name maps to 5 shows icon 5 in its selected
                // form only when entry 2 is selected.
                if (FangjianIconlist.get(position).isSelected()) {
                    Glide.with(TaocanDetailActivity.this).load(FangjianIconlist.get(weizhi).getSelectPicRes())
                            .centerCrop().into((ImageView) holder.getView(R.id.icon));
                    ((TextView) holder.getView(R.id.name)).setTextColor(getResources().getColor(R.color.light_blue));
                } else {
                    Glide.with(TaocanDetailActivity.this).load(FangjianIconlist.get(weizhi).getPicRes())
                            .centerCrop().into((ImageView) holder.getView(R.id.icon));
                    ((TextView) holder.getView(R.id.name)).setTextColor(getResources().getColor(R.color.gray));
                }


            }
        };
        mXxre.setAdapter(mAdapter);
        initThisView();
        // Inflating with mFlContent as parent attaches the room panel to it and returns mFlContent
        // itself.
        mFlDetail = LayoutInflater.from(this).inflate(R.layout.acticity_fl_conten, mFlContent);
        // Must follow the inflate above, because every view it looks up lives in that panel.
        initFlDetailView();

        // A room click moves the single selection flag to it, redraws the strip, and refills the
        // notes, both logo grids and the room photo from that room's detail.
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(CommonViewHolder holder, int position) {
                // Clear every flag first so exactly one room is marked after the set below.
                for (int i = 0; i < FangjianIconlist.size(); i++) {
                    if (FangjianIconlist.get(i).isSelected()) {
                        FangjianIconlist.get(i).setSelected(false);
                    }
                }
                FangjianIconlist.get(position).setSelected(true);
                // A full refresh rebinds every cell, so the old selection's icon and gray text
                // come back.
                mAdapter.notifyDataSetChanged();
                List<String> note = mAdapter.getDatas().get(position).getNote();
                mAdapter_note.replaceAll(note);

                List<String> fstuff = mAdapter.getDatas().get(position).getFstuffLogo();
                // A null logo list clears the previous room's logos.
                if (fstuff != null) {
                    brandAdapter.replaceAll(fstuff);
                } else {
                    brandAdapter.replaceAll(new ArrayList<String>());
                }

                // Same rule as the first grid: a null second logo list empties the second grid
                // instead of leaving the old room's logos.
                List<String> zstuff = mAdapter.getDatas().get(position).getZstuffLogo();
                if (zstuff != null) {
                    zhuAdapter.replaceAll(zstuff);
                } else {
                    zhuAdapter.replaceAll(new ArrayList<String>());
                }
                // Room image paths get the server prefix plus a slash before loading.
                Glide.with(TaocanDetailActivity.this).load("http://203.0.113.1:8081/" + mAdapter.getDatas().get(position).getImg())
                        .centerCrop().into(mIvPics);
            }
        });

        // Runs on each layout pass until the first cell has been bound; it then clicks that cell's
        // layout once and removes itself, so it fires at most once.
        mXxre.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tempLl != null) {
                    tempLl.performClick();
                    mXxre.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        ll_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps before the company request succeeds do nothing; afterwards the stored bean
                // is passed to the company screen.
                if (bean != null) {
                    Intent intent = new Intent(mContext, ScrollingActivity.class);
                    intent.putExtra("data", bean);
                    mContext.startActivity(intent);
                }
            }
        });

        getDetailsInfo();

        // The title bar's right icon opens the overflow menu.
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(view);
            }
        });


    }


    /**
     * Requests the company detail by buid and the logged-in user's id. On success it keeps the
     * bean for the company row and loads its logo into the round avatar; on failure the message is
     * shown as a toast.
     */
    private void getDetailsInfo() {
        Api.create().userService.getDteails(buid, ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.handleResult()).subscribe(new RxSubscriber<DecorationCompanyDetailBean>(this, false) {
            @Override
            protected void _onNext(DecorationCompanyDetailBean bean) {
                if (bean != null) {
                    TaocanDetailActivity.this.bean = bean;
                    if (!Utils.isEmpty(bean.getLogo())) {
                        // An empty logo leaves the avatar untouched; otherwise the path gets the
                        // server prefix plus a slash.
                        Glide.with(TaocanDetailActivity.this).load("http://203.0.113.1:8081/" + bean.getLogo()).centerCrop().into(mIcom);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.toast(TaocanDetailActivity.this, message);
            }
        });
    }


    /**
     * Looks up the notes list, the room photo and the two logo grids inside the inflated panel and
     * gives each list its adapter.
     */
    private void initFlDetailView() {
        mXXreContent = (XXRecycleView) mFlDetail.findViewById(R.id.xxre_content);
        mIvPics = (ImageView) mFlDetail.findViewById(R.id.pics);
        mXXreBand = (XXRecycleView) mFlDetail.findViewById(R.id.xxre_band);
        xx_zhu = (XXRecycleView) mFlDetail.findViewById(R.id.xxre_zhu);

        mXXreContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter_note = new CommonRecyclerAdapter<String>(this, contenDatas, R.layout.item_taocan_detail_conten) {

            @Override
            public void convert(CommonViewHolder holder, String item, int position, boolean mIsScrolling) {
                // split breaks at every colon: "A:B:C" shows head A and content B, and "A" alone
                // shows head A with empty content.
                String[] s = item.split(":");
                holder.setText(R.id.head, s[0]);
                holder.setText(R.id.content, s.length > 1 ? s[1] : "");
            }
        };
        mXXreContent.setAdapter(mAdapter_note);

        // Four logos per row.
        mXXreBand.setLayoutManager(new GridLayoutManager(this, 4));
        brandAdapter = new CommonRecyclerAdapter<String>(this, mdatasBand, R.layout.item_band_iv) {
            @Override
            public void convert(CommonViewHolder commonViewHolder, String path, int position, boolean mIsScrolling) {
                // Unlike room images, no slash is added here, so the path is appended directly to
                // the prefix.
                Glide.with(TaocanDetailActivity.this).load("http://203.0.113.1:8081" + path).asBitmap().into((ImageView) commonViewHolder.getView(R.id.iv));
            }
        };
        mXXreBand.setAdapter(brandAdapter);


        xx_zhu.setLayoutManager(new GridLayoutManager(this, 4));
        // Second logo grid, using the same cell layout and loading as the first but fed from the
        // zstuff lists.
        zhuAdapter = new CommonRecyclerAdapter<String>(this, mdatasBand1, R.layout.item_band_iv) {
            @Override
            public void convert(CommonViewHolder commonViewHolder, String path, int position, boolean mIsScrolling) {
                Glide.with(TaocanDetailActivity.this).load("http://203.0.113.1:8081" + path).asBitmap().into((ImageView) commonViewHolder.getView(R.id.iv));
            }
        };
        xx_zhu.setAdapter(zhuAdapter);
    }

    private void initThisView() {
        // A no-argument Handler binds to the looper of the thread that creates it, here the one
        // running view setup. Message code 1 carries the package bean and sets the banner image
        // and name; other codes are ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        TaoCanDetailBean mBean
                                = (TaoCanDetailBean) msg.obj;
                        if (mBean != null) {
                            // Banner image paths get the server prefix plus a slash.
                            Glide.with(TaocanDetailActivity.this).load("http://203.0.113.1:8081/" + mBean.getImg()).centerCrop().into(mPicsBg);
                            mName.setText(mBean.getBname());
                        }
                        break;
                }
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


    @OnClick(R.id.btn_yuyue)
    public void onClick() {
        // Opens the booking screen with type "2" and the company id.
        Bundle extras = new Bundle();
        extras.putString("type", "2");
        extras.putString("buid", buid);
        readyGo(WantYuyueActivity.class, extras);
    }


    /**
     * Icon index chosen by the strip adapter for the cell being bound; it is shared across all
     * binds.
     */
    private  int weizhi;

    /**
     * 套餐详情数据
     */
    private void getVerification_detail(String taocanId) {
        // Loads the package by id. On success the room list replaces the strip's data at once, and
        // the whole bean is posted to mHandler as message 1 to fill the banner; errors are shown
        // as a toast.
        Api.create().apiService.getTaoCanDetailInfo(taocanId).compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<TaoCanDetailBean>() {

                    @Override
                    protected void _onNext(TaoCanDetailBean bean) {
                        //添加显示房间的类型，以及根据类型点击相应的房间
                        List<TaoCanDetail_DetailBean> detail = bean.getDetail();
                        mAdapter.replaceAll(detail);

                        // Message.obtain takes a message from the pool; the what value must match
                        // the handler's case 1.
                        Message message = Message.obtain();
                        message.obj = bean;
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(TaocanDetailActivity.this, message);
                    }
                });


    }

    private void initWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.canGoBack();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });
        webview.setWebChromeClient(new CustomWebChromeClient());

        // With no address the web view stays blank.
        if (!TextUtils.isEmpty(h5)) {
            webview.loadUrl(h5);
        }
        //与父scrollview冲突解决
        webview.setITouch(new MWebView.ITouch() {
            @Override
            public void onTouchPointerSingle() {
                // On the single-pointer callback the scroll view may intercept touches again and
                // scroll the page.
                scrollview.requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onTouchPointerMult() {
                // On the multi-pointer callback the scroll view stops intercepting, leaving the
                // gesture to the web view.
                scrollview.requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    /**
     * Chrome client that ignores progress updates.
     */
    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }

    /**
     * Created on the first menu open, reused afterwards, and dismissed in onStop.
     */
    private PopupWindow popupWindow;

    //菜单项点击
    @Override
    public void onClick(View view) {
        // Shared handler for the three menu entries. FLAG_ACTIVITY_CLEAR_TOP closes the activities
        // above an existing MainActivity instead of stacking a new one on top.
        switch (view.getId()) {
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_home_tv:
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;

        }
    }

    /**
     * 显示菜单
     */
    private void showPopupWindow(View view) {

        //显示
        if (null == popupWindow) {
            // Focusable popup sized to its content; the anchor view passed here is replaced by the
            // menu below.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //点击外部关闭
            popupWindow.setOutsideTouchable(true);
            View menuView = View.inflate(this, R.layout.view_fans_menu, null);
            menuView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            menuView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            menuView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);

            // With outside touch enabled, the empty ColorDrawable background lets touches outside
            // the popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(menuView);

        }

        // A tap while the menu is already open does not show it a second time.
        if (!popupWindow.isShowing()) {
            int xoffInPixels = view.getMeasuredWidth() - Utils.dip2px(this, 135.0F) - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight() + ",view.getMeasuredWidth()=" + view.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            // Shown below the anchor and shifted 250 pixels to the left.
            popupWindow.showAsDropDown(view, -250, 0);
        }
    }


    @Override
    protected void onStop() {
        // The popup is dismissed before the activity stops, so it does not stay open on a window
        // that is no longer visible.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }
}
