/*
 * Shows team members as cards with a round photo, a name, experience, a fee, a style or role line,
 * and one shared phone number. The type given to the constructor decides the layout variant for
 * every row. With "sg", the style line is hidden and a role line with a construction-fee label is
 * shown. With any other value, the design-fee and style lines are used. A tap on a card's view
 * area opens the designer detail screen for that member.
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
import com.rennovia.plainclothesnet.bean.TeamListBean;
import com.rennovia.plainclothesnet.ui.activity.DesignerDetailActivity;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;

public class TeamDesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<TeamListBean> items = null;
    private Context mContext;
    /**
     * A single number is passed in and shown on every row, not one per member.
     */
    private String mobile;
    /**
     * Must not be null, since onBindViewHolder calls equals on it; only the exact value "sg"
     * switches rows to the construction variant.
     */
    private String type;


    public TeamDesignAdapter(Context mContext, ArrayList<TeamListBean> items, String mobile, String type) {
        this.mContext = mContext;
        this.items = items;
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_list_designer, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CircleImageView ivImg = viewHolder.getView(R.id.img_site);
        TextView tv_distance = viewHolder.getView(R.id.tv_distance);
        TextView tv_place_name = viewHolder.getView(R.id.tv_place_name);
        TextView tv_jy = viewHolder.getView(R.id.tv_jy);
        TextView tv_jg = viewHolder.getView(R.id.tv_charge);
        TextView tv_fg = viewHolder.getView(R.id.tv_fg);
        TextView tv_role = viewHolder.getView(R.id.tv_role);
        // The distance view from the shared layout is always hidden in this list.
        tv_distance.setVisibility(View.GONE);
        TextView tv_phone = viewHolder.getView(R.id.tv_phone);
        final TeamListBean teamListBean = items.get(position);
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + teamListBean.getPhoto())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(ivImg);
        tv_place_name.setText(teamListBean.getName());
        // The click handler is set again on each bind and captures that bind's bean, so a recycled
        // card opens the member it currently shows.
        viewHolder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DesignerDetailActivity.class);
                // The detail screen gets the member's cuid under "id", its own type (not the
                // adapter's type) under "type", and its name.
                intent.putExtra("id", teamListBean.getCuid());
                intent.putExtra("type", teamListBean.getType());
                intent.putExtra("name", teamListBean.getName());
                mContext.startActivity(intent);
            }
        });
        tv_jy.setText("经        验：" + teamListBean.getExperience());
        tv_jg.setText("设计收费：" + teamListBean.getPrice());
        tv_fg.setText("擅长风格：" + teamListBean.getBegood());
        // Every row shows the same mobile value given to the constructor.
        tv_phone.setText("电        话：" + mobile);
        // Visibility only changes inside this branch, which is safe because type is fixed for the
        // adapter, so all rows follow the same branch; for other types the layout's own default
        // visibility of tv_fg and tv_role holds.
        if (type.equals("sg")) {
            tv_fg.setVisibility(View.GONE);
            tv_role.setVisibility(View.VISIBLE);
            tv_role.setText("岗位: " + teamListBean.getRole());
            // This replaces the design-fee text set above with a construction-fee label over the
            // same price.
            tv_jg.setText("施工收费：" + teamListBean.getPrice());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
