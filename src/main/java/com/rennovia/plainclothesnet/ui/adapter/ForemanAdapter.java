/*
 * Binds a list of DesignBean records to rows of R.layout.item_list_foreman, each showing a photo,
 * name, experience, charge, phone number, distance and a star rating. onBindViewHolder reads the
 * bean at the bound position for every field and wires two taps: the row opens
 * DesignerDetailActivity with the bean's cuid and name plus type "2", and the phone text opens the
 * dialer. The adapter keeps the caller's list by reference, so getItemCount and every bind follow
 * whatever that list holds.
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

public class ForemanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list is stored by reference, not copied, so changes made to it show once the
     * owner notifies the adapter.
     */
    private ArrayList<DesignBean> items = null;

    private Context mContext;

    public ForemanAdapter(Context mContext, ArrayList<DesignBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout and viewType is ignored; views are later looked up by id
        // through the helper's getView.
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_list_foreman, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener captures the position of this bind, so a tap reads items at the index the
        // row had when it was bound; the "type" extra is always "2" for this adapter.
        viewHolder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, DesignerDetailActivity.class);
                i.putExtra("id", items.get(position).getCuid());
                i.putExtra("type", "2");
                i.putExtra("name", items.get(position).getName());
                mContext.startActivity(i);
            }
        });

        CircleImageView ivImg = (CircleImageView) viewHolder.getView(R.id.img_site);
        final TextView tv_distance = (TextView) viewHolder.getView(R.id.tv_distance);
        TextView tv_place_name = (TextView) viewHolder.getView(R.id.tv_place_name);
        TextView tv_jy = (TextView) viewHolder.getView(R.id.tv_jy);
        TextView tv_jg = (TextView) viewHolder.getView(R.id.tv_charge);
        ImageView star = (ImageView) viewHolder.getView(R.id.star);
        TextView tv_phone = (TextView) viewHolder.getView(R.id.tv_phone);


        final DesignBean bean = items.get(position);

        // The bean's photo path is appended to a fixed server prefix; the default list thumbnail
        // shows while loading and when loading fails.
        Glide.with(mContext)
                .load("http://203.0.113.1:8081" + bean.getPhoto())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(ivImg);

        // Distance is shown as-is with "km" appended, e.g. "3.5" becomes "3.5km"; no rounding or
        // unit conversion happens here.
        tv_distance.setText(items.get(position).getDistance() + "km");


        tv_place_name.setText(bean.getName());
        tv_jy.setText("经        验：" + bean.getExperience());
        tv_jg.setText("施工收费：" + bean.getPrice());
        tv_phone.setText("电        话：" + bean.getMobile());


        // Only the strings "0" to "5" pick a star drawable. An empty star or any other value leaves
        // the background cleared.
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


        // Tapping the phone text opens the dialer prefilled with a tel: URI built from the bean's
        // mobile; ACTION_DIAL only shows the number and does not place the call.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile()));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list passed to the constructor must not be null.
        return items.size();
    }


}
