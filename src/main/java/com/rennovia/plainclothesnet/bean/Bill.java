/*
 * Invoice settings with a getter and setter for every field; isBill is an int flag rather than a
 * boolean and reads 0 until set.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 发票信息
public class Bill implements Serializable {
    private String billContent;
    private String billTitle;
    private String billType;
    private int isBill;

    public String getBillContent() {
        return billContent;
    }

    public void setBillContent(String billContent) {
        this.billContent = billContent;
    }

    public String getBillTitle() {
        return billTitle;
    }

    public void setBillTitle(String billTitle) {
        this.billTitle = billTitle;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public int getIsBill() {
        return isBill;
    }

    public void setIsBill(int isBill) {
        this.isBill = isBill;
    }
}
