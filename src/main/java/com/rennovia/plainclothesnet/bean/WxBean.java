/*
 * Read-only set of payment request parameters: appid, partnerid, prepayid, noncestr, timestamp,
 * packageX and sign. All are strings, timestamp included, so none is converted here, and no value
 * is checked or recomputed; sign is only read back.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 微信支付参数 */
public class WxBean implements Serializable {
    private String appid;
    private String noncestr;
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
