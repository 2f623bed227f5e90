// Stand-in for WXAPIFactory of the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had
// here. WeChat is not installed: the API it gives says so, and sendReq pays nothing.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    private static final String TAG = "WXAPIFactory";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Log.d(TAG, "createWXAPI " + appId);
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                Log.d(TAG, "registerApp " + id);
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.d(TAG, "sendReq " + req.prepayId + ": not installed, nothing paid");
                return false;
            }
        };
    }
}
