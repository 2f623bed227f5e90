// Stand-in for PayReq of the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: a
// payment request as the server prepared it.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
