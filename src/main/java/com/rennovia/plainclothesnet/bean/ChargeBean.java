package com.rennovia.plainclothesnet.bean;

// 资金明细项: 与积分明细同一行的样子 (note, createTime, cost, type "1" 为收入)
public class ChargeBean extends IntegralList {
}
