/*
 * Holds the signed-in user's profile and account figures: identity, contact and card data,
 * counters, balances and a token. uid, nickName, trueName, photo, mobile, signature, cardNo,
 * cardImg, point and payWord have setters, so a loaded profile can be edited in place. The rest,
 * such as balance, token, rank and status, are read-only here. Every value, numeric ones included,
 * is a String.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 登录用户信息 */
public class UserInfo implements Serializable {
    /**
     * balance, grow, point and the my* counters are strings, so arithmetic needs parsing, and
     * Double.parseDouble or Integer.parseInt throws on a null or non-numeric value.
     */
    private String balance;
    private String cardImg;
    private String cardNo;
    private String grow;
    private String mobile;
    private String myFans;
    private String myFoc;
    private String myTicket;
    private String nickName;
    private String payWord;
    private String photo;
    private String point;
    private String rank;
    private String signature;
    private String status;
    /**
     * token has no setter; through this class it can only be read.
     */
    private String token;
    private String trueName;
    private String uid;

    public String getBalance() {
        return balance;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getGrow() {
        return grow;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMyFans() {
        return myFans;
    }

    public String getMyFoc() {
        return myFoc;
    }

    public String getMyTicket() {
        return myTicket;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPayWord() {
        return payWord;
    }

    public void setPayWord(String payWord) {
        this.payWord = payWord;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPoint() {
        return point;
    }

    /**
     * point is writable but grow and rank are not, so updating one score leaves the others as they
     * were.
     */
    public void setPoint(String point) {
        this.point = point;
    }

    public String getRank() {
        return rank;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
