/*
 * Wrapper whose Result field holds the parsed address data.
 */
package com.rennovia.plainclothesnet.view.model;

/**
 * 省市区数据 (assets/address.txt)
 */
public class AddressModel {
    public AddressDtailsEntity Result;
}
