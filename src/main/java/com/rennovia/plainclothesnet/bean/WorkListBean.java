/*
 * Read-only construction-site list item: place name, an address split into province, city and
 * address, image, bname, stage and distance. distance is a string, so sorting by it needs parsing,
 * because as text "12" comes before "3".
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 商家工地列表项 */
public class WorkListBean implements Serializable {
    private String address;
    private String bname;
    private String city;
    private String distance;
    private String img;
    private String placeName;
    private String province;
    private String stage;

    public String getAddress() {
        return address;
    }

    public String getBname() {
        return bname;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public String getImg() {
        return img;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getProvince() {
        return province;
    }

    public String getStage() {
        return stage;
    }
}
