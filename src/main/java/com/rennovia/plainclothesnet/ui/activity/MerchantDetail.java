/*
 * Shows one merchant's page: a header filled from the merchant detail request, a favorite toggle
 * with a fan count, three tabs of fragments, and actions to dial, navigate with an installed map
 * app, or open a RongIM private chat. initViewsAndEvents reads the buid extra, starts the detail,
 * favorite-status and chat-profile requests, and shows the first tab. The request callbacks fill
 * the shared fields beans, isSave, mEndLat, mEndLng and userIdList, which onClick and getUserInfo
 * read later. Bound clicks and the popup menu items go through a single onClick that switches on
 * the view id. A Handler rotates the header photos every five seconds until onDestroy clears it.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.Friend;
import com.rennovia.plainclothesnet.bean.MCollect;
import com.rennovia.plainclothesnet.bean.MerchantBean;
import com.rennovia.plainclothesnet.bean.Minfo;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.fragment.TestFragment;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UserInfoProvider so RongIM can ask this activity for the name and avatar of a chat
 * participant, which getUserInfo answers from userIdList.
 */
public class MerchantDetail extends BaseActivity implements View.OnClickListener, RongIM.UserInfoProvider {
    /**
     * Filled from the detail response. They stay 0 until it arrives or if parsing fails, and the
     * first map choice in the navigation dialog skips launching while either one is 0.
     */
    private double mEndLat ;// 终点纬度
    private double mEndLng ;// 终点经度
    /**
     * These fields are package-private so the generated MerchantDetail$$ViewBinder can assign
     * them.
     */
    @BindView(R.id.rl_over)
    RelativeLayout rl_over; @BindView(R.id.rl_combo)
    RelativeLayout rl_combo; @BindView(R.id.rl_personal)
    RelativeLayout rl_personal;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.activity_scrolling_comany_name_tv)
    TextView companyName; @BindView(R.id.activity_scrolling_hp_desc_tv)
    TextView companyHpDescTv; @BindView(R.id.activity_scrolling_comany_fans_num_desc_tv)
    TextView fansNumDescTv; @BindView(R.id.activity_scrolling_comany_save_desc_tv)
    TextView saveDescTv; @BindView(R.id.img_top)
    ImageView img_top; @BindView(R.id.img_com)
    ImageView img_com; @BindView(R.id.collect_ll)
    LinearLayout collect_ll; @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;

    @BindView(R.id.img_1)
    ImageView img_1; @BindView(R.id.img_2)
    ImageView img_2; @BindView(R.id.img_3)
    ImageView img_3; @BindView(R.id.tv_1)
    TextView tv_1; @BindView(R.id.tv_2)
    TextView tv_2; @BindView(R.id.tv_3)
    TextView tv_3; @BindView(R.id.ll_collect)
    LinearLayout ll_collect; @BindView(R.id.img_collect)
    ImageView img_collect; @BindView(R.id.tv_buy_now)
    TextView tv_buy_now;
    @BindView(R.id.tv_status)
    TextView tv_status; @BindView(R.id.tv_jy)
    TextView tv_jy; @BindView(R.id.star)
    ImageView star;
    /**
     * Created on the first tap of right_iv and reused afterwards.
     */
    private PopupWindow popupWindow;
    private XXDialog mDialogUtil;
    private MerchantHomeFragment homeFragment;
    private NewGoodsFragment newGoodsFragment;
    private AllGoodsFragment allGoodsFragment;
    private TestFragment fragment;
    /**
     * Lists the fragments already added to fl_content. addShowAndHideFragment checks it to decide
     * between adding and showing.
     */
    private List<BaseFragment> mFragmentList;
    /**
     * The fragment currently visible. It is hidden when another one is shown.
     */
    private BaseFragment preFragment;
    /**
     * Position in realImages of the next header photo. The timer resets it to 0 once it passes the
     * last entry.
     */
    private int index;
    private String url = "";
    /**
     * Relative photo paths split from the comma list in the detail response. It is set only when
     * that list contains a comma.
     */
    private String[] realImages; @BindView(R.id.right_iv)
    ImageView right_iv;
    /**
     * Posts the photo rotation. onDestroy removes all of its callbacks.
     */
    private Handler handle;
    /**
     * True when the current user has this merchant as a favorite. getCollect, collect and
     * unCollect set it, and the ll_collect click reads it to choose between adding and removing.
     */
    private boolean isSave = false;
    /**
     * Merchant id from the launching intent. It is sent with every request, passed to each tab
     * fragment and used as the chat target id.
     */
    private String buid = "";
    /**
     * The latest detail response. It stays null until the response arrives, which is why the dial
     * action checks it first.
     */
    private MerchantBean beans;
    /**
     * Profiles RongIM may ask for: the logged-in user's entry, added below, and the merchant's
     * entry, appended when the imInfo request returns.
     */
    private List<Friend> userIdList;


    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
        // Marks the first tab as selected, matching homeFragment, which is shown a few lines
        // below.
        img_1.setBackgroundResource(R.drawable.m_1_p);
        tv_1.setTextColor(getResources().getColor(R.color.deepskyblue));
        index = 0;
        handle = new Handler();
        // buid has to be read before the requests and fragment arguments below use it.
        buid = getIntent().getStringExtra("buid");
        mFragmentList = new ArrayList<>();
        // Both requests are asynchronous. Their results arrive later through the subscriber
        // callbacks.
        getDetailsInfo();
        getCollect();
        homeFragment = new MerchantHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("buid", buid);
        homeFragment.setArguments(bundle);
        // On this first call preFragment is still null, so nothing is hidden.
        addShowAndHideFragment(homeFragment);
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
        // Requests the merchant's chat name and avatar, which the callback appends to userIdList.
        userInfo();
        userIdList = new ArrayList<>();
        // The current user is only registered when logged in with a photo set. A photo value
        // without "http" is a relative path, so the image host is prepended.
        if (ShareprefenceUtil.getIsLogin(this) && !Utils.isEmpty(MyApplication.getApp().appUser.getPhoto())) {
            if (MyApplication.getApp().appUser.getPhoto().contains("http")) {
                userIdList.add(new Friend(ShareprefenceUtil.getLoginUID(this), MyApplication.getApp().getAppUser().getNickName(), MyApplication.getApp().appUser.getPhoto()));
            } else {
                userIdList.add(new Friend(ShareprefenceUtil.getLoginUID(this), MyApplication.getApp().getAppUser().getNickName(), "http://203.0.113.10:8081" + MyApplication.getApp().appUser.getPhoto()));
            }
        }
        // The second argument asks RongIM to cache the user info that getUserInfo returns.
        RongIM.setUserInfoProvider(this, true);

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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


    @OnClick({R.id.rl_over, R.id.rl_combo, R.id.rl_personal, R.id.img_back,R.id.collect_ll,R.id.tv_add_cart,R.id.ll_collect,R.id.tv_buy_now})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_over:
                // Every tab click builds a new fragment carrying the buid argument, so
                // addShowAndHideFragment takes its add branch. The icon and text color calls then
                // mark this tab selected and the other two gray.
                homeFragment = new MerchantHomeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("buid", buid);
                homeFragment.setArguments(bundle);
                addShowAndHideFragment(homeFragment);
                img_1.setBackgroundResource(R.drawable.m_1_p);
                img_2.setBackgroundResource(R.drawable.m_2);
                img_3.setBackgroundResource(R.drawable.m_3);
                tv_1.setTextColor(getResources().getColor(R.color.deepskyblue));
                tv_2.setTextColor(getResources().getColor(R.color.gray));
                tv_3.setTextColor(getResources().getColor(R.color.gray));
                break;
            case R.id.rl_combo:
                allGoodsFragment = new AllGoodsFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("buid", buid);
                allGoodsFragment.setArguments(bundle1);
                addShowAndHideFragment(allGoodsFragment);
                img_1.setBackgroundResource(R.drawable.m_1);
                img_2.setBackgroundResource(R.drawable.m_2_p);
                img_3.setBackgroundResource(R.drawable.m_3);
                tv_1.setTextColor(getResources().getColor(R.color.gray));
                tv_2.setTextColor(getResources().getColor(R.color.deepskyblue));
                tv_3.setTextColor(getResources().getColor(R.color.gray));
                break;
            case R.id.rl_personal:
                newGoodsFragment = new NewGoodsFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("buid", buid);
                newGoodsFragment.setArguments(bundle2);
                addShowAndHideFragment(newGoodsFragment);
                img_1.setBackgroundResource(R.drawable.m_1);
                img_2.setBackgroundResource(R.drawable.m_2);
                img_3.setBackgroundResource(R.drawable.m_3_p);
                tv_1.setTextColor(getResources().getColor(R.color.gray));
                tv_2.setTextColor(getResources().getColor(R.color.gray));
                tv_3.setTextColor(getResources().getColor(R.color.deepskyblue));
                break;
            case R.id.collect_ll:
                // Ignored until the detail response has set beans.
                if (beans == null) {
                    break;
                }
                // ACTION_DIAL opens the dialer with the merchant's number filled in. It does not
                // place the call, so no call permission is needed.
                Intent intent = new Intent(
                        "android.intent.action.DIAL", Uri.parse("tel:" + beans.getTel()));
                startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;

            case R.id.ll_collect:
                // Guests are sent to the login screen. Otherwise isSave picks the request, and
                // that request's success path reloads the state from the server.
                if (!ShareprefenceUtil.getIsLogin(this)) {
                    readyGo(LoginActivity.class);
                    break;
                }
                if (!isSave) {
                    collect();
                } else {
                    unCollect();
                }
                break;
            case R.id.tv_add_cart:
                // Shows a full-width bottom dialog with a cancel button and two map choices. Each
                // map choice closes the dialog after its attempt, whether or not a map app was
                // launched.
                mDialogUtil = new XXDialog(this, R.layout.layout_go_here) {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogUtil.dismiss();
                            }
                        });
                        holder.getView(R.id.tv_gd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A 0 on either coordinate means no location was parsed, so
                                // nothing launches, but the dialog still closes.
                                if (mEndLng != 0 && mEndLat != 0) {
                                    // The destination latitude, longitude and merchant name are
                                    // placed in the URI query.
                                    Intent naviIntent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + mEndLat + "&dlon=" + mEndLng + "&dname=" + beans.getName() + "&dev=0&t=2"));
                                    // Checking that the package is installed first avoids
                                    // startActivity throwing ActivityNotFoundException when no app
                                    // handles the scheme.
                                    if (isInstallByread("com.autonavi.minimap")) {
                                        startActivity(naviIntent);
                                    } else {
                                        ToastUtils.toast(MerchantDetail.this, "您没有安装高德地图");
                                    }
                                }
                                mDialogUtil.dismiss();
                            }
                        });
                        holder.getView(R.id.tv_bd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startBaiduMap();
                                mDialogUtil.dismiss();
                            }
                        });
                    }
                }.fromBottom().fullWidth().showDialog();
                break;
            case R.id.tv_buy_now:
                // Guests go to the login screen first.
                if (!ShareprefenceUtil.getIsLogin(this)){
                    readyGo(LoginActivity.class);
                    break;
                }
                // The merchant's name becomes the chat title when the detail response has one.
                // Otherwise the merchant id serves as both the target and the title.
                String displayName = beans == null ? null : beans.getName();
                if (!TextUtils.isEmpty(displayName)){

                    RongIM.getInstance().startPrivateChat(mContext, buid, displayName);

                }else {
                    RongIM.getInstance().startPrivateChat(mContext, buid, buid);
                }

                break;
            // These ids belong to the popup menu's content, not the bound layout.
            case R.id.view_fans_menu_message_tv:
                readyGo(MessageActivity.class);
                break;
            case R.id.view_fans_menu_search_tv:
                readyGo(SearchActivity.class);
                break;
            case R.id.view_fans_menu_home_tv:
                Intent home = new Intent(this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task, so
                // the home screen is not stacked a second time.
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home);
                break;

        }
    }

    /**
     * Shows fragment in fl_content and hides the previous one, both in one transaction. An
     * instance already in mFragmentList is only shown, while a new one is added and recorded.
     */
    private void addShowAndHideFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!mFragmentList.contains(fragment)) {
            transaction.add(R.id.fl_content, fragment);
            mFragmentList.add(fragment);
        } else {
            transaction.show(fragment);
        }
        if (preFragment != null) {
            transaction.hide(preFragment);
        }
        // commit schedules the transaction rather than running it at once. preFragment is updated
        // afterwards so the next call hides this fragment.
        transaction.commit();
        preFragment = fragment;

    }

    /**
     * Returns a task that reschedules itself. Each run wraps index if it has passed the end, loads
     * realImages[index] into img_top, advances index and posts itself again after 5000 ms. With
     * three photos, the initial load shows photo 0, the first run 5 s later loads photo 0 again,
     * the next runs load 1 and 2, and at index 3 it wraps back to 0.
     */
    private Runnable showRealImageTimer() {
        return new Runnable() {
            @Override
            public void run() {
                // The condition index > length - 1 is the same as index >= length. The reset comes
                // before the array access so the index stays in range.
                if (index > realImages.length - 1) {
                    index = 0;
                }
                Glide.with(MerchantDetail.this).load("http://203.0.113.10:8081" + realImages[index]).asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(img_top);
                index++;
                // Only onDestroy stops this loop, by removing the handler's callbacks.
                handle.postDelayed(this, 5000);
            }
        };
    }


    /**
     * Loads the details for buid, sending the login uid as well, and fills the header views, the
     * photo rotation, the logo and the destination coordinates. Failures arrive as a message
     * string and are shown as a toast.
     */
    private void getDetailsInfo() {
        Api.create().userService.getMerchant(buid, ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<MerchantBean>handleResult())
                .subscribe(new RxSubscriber<MerchantBean>(this, false) {
                    @Override
                    protected void _onNext(MerchantBean been) {
                        // Saved for the dial, map dialog and chat actions.
                        beans = been;
                        // Status codes 1, 2 and 3 each select a label. Any other value leaves
                        // tv_status unchanged.
                        if (been.getStatus().equals("1")) {
                            tv_status.setText("试营业");
                        }
                        if (been.getStatus().equals("2")) {
                            tv_status.setText("营业");
                        }
                        if (been.getStatus().equals("3")) {
                            tv_status.setText("歇业");
                        }
                        // Star codes 0 to 5 each select a rating image. An empty value or a code
                        // outside that range leaves the current background.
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
                        // A value with commas sets up rotation. For "a.jpg,b.jpg", realImages has
                        // length 2, so the first photo loads now and the timer starts. For
                        // "a.jpg,", split drops the trailing empty entry, which leaves length 1
                        // and no timer.
                        if (!Utils.isEmpty(been.getRealImgs())) {
                            if (been.getRealImgs().contains(",")) {
                                String[] images = been.getRealImgs().split(",");
                                realImages = images;
                                if (realImages.length > 0) {
                                    // index is still 0 on the first response. Every path is
                                    // relative, so the image host prefix is prepended.
                                    Glide.with(MerchantDetail.this).load("http://203.0.113.10:8081" + realImages[index]).asBitmap()
                                            .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(img_top);
                                }
                                if (realImages.length > 1) {
                                    handle.postDelayed(showRealImageTimer(), 5000);
                                }
                            } else {
                                // A value without commas is a single path, loaded once without
                                // rotation.
                                Glide.with(MerchantDetail.this).load("http://203.0.113.10:8081" + been.getRealImgs()).asBitmap()
                                        .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(img_top);
                            }
                        }
                        Glide.with(MerchantDetail.this).load("http://203.0.113.10:8081" + been.getLogo()).asBitmap()
                                .placeholder(R.drawable.default_liebiaoxiaotu).into(img_com);

                        // Non-numeric or missing coordinates are logged and leave the previous
                        // values, which are 0 on the first load, so the first map choice later
                        // treats them as no location.
                        try {
                            mEndLat=Double.parseDouble(been.getLat());
                            mEndLng=Double.parseDouble(been.getLon());
                        } catch (NumberFormatException | NullPointerException e) {
                            Log.e("MerchantDetail", "invalid coordinates: " + e.getMessage());
                        }
                        ToastUtils.toast(MerchantDetail.this, mEndLat + "------" + mEndLng);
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
                        ToastUtils.toast(MerchantDetail.this, message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, which stops the photo rotation
        // that would otherwise keep reposting itself.
        handle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    private void startBaiduMap() {

        // bd_encrypt returns "lon;lat", so index 1 is read as latitude and index 0 as longitude.
        // They are written into the geocoder URI as lat,lon.
        String[] mLat = bd_encrypt(mEndLat, mEndLng, 0, 0).split(";");
        double mLats = Double.parseDouble(mLat[1]);
        double newLon = Double.parseDouble(mLat[0]);
        Intent naviIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/geocoder?location=" + mLats + "," + newLon));

        // The package check avoids launching an intent that no app handles.
        if (isInstallByread("com.baidu.BaiduMap")) {
            startActivity(naviIntent);
        } else {
            ToastUtils.toast(this, "没有安装百度地图客户端");
        }

    }

    /**
     * Returns true only when the package manager knows the package.
     */
    private boolean isInstallByread(String packageName) {
        return Utils.isInstalled(this, packageName);
    }

    /**
     * Adds the merchant to the user's favorites, sending the same "3" first argument that
     * unCollect and getCollect use. On success it switches the icon and isSave at once, then
     * getCollect reloads the status and fan count from the server. On failure it shows a long
     * toast and leaves isSave unchanged.
     */
    private void collect() {
        Api.create().apiService.collect("3", buid, ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                               @Override
                               protected void _onNext(Object o) {
                                   ToastUtils.toast(MerchantDetail.this, "收藏成功");
                                   img_collect.setBackgroundResource(R.drawable.iv_love);
                                   isSave = true;
                                   getCollect();
                               }

                               @Override
                               protected void _onError(String message) {
                                   ToastUitl.showLong(message);
                               }
                           }

                );
    }

    /**
     * The reverse of collect: it removes the favorite, restores the empty icon and clears isSave,
     * then refreshes through getCollect. Errors leave the state unchanged.
     */
    private void unCollect() {
        Api.create().apiService.unCollect("3", buid, ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                               @Override
                               protected void _onNext(Object o) {
                                   ToastUtils.toast(MerchantDetail.this, "取消收藏成功");
                                   img_collect.setBackgroundResource(R.drawable.home_xin);
                                   isSave = false;
                                   getCollect();
                               }

                               @Override
                               protected void _onError(String message) {
                                   ToastUitl.showLong(message);
                               }
                           }

                );
    }

    /**
     * Reads the favorite status and fan count for buid and the logged-in uid, passing null for the
     * first two arguments. A saveStatus of "0" means not saved, and any other value counts as
     * saved. The count is written above a label on a second line.
     */
    private void getCollect() {
        Api.create().apiService.saveInfo(null, null, buid, "3", ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<MCollect>handleResult())
                .subscribe(
                        new RxSubscriber<MCollect>(this, false) {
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
                                fansNumDescTv.setText(been.getSaveNo() + "\n粉丝数");
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUtils.toast(MerchantDetail.this, message);
                            }


                        });
    }


    /**
     * Shifts a latitude/longitude pair and returns it as "lon;lat". bd_lat and bd_lon are only
     * overwritten, so the values passed in never matter, and the only caller passes 0. The input
     * is taken in polar form: the radius gets a small sine term in latitude, the angle gets a
     * small cosine term in longitude, and constant shifts are then added. For input 0,0: z = 0 and
     * theta = 0.000003, giving "0.0065;0.006".
     */
    public static String bd_encrypt(double gg_lat, double gg_lon, double bd_lat, double bd_lon) {
        double x = gg_lon, y = gg_lat;
        double PI = 52.35987755982988;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        return bd_lon + ";" + bd_lat;
    }

    /**
     * Builds the menu popup once and reuses it, and a tap while it is showing does nothing. The
     * popup is focusable and closes on an outside touch. The empty ColorDrawable background is
     * what lets outside taps and the back key dismiss it on older platform versions.
     */
    private void showPopupWindow(View view) {

        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);

            View contentView = View.inflate(this, R.layout.view_fans_menu, null);
            // The three menu items use this activity as their listener, so their taps reach the
            // last three cases of onClick.
            contentView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
            contentView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setContentView(contentView);
        }

        if (!popupWindow.isShowing()) {

            int offx = view.getMeasuredWidth() - Utils.dip2px(this, 135) - 15;
            Log.e("popupWindow", "view.getRight()=" + view.getRight() + ",view.getMeasuredWidth()=" + view.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
            // Shown below the anchor and shifted 250 left. showAsDropDown takes raw pixels here,
            // not dp.
            popupWindow.showAsDropDown(view, -250, 0);
        }
    }

    @Override
    protected void onStop() {

        // Dismisses an open popup before the activity stops, so it is not left attached to a
        // window that is no longer visible.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        super.onStop();
    }

    /**
     * Fetches the merchant's chat name and avatar and appends them to userIdList under buid. An
     * image path without "http" gets the image host prefix. Each successful call adds one more
     * entry, and a failure shows a long toast.
     */
    private void userInfo() {
        Api.create().apiService.imInfo(buid)
                .compose(RxHelper.<Minfo>handleResult())
                .subscribe(new RxSubscriber<Minfo>(this, false) {
                               @Override
                               protected void _onNext(Minfo res) {
                                   if (res.getImg().contains("http")) {
                                       userIdList.add(new Friend(buid, res.getName(), res.getImg()));
                                   } else {
                                       userIdList.add(new Friend(buid, res.getName(), "http://203.0.113.10:8081" + res.getImg()));
                                   }
                               }

                               @Override
                               protected void _onError(String message) {
                                   ToastUitl.showLong(message);
                               }
                           }
                );
    }

    /**
     * RongIM calls this with a user id. It returns the first userIdList entry with that id, as
     * name and avatar URI. An id not in the list, such as the merchant before imInfo returns, is
     * logged and gets null.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        for (Friend friend : userIdList) {
            if (friend.getUserId().equals(s)) {
                return new UserInfo(friend.getUserId(), friend.getUserName(), Uri.parse(friend.getPortraitUri()));
            }
        }
        Log.e("MainActivity", "UserId is ：" + s);
        return null;
    }

}
