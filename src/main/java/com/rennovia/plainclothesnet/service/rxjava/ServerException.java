/*
 * Exception whose message RxSubscriber.onError passes to _onError unchanged for display.
 */
package com.rennovia.plainclothesnet.service.rxjava;

public class ServerException extends Exception {

    public ServerException(String msg) {
        super(msg);
    }

}
