/*
 * Supplies one banner page. createView makes a single ImageView, and UpdateUI loads that page's
 * path, prefixed with ConstantsService.PIC, into it.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.service.ConstantsService;

/**
 * 轮播图的一页: 图片路径拼上图片服务器地址, 铺满裁剪
 */
public class BannerHolder implements Holder<String> {
    /**
     * Set by createView and drawn into by UpdateUI, so createView must run first for this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and trims whatever overflows the view's shape.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context)
                .load(ConstantsService.PIC + data)
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(imageView);
    }
}
