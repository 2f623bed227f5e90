/*
 * Callback that receives the entered payment password once input is complete.
 */
package com.rennovia.plainclothesnet.view.listener;

/**
 * 支付密码输完
 */
public interface OnPasswordFinishedListener {
    void onFinish(String password);
}
