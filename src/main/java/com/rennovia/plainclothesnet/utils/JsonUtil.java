/*
 * Serializes any object to json with a new default Gson each call.
 */
package com.rennovia.plainclothesnet.utils;

import com.google.gson.Gson;

/**
 * json 转换
 */
public class JsonUtil {

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }
}
