/*
 * Fills a list of designer cards from DesignBean entries, using a generic ViewHolder whose views
 * are looked up by id. Each bind loads the avatar with a fallback image and writes the distance,
 * name, experience, specialty and phone. It also sets a star drawable and wires two taps: the card
 * opens DesignerDetailActivity for that entry, and the phone line opens the dialer.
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

public class WXGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<DesignBean> items = null;

    private Context mContext;

    public WXGAdapter(Context mContext, ArrayList<DesignBean> beans) {
        this.mContext = mContext;
        items = beans;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the designer card layout.
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_list_designer, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The extras carry the entry's cuid as "id", the fixed type "5" and the entry's name. The
        // entry is read at the position captured when the row was bound.
        viewHolder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, DesignerDetailActivity.class);
                intent.putExtra("id",items.get(position).getCuid());
                intent.putExtra("type","5");
                intent.putExtra("name",items.get(position).getName());
                mContext.startActivity(intent);
            }
        });
        CircleImageView ivImg = viewHolder.getView(R.id.img_site);
        TextView tv_distance = viewHolder.getView(R.id.tv_distance);
        TextView tv_place_name = viewHolder.getView(R.id.tv_place_name);
        TextView tv_jy = viewHolder.getView(R.id.tv_jy);
        TextView tv_jg = viewHolder.getView(R.id.tv_charge);
        TextView tv_fg = viewHolder.getView(R.id.tv_fg);
        ImageView star = viewHolder.getView(R.id.star);
        TextView tv_phone = viewHolder.getView(R.id.tv_phone);
        final DesignBean bean = items.get(position);
        // One default drawable serves as the placeholder while loading and as the fallback when a
        // load fails.
        Glide.with(mContext).load("http://203.0.113.10:8081" + bean.getPhoto()).asBitmap().placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(ivImg);

        // The distance is shown as received, with a "km" suffix: "1.2" becomes "1.2km".
        tv_distance.setText(bean.getDistance()+"km");
        tv_place_name.setText(bean.getName());
        tv_jy.setText("经        验：" + bean.getExperience());
        tv_jg.setText("维修收费：" + bean.getPrice());
        // The charge text is still written, but its line is hidden.
        tv_jg.setVisibility(View.GONE);
        tv_fg.setText("擅        长：" + bean.getBegood());
        tv_phone.setText("电        话：" + bean.getMobile());
        // Star values "0" to "5" select a matching drawable. An empty value, or any other value,
        // shows no star image.
        star.setBackgroundResource(0);
        // The reset to 0 just above is needed because holders are reused. Without it, a row with
        // an empty or unknown star value would keep the previous row's stars.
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
        // ACTION_DIAL only puts the number into the dialer; the user still has to place the call.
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
        return items.size();
    }
}
