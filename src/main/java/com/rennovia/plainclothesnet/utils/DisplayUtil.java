/*
 * Reads screen width and converts dp to px.
 */
package com.rennovia.plainclothesnet.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dpValue) {
        // Uses the system density, not a given context's. The +0.5 rounds to the nearest pixel,
        // e.g. 10 dp at 2.75 is 27.5 + 0.5, giving 28.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
