/*
 * Callback that hands an adapter's tapped item, its view and its position to the listener.
 */
package com.rennovia.plainclothesnet.ui.interfance;

import android.view.View;

public interface AdapterClickListener<T> {
    void onClick(T item,View view,int Position);
}
