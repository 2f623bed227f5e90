/*
 * Process-wide event bus built on one serialized PublishSubject. post(Object) with
 * toObservable(Class) carries plain events matched by type; post(String, Object) wraps the event
 * in a TagEvent, which toObservable(String) filters by tag and unwraps. Subscribers receive only
 * events posted after they subscribe.
 */
package com.rennovia.plainclothesnet.service.rxjava;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：不带 tag 的按类型分发，带 tag 的由 RxManager 订阅
 */
public class RxBus {
    private static RxBus instance;

    /**
     * SerializedSubject makes onNext safe to call from several threads at once.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public void post(String tag, Object o) {
        bus.onNext(new TagEvent(tag, o));
    }

    <T> Observable<T> toObservable(final String tag) {
        return bus.ofType(TagEvent.class)
                .filter(new Func1<TagEvent, Boolean>() {
                    @Override
                    public Boolean call(TagEvent e) {
                        return e.tag.equals(tag);
                    }
                })
                .map(new Func1<TagEvent, T>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public T call(TagEvent e) {
                        // The cast is unchecked: if a tag carries another type than the subscriber
                        // expects, a ClassCastException appears where the subscriber uses the
                        // value.
                        return (T) e.event;
                    }
                });
    }

    static class TagEvent {
        final String tag;
        final Object event;

        TagEvent(String tag, Object event) {
            this.tag = tag;
            this.event = event;
        }
    }
}
