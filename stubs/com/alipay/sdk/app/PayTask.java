// Stand-in for PayTask of the Alipay SDK (com.alipay.sdk.app), which cannot be had here. No
// payment is made: every order answers unpaid, resultStatus 6001 (the user left without paying).
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.d("PayTask", "payV2 " + orderInfo + ": unpaid");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
