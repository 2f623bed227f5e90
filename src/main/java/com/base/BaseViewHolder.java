/*
 * Caches child views by id in a SparseArray kept as the row view's tag, so findViewById runs once
 * per id per row; another object in that tag makes the cast fail.
 */
package com.base;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项控件缓存, 存在 convertView 的 tag 里
 */
public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
