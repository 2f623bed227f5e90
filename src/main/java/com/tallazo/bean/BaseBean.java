/*
 * Holds a public res value, which toString returns as is.
 */
package com.tallazo.bean;

/*
 * 简述:http请求的json格式首先需要继承该basebean
 */
public class BaseBean {
    public String res;

    @Override
    public String toString() {
        return res;
    }
}
