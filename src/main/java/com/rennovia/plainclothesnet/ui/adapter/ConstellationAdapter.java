/*
 * Shows option strings with exactly one position highlighted. setCheckItem moves the highlight and
 * redraws the list.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.rennovia.plainclothesnet.R;

import java.util.List;

/**
 * 下拉筛选里的选项表格, 选中的一项高亮
 */
public class ConstellationAdapter extends MYBaseAdapter {
    /**
     * Starts at 0, so the first option is highlighted before any choice is made. A position
     * outside the list highlights nothing.
     */
    private int checkItemPosition = 0;

    public ConstellationAdapter(Context context, List<String> list) {
        super(context);
        this.data = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_constellation, null);
        }
        TextView text = $(convertView, R.id.text);
        text.setText((String) data.get(position));
        // Both branches set text color and background, because a reused row may still carry the
        // other style.
        if (position == checkItemPosition) {
            text.setTextColor(context.getResources().getColor(R.color.main_color));
            text.setBackgroundColor(0xFFE8F4FD);
        } else {
            text.setTextColor(0xFF333333);
            text.setBackgroundColor(0xFFFFFFFF);
        }
        return convertView;
    }
}
