/*
 * Screen size helpers from display metrics; dip2px rounds to nearest, so 3 dp at density 1.5 is
 * 4.5 + 0.5, truncated to 5.
 */
package com.github.cytetec.library.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
