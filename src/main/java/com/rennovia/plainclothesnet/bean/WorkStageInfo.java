/*
 * Mutable, serializable data holder for one work-stage record: twenty String properties, each read
 * and written only through its own getter and setter pair. No method validates, parses or
 * cross-checks a value, so numeric-looking entries such as prices and statuses stay as text and
 * every field is null until set.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and older serialized instances then fail to
 * deserialize.
 */
public class WorkStageInfo implements Serializable {
    private String address;
    private String chu;
    private String createTime;
    private String cuid;
    /**
     * Prices, like every other field here, are kept as raw strings; callers must parse them before
     * arithmetic and handle null or empty text themselves.
     */
    private String desPrice;
    private String experience;
    private String fitPrice;
    /**
     * Status values are stored as given, with no set of allowed values checked, so any string,
     * including null, is accepted.
     */
    private String fpStatus;
    private String id;
    private String img;
    private String mobile;
    private String needId;
    private String offerStatus;
    private String orderNo;
    private String pact;
    private String payType;
    /**
     * phote and photo are two independent fields with their own accessors; writing one leaves the
     * other unchanged.
     */
    private String phote;
    private String photo;
    private String workStage;
    private String workerName;

    /**
     * Accessors hand back the stored reference directly; since String is immutable, callers cannot
     * alter this object's state through the returned value.
     */
    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getPhote() {
        return phote;
    }

    public void setPhote(String phote) {
        this.phote = phote;
    }

    public String getWorkStage() {
        return workStage;
    }

    public void setWorkStage(String workStage) {
        this.workStage = workStage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getChu() {
        return chu;
    }

    public void setChu(String chu) {
        this.chu = chu;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public String getDesPrice() {
        return desPrice;
    }

    public void setDesPrice(String desPrice) {
        this.desPrice = desPrice;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getFitPrice() {
        return fitPrice;
    }

    public void setFitPrice(String fitPrice) {
        this.fitPrice = fitPrice;
    }

    public String getFpStatus() {
        return fpStatus;
    }

    public void setFpStatus(String fpStatus) {
        this.fpStatus = fpStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNeedId() {
        return needId;
    }

    public void setNeedId(String needId) {
        this.needId = needId;
    }

    public String getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(String offerStatus) {
        this.offerStatus = offerStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPact() {
        return pact;
    }

    public void setPact(String pact) {
        this.pact = pact;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
