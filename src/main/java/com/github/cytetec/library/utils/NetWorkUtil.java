/*
 * Reports whether the device has an active, connected network through ConnectivityManager.
 */
package com.github.cytetec.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtil {

    /**
     * 是否有可用网络
     */
    public static boolean isNetWorkOK(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No service or no active network both count as offline.
        return info != null && info.isConnected();
    }
}
