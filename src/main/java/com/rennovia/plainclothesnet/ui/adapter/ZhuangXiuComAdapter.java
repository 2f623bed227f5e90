/*
 * Binds company beans to rows from a shared ViewHolder helper, loading the logo and filling
 * distance, name, phone, rating, a composed address and a star image. Tapping a row passes the
 * whole bean to a scrolling detail screen as a Serializable extra; tapping the phone text opens
 * the dialer.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CompanyBean;
import com.rennovia.plainclothesnet.ui.activity.ScrollingActivity;
import com.rennovia.plainclothesnet.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class ZhuangXiuComAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<CompanyBean> items = null;


    public ZhuangXiuComAdapter(Context mContext, ArrayList<CompanyBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.base.ViewHolder viewHolder = com.base.ViewHolder.create(mContext, R.layout.item_list_zhuangxu_com, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        com.base.ViewHolder viewHolder = (com.base.ViewHolder) holder;

        viewHolder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ScrollingActivity.class);
                // The bean travels as a Serializable extra, so the cast throws ClassCastException
                // on tap if the bean does not implement Serializable.
                intent.putExtra("CompanyBean", (Serializable) items.get(position));
                mContext.startActivity(intent);
            }
        });
        ImageView ivImg = (ImageView) viewHolder.getView(R.id.img_site);
        TextView tv_distance = (TextView) viewHolder.getView(R.id.tv_distance);
        TextView tv_place_name = (TextView) viewHolder.getView(R.id.tv_place_name);
        TextView tv_phone = (TextView) viewHolder.getView(R.id.tv_phone);
        TextView tv_address = (TextView) viewHolder.getView(R.id.tv_address);
        TextView tv_rate = (TextView) viewHolder.getView(R.id.tv_rate);
        ImageView star = (ImageView) viewHolder.getView(R.id.star);

        final CompanyBean bean = items.get(position);
        // The logo path is appended to the fixed server prefix, with the default list image shown
        // while loading and on failure.
        Glide.with(mContext).load("http://203.0.113.1:8081" + bean.getLogo())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(ivImg);


        tv_distance.setText(bean.getDistance() + "km");
        tv_place_name.setText(bean.getName());
        tv_phone.setText("电话:" + bean.getTel());
        // The rate is printed as is, followed by the fixed "好评率" suffix; e.g. "98%" prints
        // "98%好评率", and no percent sign is added here.
        tv_rate.setText(bean.getRate() + "好评率");
        // The province is left out when it equals the city, so province "A" and city "A" give
        // "地址:A" plus district and street, while differing values give province, city, district
        // and street in that order. getCity must be non-null, since equals is called on it.
        if(!bean.getCity().equals(bean.getProvince())){
            tv_address.setText("地址:" + bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddress());

        }else{
            tv_address.setText("地址:"  + bean.getCity() + bean.getDistrict() + bean.getAddress());

        }
        // Only the strings "0" to "5" pick a star drawable. Any other value, null or empty, leaves
        // the star without a background.
        star.setBackgroundResource(0);
        if (!Utils.isEmpty(bean.getStar())) {
            if (bean.getStar().equals("0")) {
                star.setBackgroundResource(R.drawable.icon_star_null);
            }
            if (bean.getStar().equals("1")) {
                star.setBackgroundResource(R.drawable.icon_star_one);
            }
            if (bean.getStar().equals("2")) {
                star.setBackgroundResource(R.drawable.icon_star_two);
            }
            if (bean.getStar().equals("3")) {
                star.setBackgroundResource(R.drawable.icon_star_three);
            }
            if (bean.getStar().equals("4")) {
                star.setBackgroundResource(R.drawable.icon_star_four);
            }
            if (bean.getStar().equals("5")) {
                star.setBackgroundResource(R.drawable.icon_star_five);
            }
        }
        // The dialer opens with getTel from the bean captured for this bind; ACTION_DIAL needs no
        // call permission.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getTel()));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count tracks the live list, so callers must notify the adapter after changing it.
        return items.size();
    }
}
