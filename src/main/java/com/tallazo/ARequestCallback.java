package com.tallazo;

/**
 * 请求回调: onSuccess 成功, onFail 服务器返回 ok=false, onError 网络或解析出错
 */
public interface ARequestCallback {
    void onSuccess(int flag, Object result);

    void onFail(int flag, String msg);

    void onError(int flag, String msg);
}
