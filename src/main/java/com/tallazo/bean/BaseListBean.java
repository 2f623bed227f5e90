/*
 * ParseData parses types extending this from the whole response body.
 */
package com.tallazo.bean;

/**
 * 简述:http请求的json格式为数组形式的继承该basebean
 */
public class BaseListBean {
    public int totalNum;
}
