/*
 * Shows Brand items in a grid, each with its name and a logo loaded from a fixed host prefix. It
 * is a plain BaseAdapter over the list passed to the constructor.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.Brand;

import java.util.ArrayList;

/**
 * 商家主页的品牌宫格: 品牌 logo 与品牌名
 */
public class MerchantAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, so changes made by the caller show after notifyDataSetChanged.
     */
    private ArrayList<Brand> items;

    public MerchantAdapter(Context context, ArrayList<Brand> brands) {
        mContext = context;
        items = brands;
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
        // The position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false, so the row keeps its XML layout params and the list adds it
            // itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rrrrrr, parent, false);
        }
        Brand bean = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_app)).setText(bean.getName());
        // No holder is cached, so both child lookups run on every bind. The logo path is joined
        // directly to the host prefix.
        Glide.with(mContext).load("http://203.0.113.1:8081" + bean.getLogo()).asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu)
                .into((ImageView) convertView.findViewById(R.id.img_app));
        return convertView;
    }
}
