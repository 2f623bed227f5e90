/*
 * Shows a grid of names, one per SearchBean in the base class's data, in the shared item_search
 * layout.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.SearchBean;

import java.util.List;

/**
 * 选城市页的城市名表格 (本地城市、热门城市)
 */
public class SearchAdapter extends MYBaseAdapter {

    public SearchAdapter(Context context, List<SearchBean> list) {
        super(context);
        this.data = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search, null);
        }
        TextView tv = $(convertView, R.id.tv_content);
        // data must hold only SearchBean items, as this cast requires.
        tv.setText(((SearchBean) data.get(position)).getSearchName());
        return convertView;
    }
}
