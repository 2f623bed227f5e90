/*
 * Base list adapter over a raw List replaced through setData, which also refreshes the list;
 * count, item and id come from the list, and getView is left to subclasses.
 */
package com.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / GridView 适配器基类
 */
public abstract class MYBaseAdapter extends BaseAdapter {

    protected Context context;
    protected List data;

    public MYBaseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing shows until setData.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across data changes.
        return position;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
