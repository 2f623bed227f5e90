/*
 * Callback that receives the chosen province, city and district names.
 */
package com.rennovia.plainclothesnet.view.listener;

/**
 * 选中省市区
 */
public interface OnAddressChangeListener {
    void onAddressChange(String province, String city, String district);
}
