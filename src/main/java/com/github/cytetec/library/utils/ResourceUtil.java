/*
 * Reads string resources; stringArrayToList copies into an ArrayList so callers can add or remove,
 * which the fixed-size Arrays.asList view would reject.
 */
package com.github.cytetec.library.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资源读取
 */
public class ResourceUtil {

    public static List<String> stringArrayToList(Context context, int arrayId) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayId)));
    }

    public static String resToStr(Context context, int strId) {
        return context.getResources().getString(strId);
    }
}
