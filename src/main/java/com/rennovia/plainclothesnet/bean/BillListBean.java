package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

// 发票列表项
public class BillListBean implements Serializable {
}
