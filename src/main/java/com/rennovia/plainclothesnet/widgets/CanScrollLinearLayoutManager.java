/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime.
 */
package com.rennovia.plainclothesnet.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可以关掉竖直滚动的 LinearLayoutManager
 */
public class CanScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean canScrollV = true;

    public CanScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setCanScrollV(boolean canScrollV) {
        this.canScrollV = canScrollV;
    }

    @Override
    public boolean canScrollVertically() {
        // Enabling only restores the parent's answer, so a horizontal manager still cannot scroll
        // vertically.
        return canScrollV && super.canScrollVertically();
    }
}
