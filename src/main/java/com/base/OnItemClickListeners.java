/*
 * Callback for a click on a list row, given its holder, item and position.
 */
package com.base;

/**
 * 列表项点击
 */
public interface OnItemClickListeners<T> {
    void onItemClick(ViewHolder viewHolder, T data, int position);
}
