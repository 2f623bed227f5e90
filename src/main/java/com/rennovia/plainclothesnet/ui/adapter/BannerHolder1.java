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
 * 详情页轮播图的一页: 整张图片完整显示, 不裁剪
 */
public class BannerHolder1 implements Holder<String> {
    /**
     * Set by createView and drawn into by UpdateUI, so createView must run first for this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_CENTER scales the whole image to fit inside the page, so empty bands can remain at
        // the sides or the top and bottom.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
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
