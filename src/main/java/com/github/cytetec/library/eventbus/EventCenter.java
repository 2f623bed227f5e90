/*
 * Immutable event pairing an int code with a typed payload; the -1 default is always overwritten
 * by the constructor.
 */
package com.github.cytetec.library.eventbus;

/**
 * 事件: 事件码和数据
 */
public class EventCenter<T> {
    private int eventCode = -1;
    private T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
