// Stand-in for UMShareConfig of the UMeng share SDK (com.umeng.socialize), which cannot be had here.
package com.umeng.socialize;

import android.util.Log;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
        Log.d("UMShareConfig", "isNeedAuthOnGetUserInfo " + need);
    }
}
