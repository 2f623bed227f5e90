/*
 * Caches objects as Gson json strings in the private "data_cache" SharedPreferences file, keyed by
 * the caller's string. Single objects and lists each have a setter and a getter. Getters return
 * null when nothing is stored, except for primitive classes, which get a zero-like default.
 */
package com.rennovia.plainclothesnet.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 对象缓存: 以 json 存在 SharedPreferences 里
 */
public class DataCache {

    private static final String FILE_NAME = "data_cache";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setModelData(Context context, String key, Object obj) {
        getSp(context).edit().putString(key, new Gson().toJson(obj)).apply();
    }

    public static <T> T getModelData(Context context, String key, Class<T> clazz) {
        String json = getSp(context).getString(key, null);
        //基本类型不能为空, 没有缓存时取 0 (boolean 取 false)
        if (json == null && clazz.isPrimitive()) {
            // For example, int.class with no entry parses "0" and returns 0 boxed. A non-primitive
            // class keeps json as null, and Gson returns null for it.
            json = clazz == boolean.class ? "false" : "0";
        }
        return new Gson().fromJson(json, clazz);
    }

    public static void setListCacheData(Context context, String key, List list) {
        getSp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static <T> List<T> getListCacheData(Context context, String key, Class<T> clazz) {
        String json = getSp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        // The parameterized type lets Gson build elements of clazz; without it, elements would
        // come back as generic maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
