/*
 * Application subclass that sets up the share SDK, push, instant messaging and the image loader
 * when the process starts. It also holds app-wide state: a static self reference, the located city
 * and the current users. Location updates come in through setaMapLocation, which updates the
 * static city fields, saves them as JSON in preferences and posts them on the RxBus. A connection
 * listener registered in onCreate logs the user out and opens LoginActivity when another client
 * signs in with the same account.
 */
package com.rennovia.plainclothesnet;

import android.app.ActivityManager;
import com.JunApp;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.rennovia.plainclothesnet.bean.SearchBean;
import com.rennovia.plainclothesnet.bean.UserInfo;
import com.rennovia.plainclothesnet.bean.UserInfo2;
import com.rennovia.plainclothesnet.service.rxjava.RxBus;
import com.rennovia.plainclothesnet.ui.activity.LoginActivity;
import com.rennovia.plainclothesnet.utils.JsonUtil;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.widgets.rongcloud.ContactNotificationMessageProvider;
import com.rennovia.plainclothesnet.widgets.rongcloud.CustomizeMessage;
import com.rennovia.plainclothesnet.widgets.rongcloud.MyContactNotificationMessageProvider;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class MyApplication extends JunApp {
    private String TAG = "MyApplication";
    /**
     * Assigned in onCreate after the SDK setup, so getApp and getAppContext return null before
     * that point.
     */
    private static MyApplication app;
    private static ImageLoaderConfiguration config;
    // 登陆用户信息
    public final static String userInfoKey = "sp_key_uer_info";

    public final static String userInfoKey2 = "sp_key_uer_info2";
    // 定位城市
    public static String localCity = "定位中";

    // 默认城市，当前定位城市
    public static SearchBean cityBean = new SearchBean();

    /**
     * Last location passed to setaMapLocation, or an empty one created by getaMapLocation.
     */
    private AMapLocation aMapLocation;   //定位信息


    // 用户信息
    public UserInfo appUser;


    private UserInfo2 appUser2;


    @Override
    public void onCreate() {
        super.onCreate();
        initUMeng();
        initJPush();
        RongIM.init(this);
        RongIM.registerMessageTemplate(new ContactNotificationMessageProvider());   //融云添加好友推送
        RongIM.registerMessageTemplate(new MyContactNotificationMessageProvider());
        RongIM.registerMessageType(CustomizeMessage.class);  //自定义消息

        app = this;

        initData();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        /*
        * 融云
        * */
        //设置连接状态变化的监听器.
        RongIM.setConnectionStatusListener(new MyConnectionStatusListener());

    }


    private void initJPush() {
        //极光推送
        JPushInterface.init(getApplicationContext());
    }

    private void initUMeng() {

        /*
        *友盟
        * */

        //打开调试模式
        Config.DEBUG = true;

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //新浪微博 (第三个参数为回调地址)
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");

        UMShareConfig config = new UMShareConfig();

        // Turns off the extra authorisation step when fetching user info, which
        // UMAuthListenerForLoad does after OAuth succeeds.
        config.isNeedAuthOnGetUserInfo(false);
        UMShareAPI.get(getApplicationContext()).setShareConfig(config);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes stored outside the
        // main dex can load.
        MultiDex.install(this);
        //分包

    }

    public static Context getAppContext() {
        return app;
    }

    /**
     * Builds one ImageLoader configuration with thread priority NORM_PRIORITY - 2 (5 - 2 = 3), one
     * cached size per image in memory and at most 60 disk files named by MD5. LIFO order makes the
     * newest request load first.
     */
    private void initData() {
        // 创建默认的ImageLoader配置参数
        config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                // Thread.NORM_PRIORITY - 2
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .discCacheFileCount(60)
                // 缓存文件个数
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    public AMapLocation getaMapLocation() {
        // Created lazily with an empty provider; each call then writes the same fixed longitude
        // and latitude onto the stored object, replacing any coordinates set by setaMapLocation.
        if (aMapLocation == null) {
            aMapLocation = new AMapLocation("");
        }
        aMapLocation.setLongitude(118.78);
        aMapLocation.setLatitude(32.04);
        return aMapLocation;
    }

    public void setaMapLocation(AMapLocation aMapLocation) {
        // A null location is ignored, leaving the previous city state unchanged.
        if (aMapLocation != null) {
            String city = aMapLocation.getDistrict();//城区信息(如:青秀区)
            String mCity = aMapLocation.getCity();//城市信息(如:南宁市)


            double lon = aMapLocation.getLongitude();
            double lat = aMapLocation.getLatitude();

            String address = aMapLocation.getAddress();

            // The district name, not the city name, becomes localCity, with the 市 character
            // removed.
            localCity = city.replace("市", "");

            cityBean.setSearchName(city.replace("市", ""));
            cityBean.setAddress(address);
            cityBean.setLon(lon);
            cityBean.setLat(lat);
            cityBean.setCity(mCity);

            // Saves the city bean as JSON before posting it, so the stored value matches what
            // RxBus listeners receive.
            ShareprefenceUtil.setEnd(getApplicationContext(), JsonUtil.toJson(cityBean));

            RxBus.getInstance().post(cityBean);
            this.aMapLocation = aMapLocation;
        }
    }


    public UserInfo getAppUser() {
        return appUser;
    }

    public UserInfo2 getAppUser2() {
        return appUser2;
    }

    public void setAppUser(UserInfo appUser) {
        this.appUser = appUser;

    }

    public void setAppUser2(UserInfo2 appUser2) {
        this.appUser2 = appUser2;

    }

    public static MyApplication getApp() {
        return app;
    }


    /**
     * @param context 上下文
     * @return 进程名
     */
    public static String getCurProcessName(Context context) {

        // Finds this process's name by matching its pid among the running processes, returning
        // null when no entry matches.
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;

    }


    /**
     * 连接状态监听
     */
    private class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

        @Override
        public void onChanged(ConnectionStatus connectionStatus) {

            // Only KICKED_OFFLINE_BY_OTHER_CLIENT is handled; all other statuses are ignored.
            switch (connectionStatus) {

                case KICKED_OFFLINE_BY_OTHER_CLIENT://账号在其他设备上登录
                    // Posts to the main looper so the preference writes and the activity launch
                    // run on the main thread, whatever thread delivers the status.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            // Clears the login uid, login flag, push alias and token before
                            // showing the login screen.
                            ShareprefenceUtil.setLoginUID(getApplicationContext(), "");

                            ShareprefenceUtil.setIsLogin(getApplicationContext(), false);

                            JPushInterface.setAlias(getApplicationContext(), "", null);

                            //退出登录后，极光推送的标签和别名都将被清除，token也要被清除
                            ShareprefenceUtil.setLoginToken(getApplicationContext(), "");

                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            // NEW_TASK is needed to start an activity from the application
                            // context; CLEAR_TOP removes activities above an existing
                            // LoginActivity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("type", "1");
                            startActivity(intent);

                        }
                    });

                    break;
            }
        }
    }


}
