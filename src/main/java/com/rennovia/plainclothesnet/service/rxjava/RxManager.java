/*
 * Collects tag-based RxBus subscriptions so that one owner can drop them together, and runs their
 * actions on the Android main thread. clear() unsubscribes them all but leaves the composite
 * usable, so on() can be called again afterwards.
 */
package com.rennovia.plainclothesnet.service.rxjava;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理按 tag 订阅的 RxBus 事件，clear() 时全部取消
 */
public class RxManager {
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public <T> void on(String tag, Action1<T> action) {
        subscriptions.add(RxBus.getInstance().<T>toObservable(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action));
    }

    public void clear() {
        subscriptions.clear();
    }
}
