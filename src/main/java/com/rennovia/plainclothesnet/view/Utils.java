/*
 * Static helpers: a null-or-empty string test, hiding the soft keyboard for an activity, and
 * reading a whole assets text file as UTF-8.
 */
package com.rennovia.plainclothesnet.view;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 选地址等界面用的工具
 */
public class Utils {

    public static boolean isEmpty(String str) {
        // A string of only spaces counts as non-empty.
        return str == null || str.length() == 0;
    }

    /**
     * 收起软键盘
     */
    public static void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so it works whichever view has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 读 assets 里的文本文件, 读不到返回 ""
     */
    public static String readAssert(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Chunks are collected first and decoded once, so a multi-byte character split across
            // two reads still decodes correctly.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, such as a missing file, gives the same result as an empty file.
            return "";
        }
    }
}
