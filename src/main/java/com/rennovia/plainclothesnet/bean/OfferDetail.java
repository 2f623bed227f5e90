/*
 * Read-only detail that carries all eleven fields of JPushOrderDetails, including prices, size,
 * style, chu, shi, ting, wei and yang. It adds address, buid, cuid, logo, name, needType and type.
 * The two classes share no supertype, so code showing either one reads each field on its own. All
 * eighteen fields are Strings with getters only, filled by reflection or Java deserialization.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 报价详情 */
public class OfferDetail implements Serializable {
    private String address;
    private String buid;
    private String chu;
    private String cuid;
    /**
     * desPrice, fitPrice and offerPrice are separate Strings, and nothing here sums or checks
     * them; e.g. "100" and "200" combine to 300 only after a caller parses each one.
     */
    private String desPrice;
    private String fitPrice;
    private String img;
    private String logo;
    private String name;
    private String needType;
    private String offerPrice;
    private String shi;
    private String size;
    private String style;
    private String ting;
    private String type;
    private String wei;
    private String yang;

    public String getAddress() {
        return address;
    }

    public String getBuid() {
        return buid;
    }

    public String getChu() {
        return chu;
    }

    public String getCuid() {
        return cuid;
    }

    public String getDesPrice() {
        return desPrice;
    }

    public String getFitPrice() {
        return fitPrice;
    }

    public String getImg() {
        return img;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNeedType() {
        return needType;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getShi() {
        return shi;
    }

    public String getSize() {
        return size;
    }

    public String getStyle() {
        return style;
    }

    public String getTing() {
        return ting;
    }

    public String getType() {
        return type;
    }

    public String getWei() {
        return wei;
    }

    public String getYang() {
        return yang;
    }
}
