/*
 * Shows each MyDemoRoomBean as a grid cell with its name and an image. The image is loaded from
 * the bean's img path joined to a fixed host prefix.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.MyDemoRoomBean;

import java.util.ArrayList;

/**
 * 公司案例页的样板间格子: 图片和名称
 */
public class CaseDemoAdapter extends MYBaseAdapter {

    /**
     * getCount and getView read this list, not the base class's data.
     */
    private ArrayList<MyDemoRoomBean> items = null;

    public CaseDemoAdapter(Context context, ArrayList<MyDemoRoomBean> list) {
        super(context);
        items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_case_demo, null);
        }
        ImageView img_item = $(convertView, R.id.img_item);
        TextView tv_name = $(convertView, R.id.tv_name);
        MyDemoRoomBean bean = items.get(position);
        tv_name.setText(bean.getName());
        // The path is joined directly to the host with no separator added. asBitmap decodes a
        // still image, and the default thumbnail covers both loading and failure.
        Glide.with(context).load("http://203.0.113.1:8081" + bean.getImg()).asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(img_item);
        return convertView;
    }
}
