/*
 * Read-only detail with imgs, isNew, name, note, oldPrice, price and tag as Strings. It holds no
 * id, unlike LetterTradeBean, so the caller keeps track of which listing it describes, and both
 * prices stay text until parsed.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 闲置商品详情 */
public class OldGoodsBean implements Serializable {
    private String imgs;
    private String isNew;
    private String name;
    private String note;
    private String oldPrice;
    private String price;
    private String tag;

    public String getImgs() {
        return imgs;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }
}
