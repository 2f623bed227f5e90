/*
 * Main screen that hosts five bottom-tab pages and a pop-up menu for posting requests.
 * initViewsAndEvents wires the pager, adapter and tab views; the tab and menu actions check the
 * stored login flag and send logged-out users to LoginActivity. For a logged-in user it loads
 * profile data from the server and then connects to RongIM. On each start it also asks for storage
 * permission if needed and checks the server for a newer app version. A newer version triggers an
 * update dialog that starts UpdateService.
 */
package com.rennovia.plainclothesnet.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.ThumbnailView;
import com.github.cytetec.library.widgets.XViewPager;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.UpdateService;
import com.rennovia.plainclothesnet.bean.UserInfo2;
import com.rennovia.plainclothesnet.bean.VersionBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.DecorationActivity;
import com.rennovia.plainclothesnet.ui.activity.DesignNeedActivity;
import com.rennovia.plainclothesnet.ui.activity.LoginActivity;
import com.rennovia.plainclothesnet.ui.activity.MaintainNeedActivity;
import com.rennovia.plainclothesnet.ui.activity.OtherNeedActivity;
import com.rennovia.plainclothesnet.ui.adapter.MainTabAdapter;
import com.rennovia.plainclothesnet.ui.fragment.mainpage.BuildingMaterialFragment;
import com.rennovia.plainclothesnet.ui.fragment.mainpage.HomeFragment;
import com.rennovia.plainclothesnet.ui.fragment.mainpage.InspirationFragment;
import com.rennovia.plainclothesnet.ui.system.FragmentSystem;
import com.rennovia.plainclothesnet.utils.DataCache;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.widgets.KickBackAnimator;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity implements MainTabAdapter.OnTabLisener, RongIM.UserInfoProvider {

    @BindView(R.id.main_tab_layout)
    TabLayout mMainTabLayout;
    @BindView(R.id.xViewpager)
    XViewPager mMainViewPager;
    @BindView(R.id.img_add)
    ThumbnailView imgAdd;

    /**
     * Page shown when the screen opens; index 0 is the home page in the list built by
     * addFragments.
     */
    private int mCurrentIndex = 0;
    private MainTabAdapter mAdapter;
    /**
     * Runs the delayed menu animations and the delayed dismiss that showDialog and closeAnim
     * schedule.
     */
    private Handler mHandler = new Handler();

    /**
     * Set to the live activity at the end of view setup, so other code can reach this screen
     * through the class.
     */
    public static MainActivity instances;
    private String TAG = "MainActivity";


    //版本更新
    private String currentVersionStr = "";              //app当前版本号
    private String newVersionDesc = "";                 //app新版本描述信息
    private String newVersion = "";
    private String new_apk_url = "";

    /**
     * The pop-up add menu from showDialog, kept in a field so the delayed runnable in closeAnim
     * can dismiss it later.
     */
    private Dialog dialog;

    /**
     * Only index 0 is checked and requested, so this array must keep storage write as its first
     * entry.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void getBundleExtras(Bundle extras) {


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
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

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

        // The installed version name is read first so the later server check has something to
        // compare against.
        currentVersionStr = getVersionName();
        ShareprefenceUtil.setLoginToken(this, "MainActivity");

        mContext = this;

        mMainViewPager.setEnableScroll(false);
        mMainViewPager.setOffscreenPageLimit(5);
        // The adapter is built from five parallel arrays: pages, names, selected icons and
        // unselected icons, all indexed by tab position.
        mAdapter = new MainTabAdapter(this, getSupportFragmentManager(), addFragments(), addTabNames(),
                addBottomItemSelectItem(), addBottomItemUnSelectItem());          //初始化ViewPager
        mMainViewPager.setAdapter(mAdapter);
        mMainViewPager.setOffscreenPageLimit(5);
        // setupWithViewPager creates the tabs from the adapter, so it must run after setAdapter
        // and before setupTabLayout walks those tabs.
        mMainTabLayout.setupWithViewPager(mMainViewPager);
        mMainViewPager.setCurrentItem(mCurrentIndex);
        mAdapter.setCallback(this);
        // setupTabLayout reads names and icons from mAdapter, so it has to come after the adapter
        // is created above.
        setupTabLayout();

        // The floating add button opens the post-type menu. It does not switch pages.
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                showDialog();
            }
        });

        instances = this;

        //判断登录情况
        if (ShareprefenceUtil.getIsLogin(this)) {
            // Profile and location calls run only while the stored login flag is set, because both
            // send the stored login UID.
            userInfo();
            update();
        }

        // Runtime permission checks exist only from API 23, so older devices skip the request and
        // keep their install-time grant.
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionState = ContextCompat.checkSelfPermission(this, permissions[0]);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                startRequestPermission();
            }
        }

        // The version check runs whether or not the user is logged in.
        getVersion();
    }

    /**
     * Request code 321 is the value onRequestPermissionsResult matches to recognise this request.
     */
    private void startRequestPermission() {
        ActivityCompat.requestPermissions(this, permissions, 321);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes are handed to the superclass only.
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) {
                boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!writeAccepted) {
                    shouldShowRequestPermissionRationale(permissions[0]);
                }
            }
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * 版本更新
     */
    private void getVersion() {
        // The response passes through RxHelper.handleResult before it reaches the subscriber's
        // _onNext or _onError.
        Api.create().apiService.getVersion("1")
                .compose(RxHelper.<VersionBean>handleResult())
                .subscribe(new RxSubscriber<VersionBean>(this, false) {
                    @Override
                    protected void _onNext(VersionBean res) {
                        // Both the download path and the version number are needed. If either is
                        // empty, no dialog is shown.
                        if (!Utils.isEmpty(res.getUrl()) && !Utils.isEmpty(res.getVersionNo())) {
                            // For example, a server version "2.1" against an installed "2.0.9"
                            // gives 1, so the update dialog opens; equal or older versions give 0
                            // or -1 and nothing happens.
                            int size = MainActivity.compareVersion(res.getVersionNo(), currentVersionStr);
                            if (size > 0) {
                                // The server returns a relative path, so the fixed server prefix
                                // is added to form the full download URL passed to UpdateService.
                                new_apk_url = "http://203.0.113.1:8081" + res.getUrl();
                                newVersion = res.getVersionNo();
                                // Type "2" keeps the OK button visible; only type "1" hides it.
                                dialog("2");
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });
    }

    /**
     * 更新用户经纬度
     */
    private void update() {
        // Sends the longitude and latitude held in MyApplication.cityBean. The returned user data
        // is ignored, and only failures are shown as a toast.
        Api.create().userService.updateUserLocation(ShareprefenceUtil.getLoginUID(this), String.valueOf(MyApplication.cityBean.getLon()), String.valueOf(MyApplication.cityBean.getLat()))
                .compose(RxHelper.<com.rennovia.plainclothesnet.bean.UserInfo>handleResult())
                .subscribe(new RxSubscriber<com.rennovia.plainclothesnet.bean.UserInfo>() {
                    @Override
                    protected void _onNext(com.rennovia.plainclothesnet.bean.UserInfo userInfo) {
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.toast(MainActivity.this, message);
                    }
                });
    }

    /**
     * 添加底部tab未选中图标
     */
    private int[] addBottomItemUnSelectItem() {
        // Position 2 uses the same add icon in both states, since that slot is the middle
        // placeholder.
        return new int[]{R.drawable.home_first_un, R.drawable.home_deng_un, R.drawable.home_add, R.drawable.home_jiancai_un, R.drawable.home_mine_un};
    }

    /**
     * 添加底部tab选中图标
     */
    private int[] addBottomItemSelectItem() {
        return new int[]{R.drawable.home_first, R.drawable.home_deng_en, R.drawable.home_add, R.drawable.home_jiancai_en, R.drawable.home_mine_en};
    }

    /**
     * 添加tab名称
     *
     * @return tab名称数组
     */
    private String[] addTabNames() {
        return getResources().getStringArray(R.array.home_tabs);              //返回tab数组名称
    }

    /**
     * 添加Fragment
     *
     * @return Fragment列表
     */
    private List<Fragment> addFragments() {
        // The order fixes each tab's position. Callbacks elsewhere depend on 2 being the
        // placeholder and 4 the personal centre.
        List<Fragment> mList = new ArrayList<>();

        mList.add(new HomeFragment());                  //首页
        mList.add(new InspirationFragment());           //灵感
        // A bare Fragment fills slot 2 so the pager and tab indices stay aligned with the five
        // tabs.
        mList.add(new Fragment());                      //中间的添加按钮占位
        mList.add(new BuildingMaterialFragment());      //材料
        mList.add(new FragmentSystem());                //个人中心

        return mList;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 初始化TabLayout
     */
    private void setupTabLayout() {

        // Each tab gets its own inflated view that carries its position as a tag.
        for (int i = 0; i < mMainTabLayout.getTabCount(); i++) {            //给Tabs 加载自定义布局
            TabLayout.Tab tabChild = mMainTabLayout.getTabAt(i);
            if (tabChild != null) {
                tabChild.setCustomView(getTabView(i));
            }
        }
        // This listener recolours tab views on selection changes and moves the pager for every tab
        // but the placeholder.
        mMainTabLayout.setOnTabSelectedListener(new MyTabSelectedLinener());
    }

    /**
     * 创建底部Tab的自定义View
     *
     * @param position tab位置
     * @return tab的View
     */
    public View getTabView(int position) {
        // Builds one tab cell: the name from the adapter, plus the selected or unselected icon and
        // colour depending on whether the tab is current when built.
        View v = View.inflate(this, R.layout.item_main_vp_bottom, null);

        TextView tv = v.findViewById(R.id.txt);
        ImageView view = v.findViewById(R.id.img);
        tv.setText(mAdapter.getmBottomTabNames()[position]);

        if (position == mMainTabLayout.getSelectedTabPosition()) {          //选中
            ((TextView) $(v, R.id.txt)).setTextColor(getResources().getColor(R.color.main_color));
            ((ImageView) $(v, R.id.img)).setImageResource(mAdapter.getMBottomItemSelectItem()[position]);
        } else {                                                            //没选中
            ((TextView) $(v, R.id.txt)).setTextColor(getResources().getColor(R.color.gray));
            ((ImageView) $(v, R.id.img)).setImageResource(mAdapter.getMBottomItemUnSelectItem()[position]);
        }

        // The tag is the only link from a clicked view back to its tab index, and
        // mTabOnClickListener casts it back to int.
        v.setTag(position);
        v.setOnClickListener(mTabOnClickListener);
        return v;
    }

    @Override
    public void ontabSelected(int position) {
        // Position 2 is the placeholder page and is never shown in the pager.
        if (position != 2) {
            mMainViewPager.setCurrentItem(position);
        }
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        // Returns the logged-in user's own id, nickname and photo for every requested id. The
        // stored photo path gets the fixed server prefix.
        return new UserInfo(ShareprefenceUtil.getLoginUID(this), MyApplication.getApp().appUser.getNickName(), Uri.parse("http://203.0.113.1:8081" + MyApplication.getApp().appUser.getPhoto()));
    }

    /**
     * 底部Tab监听
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Reads the position that getTabView stored as the view's tag.
            int pos = (int) view.getTag();
            // The personal-centre tab at position 4 opens the login screen instead when the user
            // is not logged in, and the tab is left unselected.
            if (pos == 4 && !ShareprefenceUtil.getIsLogin(MainActivity.this)) {
                readyGo(LoginActivity.class);
            } else {
                TabLayout.Tab tab = mMainTabLayout.getTabAt(pos);
                if (tab != null) {
                    tab.select();
                }
            }
        }
    };

    /**
     * TableLayout 状态改变监听
     */
    public class MyTabSelectedLinener implements TabLayout.OnTabSelectedListener {

        /**
         * Assumes every tab has a custom view from getTabView; selecting a tab without one would
         * throw on getCustomView().
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {          //选中
            ((TextView) tab.getCustomView().findViewById(R.id.txt)).setTextColor(getResources().getColor(R.color.main_color));
            ((ImageView) tab.getCustomView().findViewById(R.id.img)).setImageResource(mAdapter.getMBottomItemSelectItem()[tab.getPosition()]);

            // The pager switch is not animated, and the placeholder slot 2 is skipped as in
            // ontabSelected.
            int position = tab.getPosition();
            if (position != 2)
                mMainViewPager.setCurrentItem(tab.getPosition(), false);
        }

        /**
         * Restores the gray text and unselected icon for the tab that lost selection.
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {        //未选中
            ((TextView) tab.getCustomView().findViewById(R.id.txt)).setTextColor(getResources().getColor(R.color.gray));
            ((ImageView) tab.getCustomView().findViewById(R.id.img)).setImageResource(mAdapter.getMBottomItemUnSelectItem()[tab.getPosition()]);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {        //再次选中

        }
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first key-down of Back the activity finishes at once and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取用户信息后连接融云
     */
    private Handler handler = new Handler() {
        // Message 1 comes from userInfo once the profile is stored, so the token read here is that
        // new profile's token.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //融云登录
                    connect(MyApplication.getApp().appUser.getToken());
                    break;
            }
        }
    };

    private void showDialog() {
        // The menu closes on a tap outside or on Back, without the close animation; only the close
        // button plays it.
        dialog = new Dialog(this, R.style.my_dialog_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The dialog is shown before the rows animate, so the delayed slide-ins run on visible
        // views.
        dialog.show();

        final LinearLayout ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);
        final LinearLayout ll_2 = (LinearLayout) view.findViewById(R.id.ll_2);
        final LinearLayout ll_3 = (LinearLayout) view.findViewById(R.id.ll_3);
        final LinearLayout ll_4 = (LinearLayout) view.findViewById(R.id.ll_4);

        // The delays of 150, 200, 250 and 300 ms make the four rows rise one after another from
        // the top row down.
        showAnim(ll_1, 150);
        showAnim(ll_2, 200);
        showAnim(ll_3, 250);
        showAnim(ll_4, 300);


        Button button = (Button) view.findViewById(R.id.img_close);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing runs in reverse order (ll_4 first at 100 ms, ll_1 last at 250 ms). Only
                // the ll_1 call schedules the dismiss, at 530 ms.
                closeAnim(ll_4, 100, 380);
                closeAnim(ll_3, 150, 430);
                closeAnim(ll_2, 200, 480);
                closeAnim(ll_1, 250, 530);
            }
        });

        // Each of the four rows opens its request screen when logged in, or the login screen
        // otherwise, and dismisses the menu in both cases.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareprefenceUtil.getIsLogin(MainActivity.this)) {
                    readyGo(DecorationActivity.class);
                    dialog.dismiss();
                } else {
                    readyGo(LoginActivity.class);
                    dialog.dismiss();
                }
            }
        });

        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareprefenceUtil.getIsLogin(MainActivity.this)) {
                    readyGo(DesignNeedActivity.class);
                    dialog.dismiss();
                } else {
                    readyGo(LoginActivity.class);
                    dialog.dismiss();
                }
            }
        });

        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareprefenceUtil.getIsLogin(MainActivity.this)) {
                    readyGo(MaintainNeedActivity.class);
                    dialog.dismiss();
                } else {
                    readyGo(LoginActivity.class);
                    dialog.dismiss();
                }
            }
        });

        ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShareprefenceUtil.getIsLogin(MainActivity.this)) {
                    readyGo(OtherNeedActivity.class);
                    dialog.dismiss();
                } else {
                    readyGo(LoginActivity.class);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Hides the row at once so it does not show in place before its delayed slide-in begins.
     */
    private void showAnim(final LinearLayout layout, int delay) {
        layout.setVisibility(View.INVISIBLE);
        // The delay counts from this call, so rows called together start at the staggered times
        // given by their delays.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(View.VISIBLE);
                //弹入动画，从1000移动到0
                ValueAnimator fadeAnim = ObjectAnimator.ofFloat(layout, "translationY", 1000f, 0);
                // Slides from 1000 px below its place to 0 over 600 ms, with KickBackAnimator as
                // the evaluator for the position values.
                fadeAnim.setDuration(600);
                KickBackAnimator kickAnimator = new KickBackAnimator();
                kickAnimator.setDuration(600);
                fadeAnim.setEvaluator(kickAnimator);
                fadeAnim.start();
                fadeAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clears any view animation left on the row once the slide-in ends.
                        layout.clearAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }, delay);
    }

    /**
     * Slides a row down from 0 to 1000 px after delay ms and hides it when done. dismissDelay is
     * used only for the ll_1 row.
     */
    private void closeAnim(final LinearLayout linearLayout, int delay, int dismissDelay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //返回动画，从0移动到1000
                ValueAnimator fadeAnim = ObjectAnimator.ofFloat(linearLayout, "translationY", 0f, 1000f);
                fadeAnim.setDuration(600);
                KickBackAnimator kickAnimator = new KickBackAnimator();
                kickAnimator.setDuration(600);
                fadeAnim.setEvaluator(kickAnimator);
                fadeAnim.start();
                fadeAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        linearLayout.setVisibility(View.INVISIBLE);
                        linearLayout.clearAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }
                });
            }
        }, delay);


        // Matching by view id makes ll_1, the last row to start, the one that dismisses the shared
        // dialog field, so it closes only once.
        if (linearLayout.getId() == R.id.ll_1) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, dismissDelay);

        }
    }

    /**
     * 用户信息
     */
    public void userInfo() {
        // Two separate requests load the two profile parts. They may finish in either order, but
        // only the first one triggers the RongIM connection.
        Api.create().userService.userInfo(ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<com.rennovia.plainclothesnet.bean.UserInfo>handleResult())
                .subscribe(new RxSubscriber<com.rennovia.plainclothesnet.bean.UserInfo>(this, false) {
                    @Override
                    protected void _onNext(com.rennovia.plainclothesnet.bean.UserInfo res) {
                        // The profile is cached and placed on the app object before the message is
                        // sent, because connect reads the token from that app object.
                        DataCache.setModelData(MainActivity.this, "sp_key_uer_info", res);
                        MyApplication.getApp().setAppUser(res);
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });

        // The second profile part is only cached and stored on the app object. Nothing here waits
        // for it.
        Api.create().userService.userInfo2(ShareprefenceUtil.getLoginUID(this))
                .compose(RxHelper.<com.rennovia.plainclothesnet.bean.UserInfo2>handleResult())
                .subscribe(new RxSubscriber<com.rennovia.plainclothesnet.bean.UserInfo2>(this, false) {
                    @Override
                    protected void _onNext(UserInfo2 res) {
                        DataCache.setModelData(MainActivity.this, "sp_key_uer_info2", res);
                        MyApplication.getApp().setAppUser2(res);
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e(TAG, "_onError: " + message);
                        ToastUitl.showLong(message);
                    }
                });

    }

    /**
     * Changes the page directly without selecting the tab, so the tab highlight does not move to
     * position 1 here.
     */
    public void gotoInspFragment() {
        mMainViewPager.setCurrentItem(1);
    }


    private void connect(String token) {

        // Connects only when running in the app's main process, where the current process name
        // equals the package name.
        if (getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {                              //连接融云服务器

                @Override
                public void onTokenIncorrect() {

                    Log.e(TAG, "Token 错误");
                }

                @Override
                public void onSuccess(String userid) {

                    // On success a provider is installed that builds user entries from the id
                    // alone. The current user's photo is used as is when it contains "http";
                    // otherwise the fixed server prefix is added.
                    Log.e(TAG, "--onSuccess" + userid);
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

                        @Override
                        public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
                            return new io.rong.imlib.model.UserInfo(userId, userId, Uri.parse(""));
                        }
                    }, true);
                    //头像不是完整地址时拼接服务器地址
                    if (MyApplication.getApp().appUser.getPhoto().contains("http"))
                        RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(userid, MyApplication.getApp().getAppUser().getNickName(), Uri.parse(MyApplication.getApp().getAppUser().getPhoto())));
                    else
                        RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(userid, MyApplication.getApp().getAppUser().getNickName(), Uri.parse("http://203.0.113.1:8081" + MyApplication.getApp().getAppUser().getPhoto())));
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                    Log.e(TAG, "--onError" + errorCode);

                }
            });
        }


    }

    /**
     * Returns 1, 0 or -1 as version1 is newer than, equal to or older than version2, comparing
     * dot-separated numbers. For example, "1.2.10" against "1.2.9" matches on 1 and 2, then 10
     * minus 9 gives 1.
     */
    public static int compareVersion(String version1, String version2) {
        // Identical strings return 0 before any parsing.
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;
        // Only the shared leading parts are compared pairwise; any extra parts are checked after
        // the loop.
        int minLen = Math.min(version1Array.length, version2Array.length);//取最小长度值
        int diff = 0;
        // The assignment inside the condition keeps the first non-zero difference. A part that is
        // not a number makes Integer.parseInt throw NumberFormatException.
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        // All shared parts matched, so extra non-zero parts decide the result. For example, "1.2"
        // against "1.2.0" returns 0, while against "1.2.1" it returns -1.
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Only the sign of the difference is returned; 5 minus 2 gives 1, not 3.
            return diff > 0 ? 1 : -1;
        }
    }

    //获取版本号
    private String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo;
        // The result stays empty if the package is not found or no PackageInfo comes back.
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            if (null != packInfo) {
                version += packInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure on the app's own package returns the empty default rather than
            // throwing.
            return version;
        }
        return version;


    }

    /**
     * Shows the update prompt. Type "1" hides the OK button, and any other type keeps it visible.
     * It relies on newVersion and new_apk_url having been set by getVersion.
     */
    protected void dialog(String type) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.update_alert_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(MainActivity.this).create();
        // Not cancelable, so Back and outside taps cannot close it; only the two buttons do.
        dialog.setCancelable(false);
        dialog.show();

        // The window's content is replaced after show(), so the custom layout takes the place of
        // the one the dialog set up while showing.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(layout);

        Button btnOK = (Button) layout.findViewById(R.id.dialog_ok);
        if (type.equals("1")) {
            btnOK.setVisibility(View.GONE);
        }

        TextView dialog_msg = (TextView) layout.findViewById(R.id.dialog_msg);
        dialog_msg.setText(getString(R.string.update_app_new_version) + newVersion + "\n" + newVersionDesc);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The button with id dialog_cancel starts the download service with the URL built in
        // getVersion, then closes the dialog.
        Button btnCancel = (Button) layout.findViewById(R.id.dialog_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent updateIntent = new Intent(MainActivity.this, UpdateService.class);
                updateIntent.putExtra("apkUrl", new_apk_url);
                startService(updateIntent);
                dialog.dismiss();

            }
        });
    }

}
