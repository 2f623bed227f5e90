// Stand-in for PlatformConfig of the UMeng share SDK (com.umeng.socialize), which cannot be had
// here: the platform keys are only logged, as no platform client is installed.
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {
    private static final String TAG = "PlatformConfig";

    public static void setWeixin(String appId, String appSecret) {
        Log.d(TAG, "setWeixin " + appId);
    }

    public static void setQQZone(String appId, String appKey) {
        Log.d(TAG, "setQQZone " + appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        Log.d(TAG, "setSinaWeibo " + appKey + " " + redirectUrl);
    }
}
