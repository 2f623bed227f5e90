/*
 * Result callback: subclasses must handle the chosen date, while cancel is optional and does
 * nothing by default.
 */
package com.rennovia.plainclothesnet.view.time;

import java.util.Date;

/**
 * 选日期时间的回调
 */
public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel() {
    }
}
