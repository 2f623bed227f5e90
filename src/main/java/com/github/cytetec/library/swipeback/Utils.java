/*
 * Converts dp to pixels: dp times screen density, rounded half up.
 */
package com.github.cytetec.library.swipeback;

import android.content.Context;

/**
 * 尺寸换算
 */
public class Utils {

    public static int convertDpToPixel(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
