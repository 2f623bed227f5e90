/*
 * Shows second-level categories as cells with a name and an image. The list sits in the base
 * class's data, each element is cast to Level2Bean, and image paths get ConstantsService.PIC in
 * front.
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
import com.rennovia.plainclothesnet.bean.Level2Bean;
import com.rennovia.plainclothesnet.service.ConstantsService;

import java.util.ArrayList;

/**
 * 二级分类表格: 图片和名称
 */
public class Pro_type_adapter extends MYBaseAdapter {

    public Pro_type_adapter(Context context, ArrayList<Level2Bean> list) {
        super(context);
        this.data = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pro_type, null);
        }
        ImageView iv = $(convertView, R.id.iv_pro_type);
        TextView tv = $(convertView, R.id.tv_pro_type);
        // The cast needs data to hold only Level2Bean. The constructor's parameter type ensures
        // this for the list it is given.
        Level2Bean bean = (Level2Bean) data.get(position);
        tv.setText(bean.getLevel2Name());
        // The default thumbnail shows while loading and stays if the image fails.
        Glide.with(context).load(ConstantsService.PIC + bean.getImg())
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(iv);
        return convertView;
    }
}
