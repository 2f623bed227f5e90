/*
 * Read-only site stage header holding an order id, worker name and address; orderId is text,
 * unlike the int ids in some other beans.
 */
package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 工地阶段 */
public class WorkStageBean implements Serializable {
    private String address;
    private String orderId;
    private String workerName;

    public String getAddress() {
        return address;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getWorkerName() {
        return workerName;
    }
}
