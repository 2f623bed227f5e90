/*
 * A HorizontalScrollView row whose content and delete button sit side by side; sliding uses the
 * view's own scrolling.
 */
package com.rennovia.plainclothesnet.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 左滑露出删除按钮的列表项: 里面横排放内容和删除按钮
 */
public class SlidingDeleteItem extends HorizontalScrollView {

    public SlidingDeleteItem(Context context) {
        this(context, null);
    }

    public SlidingDeleteItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No scrollbar shows while the row slides.
        setHorizontalScrollBarEnabled(false);
    }
}
