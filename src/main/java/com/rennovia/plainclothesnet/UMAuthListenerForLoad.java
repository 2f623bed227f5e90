/*
 * Runs a third-party login. getThirdInfo starts OAuth for one platform; on success this listener
 * requests the user profile and maps it into a UserInfo that is passed to CallBack. The platform
 * saved by getThirdInfo filters both stages, so results for any other platform are dropped. Errors
 * and cancellations are only logged, so the caller is never told about them.
 */
package com.rennovia.plainclothesnet;

import android.app.Activity;
import android.util.Log;

import com.rennovia.plainclothesnet.bean.UserInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录的回调
 */

public class UMAuthListenerForLoad implements UMAuthListener {
    private Activity context;
    private CallBack callBack;//结果回调
    /**
     * Set by getThirdInfo, which must run before results arrive; while it is null, every result is
     * dropped.
     */
    private SHARE_MEDIA platform;
    private UMShareAPI mShareAPI;

    public UMAuthListenerForLoad(Activity context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        this.mShareAPI = UMShareAPI.get(context);
    }

    public void getThirdInfo(SHARE_MEDIA platform) {
        this.platform = platform;
        // Apart from Sina, OAuth starts only when the platform's app is installed; otherwise the
        // call does nothing and no callback fires.
        if (platform == SHARE_MEDIA.SINA || mShareAPI.isInstall(context, platform)) {
            mShareAPI.doOauthVerify(context, platform, this);
        }
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        if (platform == share_media) {
            Log.e("UMAuthListenerForLoad", "授权成功" + map.get("openid"));
            // The profile is requested only after OAuth completes for the matching platform.
            mShareAPI.getPlatformInfo(context, share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Log.e("UMAuthListenerForLoad", "获取信息开始");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    Log.e("UMAuthListenerForLoad", "获取信息结束");
                    if (platform == share_media) {
                        UserInfo info = new UserInfo();
                        info.setPhoto(map.get("profile_image_url"));
                        info.setNickName(map.get("screen_name"));
                        // Sina gives the user id as uid; other platforms give it as openid.
                        if (share_media == SHARE_MEDIA.SINA) {
                            info.setUid(map.get("uid"));
                        } else {
                            info.setUid(map.get("openid"));
                        }
                        if (callBack != null && platform == share_media) {
                            callBack.callBack(share_media, info);
                        }
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Log.e("UMAuthListenerForLoad", "获取信息失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Log.e("UMAuthListenerForLoad", "获取信息取消");
                }
            });
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.e("UMAuthListenerForLoad", "授权开始");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        Log.e("UMAuthListenerForLoad", "授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Log.e("UMAuthListenerForLoad", "授权取消");
    }

    public interface CallBack {
        void callBack(SHARE_MEDIA platform, UserInfo info);
    }
}
