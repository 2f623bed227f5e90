/*
 * Shows short or long toasts using the application context, so callers need no activity.
 */
package com.rennovia.plainclothesnet.utils;

import android.widget.Toast;

import com.rennovia.plainclothesnet.MyApplication;

/**
 * 提示
 */
public class ToastUitl {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }
}
