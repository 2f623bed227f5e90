package com.rennovia.plainclothesnet.bean;

import java.io.Serializable;

/** 工地阶段 */
public class WorkStageBean implements Serializable {
}
