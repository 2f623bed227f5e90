/*
 * Renders a points history in which each row shows a note, a timestamp cut to minutes and a signed
 * cost coloured by direction. The list is only read.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.IntegralList;

import java.util.ArrayList;

public class AdapterList extends RecyclerView.Adapter<AdapterList.ViewHolder> {

    private Context mContext;

    private ArrayList<IntegralList> items = null;

    public AdapterList(Context context, ArrayList<IntegralList> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final IntegralList bean = items.get(position);
        holder.tv_name.setText(bean.getNote());
        // Keeps the first 16 characters, which for a timestamp in yyyy-MM-dd HH:mm:ss form drops
        // the seconds. A string shorter than 16 characters makes substring throw.
        holder.tv_time.setText(bean.getCreateTime().substring(0,16));
        // Type "1" is a gain, shown as +cost in green. Any other type is a spend, shown as -cost
        // in red.
        if (bean.getType().equals("1")){
            holder.tv_jf.setText("+" + bean.getCost());
            holder.tv_jf.setTextColor(mContext.getResources().getColor(R.color.green));
        }else {
            holder.tv_jf.setText("-" + bean.getCost());
            holder.tv_jf.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_jf;

        TextView tv_name;

        TextView tv_time;


        LinearLayout ll_active;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_jf = (TextView) itemView.findViewById(R.id.tv_jf);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }
}
