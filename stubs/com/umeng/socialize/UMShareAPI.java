// Stand-in for UMShareAPI of the UMeng share SDK (com.umeng.socialize), which cannot be had here.
// No platform client is installed: isInstall answers false, and sign-in and profile requests are
// refused through the listener's onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final String TAG = "UMShareAPI";
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        Log.d(TAG, "setShareConfig");
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        Log.d(TAG, "isInstall " + platform + ": false");
        return false;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Log.d(TAG, "doOauthVerify " + platform + ": refused");
        listener.onError(platform, 0, new IllegalStateException(platform + " is not installed"));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Log.d(TAG, "getPlatformInfo " + platform + ": refused");
        listener.onError(platform, 2, new IllegalStateException(platform + " is not installed"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
