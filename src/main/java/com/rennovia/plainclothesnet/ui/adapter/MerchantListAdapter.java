/*
 * Binds CompanyBean merchants to item_list_zhuangxu_com rows. Each row shows a logo, a star-rating
 * image, the distance, the name, the phone number, a good-review rate and an address assembled
 * from its parts. Tapping the R.id.view area opens MerchantDetailActivity with the merchant's
 * buid. Tapping the phone text opens the dialer with the number filled in. Every listener is
 * attached again on each bind, so it works with the item at the position most recently bound to
 * that row.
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
import com.rennovia.plainclothesnet.ui.activity.MerchantDetailActivity;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;

/**
 * 商家列表适配器
 */

public class MerchantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Held by reference. getItemCount, onBindViewHolder and the row tap handler all read it, the
     * handler at the moment of the tap.
     */
    private ArrayList<CompanyBean> items = null;

    public MerchantListAdapter(Context mContext,ArrayList<CompanyBean> items){
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder =
                ViewHolder.create(mContext, R.layout.item_list_zhuangxu_com, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The merchant is looked up by the captured position when the tap happens, not when the
        // row is bound.
        viewHolder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("buid",items.get(position).getBuid());
                intent.setClass(mContext,MerchantDetailActivity.class);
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

        // Only "0" to "5" pick a star image. An empty or other value shows no star image.
        star.setBackgroundResource(0);
        // Each check runs on its own, but a string can equal at most one of these values, so at
        // most one image is applied after the reset.
        if (!Utils.isEmpty(bean.getStar())){
            if (bean.getStar().equals("0")){
                star.setBackgroundResource(R.drawable.icon_star_null);
            }
            if (bean.getStar().equals("1")){
                star.setBackgroundResource(R.drawable.icon_star_one);
            }
            if (bean.getStar().equals("2")){
                star.setBackgroundResource(R.drawable.icon_star_two);

            }
            if (bean.getStar().equals("3")){
                star.setBackgroundResource(R.drawable.icon_star_three);

            }
            if (bean.getStar().equals("4")){
                star.setBackgroundResource(R.drawable.icon_star_four);

            }
            if (bean.getStar().equals("5")){
                star.setBackgroundResource(R.drawable.icon_star_five);

            }
        }
        // The logo path is appended to the fixed server prefix. A failed load falls back to the
        // same default picture used while loading.
        Glide.with(mContext).load("http://203.0.113.10:8081"+bean.getLogo()).
                asBitmap().placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu).into(ivImg);
        tv_distance.setText(bean.getDistance()+"km");
        tv_place_name.setText(bean.getName());
        tv_phone.setText("电话:"+bean.getTel());
        // The rate text comes first and the label follows with no separator in between.
        tv_rate.setText(bean.getRate()+"好评率");
        // 直辖市的省与市相同，不重复显示
        if (!bean.getCity().equals(bean.getProvince())) {
            // Province A, city B, district C and address D give "地址:ABCD". When the province and
            // city are both B, the result is "地址:BCD".
            tv_address.setText("地址:" + bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddress());
        }else {
            tv_address.setText("地址:" + bean.getCity() + bean.getDistrict() + bean.getAddress());
        }

        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // It reads the bean captured at bind time.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bean.getTel()));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
