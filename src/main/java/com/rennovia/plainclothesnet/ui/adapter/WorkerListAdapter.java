/*
 * Binds designer beans to rows built by a shared ViewHolder helper, filling avatar, distance,
 * name, experience, charge, specialty, phone and a star image. Tapping the row opens a detail
 * screen with the bean's id, name and a type of "3"; tapping the phone text opens the dialer with
 * the mobile number.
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
import com.rennovia.plainclothesnet.bean.DesignBean;
import com.rennovia.plainclothesnet.ui.activity.DesignerDetailActivity;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;

public class WorkerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<DesignBean> items = null;

    public WorkerListAdapter(Context context, ArrayList<DesignBean> list) {
        mContext = context;
        items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.base.ViewHolder viewHolder = com.base.ViewHolder.create(mContext, R.layout.item_list_designer, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns the helper type.
        com.base.ViewHolder viewHolder = (com.base.ViewHolder) holder;

        // The row listener is replaced on every bind, and it reads the bean at the position
        // captured then, so the list must still match that position when the row is tapped.
        viewHolder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DesignerDetailActivity.class);
                intent.putExtra("id", items.get(position).getCuid());
                intent.putExtra("type", "3");
                intent.putExtra("name", items.get(position).getName());
                mContext.startActivity(intent);
            }
        });
        CircleImageView ivImg = (CircleImageView) viewHolder.getView(R.id.img_site);
        TextView tv_distance = (TextView) viewHolder.getView(R.id.tv_distance);
        TextView tv_place_name = (TextView) viewHolder.getView(R.id.tv_place_name);
        TextView tv_jy = (TextView) viewHolder.getView(R.id.tv_jy);
        TextView tv_jg = (TextView) viewHolder.getView(R.id.tv_charge);
        TextView tv_fg = (TextView) viewHolder.getView(R.id.tv_fg);
        ImageView star = (ImageView) viewHolder.getView(R.id.star);
        TextView tv_phone = (TextView) viewHolder.getView(R.id.tv_phone);

        final DesignBean bean = items.get(position);
        // The photo path is appended to a fixed server prefix; the default list image shows while
        // loading and again if the load fails.
        Glide.with(mContext).load("http://203.0.113.1:8081" + bean.getPhoto())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(ivImg);


        // Distance is printed as given with a "km" suffix, e.g. 2.5 becomes "2.5km"; a null value
        // prints "nullkm".
        tv_distance.setText(bean.getDistance() + "km");
        tv_place_name.setText(bean.getName());
        // Each label is a fixed prefix with the value appended as is, so a null field shows as
        // "null".
        tv_jy.setText("经        验："+bean.getExperience());
        tv_jg.setText("施工收费："+bean.getPrice());
        tv_fg.setText("擅长项目："+bean.getBegood());
        tv_phone.setText("电        话："+bean.getMobile());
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
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission; the number comes from the final bean captured for this bind.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list's current size, so the list must be non-null from construction on, and
        // any change to it must be followed by a notify call.
        return items.size();
    }
}
