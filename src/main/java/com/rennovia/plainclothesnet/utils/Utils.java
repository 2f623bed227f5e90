/*
 * Miscellaneous helpers for empty checks, dp conversion, click throttling, a random 6-digit code,
 * an MD5 hex digest, current date strings, money formatting and an installed-package check.
 */
package com.rennovia.plainclothesnet.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 常用工具
 */
public class Utils {

    /**
     * Static, so one timestamp is shared by every isFastClick caller in the process.
     */
    private static long lastClickTime;

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 两次点击间隔小于 ms 毫秒时返回 true
     */
    public static boolean isFastClick(long ms) {
        long time = System.currentTimeMillis();
        // Only an accepted click moves lastClickTime. With ms 500 and a click accepted at 1000, a
        // click at 1300 returns true, and one at 1600 returns false and becomes the new base.
        if (time - lastClickTime < ms) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 6 位数字验证码
     */
    public static String createValicode() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Each digit is 0 to 9 on its own, so the code can start with 0, e.g. "042917".
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 签名: MD5 (小写十六进制)
     */
    public static String signStr(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // & 0xff turns a negative byte into 0 to 255, so every byte prints as exactly two
                // hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure gives "", so callers get an empty signature rather than an exception.
            return "";
        }
    }

    /**
     * 当天, 如 2017-06-08
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getCurrentYear() {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    }

    /**
     * 两位月份, 如 06
     */
    public static String getCurrentMonth() {
        return new SimpleDateFormat("MM", Locale.CHINA).format(new Date());
    }

    /**
     * 两位小数的金额, 如 55.00
     */
    public static String formatMoney(double amount) {
        // The US locale keeps a dot as the decimal separator; e.g. 55 gives "55.00", and 3.456
        // gives "3.46".
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * 该包名的应用是否已安装
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
