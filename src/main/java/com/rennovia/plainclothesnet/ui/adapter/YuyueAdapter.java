/*
 * Binds booking beans to rows built by a shared ViewHolder helper, showing a photo, name,
 * experience, cleaning charge and phone, and hides the layout's specialty line. Tapping a row
 * opens the booking detail screen with that bean's id as its only extra.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.YuyueBean;
import com.rennovia.plainclothesnet.ui.activity.YuYueDetail;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;

public class YuyueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<YuyueBean> items = null;

    public YuyueAdapter(Context mContext, ArrayList<YuyueBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.base.ViewHolder viewHolder = com.base.ViewHolder.create(mContext, R.layout.item_yuyue, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        com.base.ViewHolder viewHolder = (com.base.ViewHolder) holder;

        // The click handler is replaced on each bind and reads the bean at the position captured
        // then, so the list must still match that position when the row is tapped.
        viewHolder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, YuYueDetail.class);
                intent.putExtra("id", items.get(position).getId());
                mContext.startActivity(intent);

            }
        });
        CircleImageView ivImg = (CircleImageView) viewHolder.getView(R.id.img_site);
        TextView tv_place_name = (TextView) viewHolder.getView(R.id.tv_place_name);
        TextView tv_jy = (TextView) viewHolder.getView(R.id.tv_jy);
        TextView tv_jg = (TextView) viewHolder.getView(R.id.tv_charge);
        TextView tv_fg = (TextView) viewHolder.getView(R.id.tv_fg);
        TextView tv_phone = (TextView) viewHolder.getView(R.id.tv_phone);

        YuyueBean bean = items.get(position);
        // The photo path is appended to the fixed server prefix, with the default list image as
        // placeholder and as error drawable.
        Glide.with(mContext).load("http://203.0.113.1:8081" + bean.getPhoto())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(ivImg);


        tv_place_name.setText(bean.getCname());
        tv_jy.setText("经        验："+bean.getExperience());
        tv_jg.setText("保洁收费："+bean.getPrice());
        // Set to GONE on every bind and never back to VISIBLE, so rows from this adapter never
        // show the specialty line.
        tv_fg.setVisibility(View.GONE);
        // Unlike the designer list, the phone text here has no click handler, and the number comes
        // from getTel.
        tv_phone.setText("电        话："+bean.getTel());



    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
