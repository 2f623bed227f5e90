/*
 * Keeps the login state (uid, login flag, token, password, user name) and two location strings as
 * entries in the private "share_data" preferences. Each value has a key constant used by its
 * setter and getter. Getters return "" or false when nothing is stored.
 */
package com.rennovia.plainclothesnet.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息等本地保存
 */
public class ShareprefenceUtil {

    private static final String FILE_NAME = "share_data";

    private static final String LOGIN_UID = "login_uid";
    private static final String IS_LOGIN = "is_login";
    private static final String LOGIN_TOKEN = "login_token";
    private static final String LOGIN_PASSWORD = "login_password";
    private static final String LOGIN_USERNAME = "login_username";
    private static final String END = "end";
    private static final String ADDRESS = "address";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setLoginUID(Context context, String uid) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate get sees the new value.
        getSp(context).edit().putString(LOGIN_UID, uid).apply();
    }

    public static String getLoginUID(Context context) {
        return getSp(context).getString(LOGIN_UID, "");
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        getSp(context).edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    public static boolean getIsLogin(Context context) {
        return getSp(context).getBoolean(IS_LOGIN, false);
    }

    public static void setLoginToken(Context context, String token) {
        getSp(context).edit().putString(LOGIN_TOKEN, token).apply();
    }

    public static String getLoginToken(Context context) {
        return getSp(context).getString(LOGIN_TOKEN, "");
    }

    public static void setLoginPassword(Context context, String password) {
        getSp(context).edit().putString(LOGIN_PASSWORD, password).apply();
    }

    public static String getLoginPassword(Context context) {
        return getSp(context).getString(LOGIN_PASSWORD, "");
    }

    public static void setLoginUserName(Context context, String userName) {
        getSp(context).edit().putString(LOGIN_USERNAME, userName).apply();
    }

    public static String getLoginUserName(Context context) {
        return getSp(context).getString(LOGIN_USERNAME, "");
    }

    /**
     * 定位结果 (json)
     */
    public static void setEnd(Context context, String json) {
        // Stored under END, a different key from ADDRESS, which getAddress reads.
        getSp(context).edit().putString(END, json).apply();
    }

    public static String getAddress(Context context) {
        return getSp(context).getString(ADDRESS, "");
    }
}
