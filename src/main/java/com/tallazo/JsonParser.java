/*
 * Turns a JSON string into an instance of the given class through one shared Gson.
 */
package com.tallazo;

import com.google.gson.Gson;

/**
 * json 解析
 */
public class JsonParser {
    private static final Gson gson = new Gson();

    public static Object parseJsonObject(Class<?> cls, String json) {
        return gson.fromJson(json, cls);
    }
}
