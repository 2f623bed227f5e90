/*
 * Shipping address where address, area and addStatus have setters while addressId, mobile and
 * person are read-only. addressId and addStatus are ints and read 0 when never filled.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 收货地址
public class AddressBean implements Serializable {
    private String address;
    private int addressId;
    private int addStatus;
    private String area;
    private String mobile;
    private String person;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressId() {
        return addressId;
    }

    public int getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(int addStatus) {
        this.addStatus = addStatus;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPerson() {
        return person;
    }
}
