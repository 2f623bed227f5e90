/*
 * Lists cities and puts a section letter above the first city of each letter group. The letter is
 * the upper-cased first character of getItemForIndex. A row shows its header only where that
 * letter differs from the previous item's. In search mode every header is hidden.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.widgets.others.ContactItemInterface;

import java.util.List;

/**
 * 城市列表: 按拼音首字母分组, 每组第一项上显示字母; 搜索时不分组
 */
public class CityAdapter extends ArrayAdapter<ContactItemInterface> {
    /**
     * Layout id from the constructor, inflated for each new row; it must contain tv_section and
     * tv_city.
     */
    private int resource;
    private boolean inSearchMode = false;

    public CityAdapter(Context context, int resource, List<ContactItemInterface> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    /**
     * Takes effect on the next getView, so the caller must refresh the list for rows already on
     * screen.
     */
    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView tv_section = (TextView) convertView.findViewById(R.id.tv_section);
        TextView tv_city = (TextView) convertView.findViewById(R.id.tv_city);
        ContactItemInterface item = getItem(position);
        String section = getSection(item);
        // Example: Beijing (B), Baoding (B), Changsha (C) show headers at positions 0 and 2 only.
        // The items must be sorted by index letter, or the same letter can head two groups.
        if (!inSearchMode && (position == 0 || !section.equals(getSection(getItem(position - 1))))) {
            tv_section.setText(section);
            tv_section.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a row without a header takes no header space.
            tv_section.setVisibility(View.GONE);
        }
        tv_city.setText(item.getDisplayInfo());
        return convertView;
    }

    private String getSection(ContactItemInterface item) {
        // Needs a non-empty index string; for example "shanghai" gives "S".
        return item.getItemForIndex().substring(0, 1).toUpperCase();
    }
}
