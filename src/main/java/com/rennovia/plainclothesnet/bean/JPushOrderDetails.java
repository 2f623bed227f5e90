/*
 * Read-only snapshot of three price Strings (desPrice, fitPrice, offerPrice), an image, a size, a
 * style, and the fields chu, shi, ting, wei and yang. Every field is a String with a getter only,
 * so an instance is filled by reflection or Java deserialization. Any sum of the prices a caller
 * needs means parsing each value first, e.g. "100" and "50" give 150 only after conversion.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 推送的报价详情
public class JPushOrderDetails implements Serializable {
    private String chu;
    private String desPrice;
    private String fitPrice;
    private String img;
    private String offerPrice;
    private String shi;
    private String size;
    private String style;
    private String ting;
    private String wei;
    private String yang;

    public String getChu() {
        return chu;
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

    public String getWei() {
        return wei;
    }

    public String getYang() {
        return yang;
    }
}
