/*
 * Shows a grid of images, one per relative path in urls, each loaded with Glide from a fixed host
 * prefix.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.MYBaseAdapter;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;

import java.util.List;

/**
 * 评价里的图片格子, urls 是图片的相对路径
 */
public class ImageAdapter extends MYBaseAdapter {

    /**
     * Kept by reference; getCount reads its current size on each call.
     */
    private List<String> urls;

    public ImageAdapter(Context context, List<String> urls) {
        super(context);
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sigle_iv, null);
        }
        ImageView iv = $(convertView, R.id.iv);
        // Each path is joined directly to the host with no separator added. The default thumbnail
        // shows during loading and on failure.
        Glide.with(context).load("http://203.0.113.10:8081" + urls.get(position)).asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(iv);
        return convertView;
    }
}
