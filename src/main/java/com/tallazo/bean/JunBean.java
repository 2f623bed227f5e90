package com.tallazo.bean;

/**
 自定义javabean
 newInstance() instanceof JunBean时会返回原始数据
 */
public class JunBean {
}
