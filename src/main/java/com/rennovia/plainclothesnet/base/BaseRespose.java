package com.rennovia.plainclothesnet.base;

import java.io.Serializable;

/**
 * 服务器返回的统一格式：{"ok": bool, "message": String, "res": T}
 */
public class BaseRespose<T> implements Serializable {
    public boolean ok;
    public String message;
    public T res;

    public boolean success() {
        return ok;
    }
}
