/*
 * Pulls the resultStatus and result entries from the raw map a payment call returns. Either one is
 * null when its key is absent.
 */
package com.rennovia.plainclothesnet.ui.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果: resultStatus 为状态码 (9000 为成功), result 为需要验证的信息
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
