/*
 * Lists point-cost activities as cards showing the cost, name, sign-up count, an image and a
 * status badge. Tapping a card opens EnterpriseDetail with the activity's id. The list is kept by
 * reference and this adapter never changes it.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.InteralBean;
import com.rennovia.plainclothesnet.ui.activity.EnterpriseDetail;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;

public class AdapterIntegral extends RecyclerView.Adapter<AdapterIntegral.ViewHolder> {

    private Context mContext;

    private ArrayList<InteralBean> items = null;

    public AdapterIntegral(Context context, ArrayList<InteralBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final InteralBean bean = items.get(position);
        // Cost and sign-up count are shown with fixed text suffixes, points and people signed up.
        holder.tv_jf.setText(bean.getCost() + "积分");
        holder.tv_name.setText(bean.getName());
        holder.tv_num.setText(bean.getNowPeople() + "人已报名");
        // The image path is appended to a fixed host, with no placeholder or error drawable set.
        Glide.with(mContext).load("http://203.0.113.1:8081" + bean.getImg()).asBitmap().into(holder.img_item);
        // Status "0" shows the open badge on deep sky blue, and any other non-empty value shows
        // ended on gray. An empty status leaves the badge text and colour as the row was last
        // bound.
        if (!Utils.isEmpty(bean.getStatus())) {
            if (bean.getStatus().equals("0")) {
                holder.tv_status.setText("报名中");
                holder.tv_status.setBackgroundResource(R.color.deepskyblue);
            } else {
                holder.tv_status.setText("已结束");
                holder.tv_status.setBackgroundResource(R.color.gray);
            }
        }
        holder.ll_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The activity id travels to the detail screen as the extra "id".
                intent.putExtra("id", bean.getId());
                intent.setClass(mContext, EnterpriseDetail.class);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the card's views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_jf;

        TextView tv_name;

        ImageView img_item;

        TextView tv_num;

        TextView tv_status;

        LinearLayout ll_active;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_jf = (TextView) itemView.findViewById(R.id.tv_jf);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            img_item = (ImageView) itemView.findViewById(R.id.img_item);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            ll_active = (LinearLayout) itemView.findViewById(R.id.ll_active);
        }
    }
}
