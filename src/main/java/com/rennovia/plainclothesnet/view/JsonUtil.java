/*
 * Parses a JSON string into the given class with a fresh Gson; any exception yields null, so
 * callers must check for null.
 */
package com.rennovia.plainclothesnet.view;

import com.google.gson.Gson;

/**
 * json 解析, 解析失败返回 null
 */
public class JsonUtil {

    public static <T> T parseJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
