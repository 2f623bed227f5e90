/*
 * Shows one ad image per row, from AdListBean items held in the base class's data. Each row
 * appends the bean's img path to ConstantsService.PIC and loads it with Glide.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.MYBaseAdapter;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.AdListBean;
import com.rennovia.plainclothesnet.service.ConstantsService;

import java.util.ArrayList;

/**
 * 商家主页的广告图
 */
public class AdvAdapter extends MYBaseAdapter {

    public AdvAdapter(Context context, ArrayList<AdListBean> list) {
        super(context);
        // data is the base class's list. getView casts each element to AdListBean, so the list
        // must hold only those.
        this.data = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Only the image is reloaded, and Glide replaces any
        // earlier pending load on the same ImageView.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_adv, null);
        }
        ImageView iv = $(convertView, R.id.iv_adv);
        // The default thumbnail shows while the image loads and stays if the load fails.
        Glide.with(context).load(ConstantsService.PIC + ((AdListBean) data.get(position)).getImg())
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(iv);
        return convertView;
    }
}
