/*
 * Lists brand names as a plain BaseAdapter over the list it is given. Each row shows getBrandName
 * of the BrandRecBean at its position, in the shared item_search layout.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.BrandRecBean;

import java.util.ArrayList;

/**
 * 分类页的品牌推荐宫格: 品牌名
 */
public class BrandRecadapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference. Changes made by the caller show up after notifyDataSetChanged, and the
     * list must not be null, since getCount reads its size.
     */
    private ArrayList<BrandRecBean> items;

    public BrandRecadapter(Context context, ArrayList<BrandRecBean> brand) {
        mContext = context;
        items = brand;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow order, not identity, and change when items
        // move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent and attachToRoot false keeps the row's layout params from
            // its XML without adding it to the parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false);
        }
        BrandRecBean bean = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getBrandName());
        return convertView;
    }
}
