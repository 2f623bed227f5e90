/*
 * Checked exception with an optional detail message; both constructors pass straight to Exception.
 */
package com.rennovia.plainclothesnet.widgets.others;

/**
 * 异常类
 */
public class ContactItemException extends Exception {

    public ContactItemException(String detailMessage) {
        super(detailMessage);
    }

    public ContactItemException() {
        super();
    }

}
