/*
 * A WebView that tells an optional ITouch listener, on every touch event, whether one pointer or
 * several are down. It then handles the event as a normal WebView would.
 */
package com.rennovia.plainclothesnet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView: 告诉外面当前是单指还是多指触摸 (处理与外层 ScrollView 的冲突)
 */
public class MWebView extends WebView {

    private ITouch iTouch;

    public MWebView(Context context) {
        super(context);
    }

    public MWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setITouch(ITouch iTouch) {
        this.iTouch = iTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener set, events pass straight through.
        if (iTouch != null) {
            if (event.getPointerCount() > 1) {
                iTouch.onTouchPointerMult();
            } else {
                iTouch.onTouchPointerSingle();
            }
        }
        // Reporting does not change what the WebView consumes.
        return super.onTouchEvent(event);
    }

    /**
     * Called once per touch event, so it fires many times during one gesture.
     */
    public interface ITouch {
        void onTouchPointerSingle();

        void onTouchPointerMult();
    }
}
