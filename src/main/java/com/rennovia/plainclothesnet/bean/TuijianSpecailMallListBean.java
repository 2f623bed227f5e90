/*
 * Read-only recommended sale item with an int id and string name, images, price, oldPrice and
 * discount. Because prices stay strings, a derived value needs parsing first: oldPrice "99" and
 * price "79" give a saving of 20 only after both are converted.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 特卖会推荐商品 */
public class TuijianSpecailMallListBean implements Serializable {
    private String discount;
    private int id;
    private String imgs;
    private String name;
    private String oldPrice;
    private String price;

    public String getDiscount() {
        return discount;
    }

    public int getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }
}
