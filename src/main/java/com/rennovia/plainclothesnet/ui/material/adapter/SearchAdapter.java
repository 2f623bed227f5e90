/*
 * Shows a list of goods in RecyclerView cells. Each cell has a square image sized to half the
 * display width, the name, the current and old price, and a tap target that opens the detail
 * screen. The adapter keeps the caller's list itself rather than a copy, so the caller's later
 * changes appear after a RecyclerView notify call.
 */
package com.rennovia.plainclothesnet.ui.material.adapter;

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
import com.github.cytetec.library.utils.DensityUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.GoodsBean;
import com.rennovia.plainclothesnet.ui.activity.CommodityDetailActivity;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView img_item;
        public TextView tv_price;
        public TextView tv_pr_price;
        public LinearLayout view;


        public ViewHolder(View itemView) {
            super(itemView);

            mTextView = (TextView) itemView.findViewById(R.id.text);
            img_item = (ImageView) itemView.findViewById(R.id.img_item);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_pr_price = (TextView) itemView.findViewById(R.id.tv_primary_price);
            view = (LinearLayout) itemView.findViewById(R.id.view);

        }
    }

    private Context mContext;
    /**
     * The caller's list, indexed directly by position in onBindViewHolder and sized in
     * getItemCount, so it must not be null.
     */
    private ArrayList<GoodsBean> items = null;

    public SearchAdapter(Context context, ArrayList<GoodsBean> mList) {
        mContext = context;
        items = mList;

    }

    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_search_treasure_item, parent, false);
        SearchAdapter.ViewHolder vh = new SearchAdapter.ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final SearchAdapter.ViewHolder holder, int position) {
        final GoodsBean bean = items.get(position);
        // square image, half of the screen width minus the spacing
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.img_item.getLayoutParams();
        // Worked example: on a 1080 px wide display where 10 dp converts to 30 px, the width is
        // (1080 - 30) / 2 = 525 px. Integer division drops any half pixel.
        lp.width = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dip2px(mContext, 10)) / 2;
        lp.height = lp.width;
        // Setting the params again makes the view lay itself out with the new square size.
        holder.img_item.setLayoutParams(lp);

        holder.mTextView.setText(bean.getName());
        // Prices get a yuan sign prefix and are shown in whatever string form the bean's getters
        // give, with no number formatting.
        holder.tv_price.setText("￥" + bean.getPrice());
        holder.tv_pr_price.setText("￥" + bean.getOldPrice());

        // The bean's image path is joined straight onto the fixed server address, and Glide
        // decodes it as a bitmap into the cell's image.
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + bean.getImgs())
                .asBitmap()
                .into(holder.img_item);

        // The listener is replaced on every bind, so a recycled cell opens the goods it shows now,
        // not the goods it first showed. The id travels as the goods_id extra.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, CommodityDetailActivity.class);
                intent.putExtra("goods_id",bean.getId());
                mContext.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        // Reads the size from the shared list on each call, so the count follows whatever the
        // caller has put in it.
        return items.size();
    }


}
