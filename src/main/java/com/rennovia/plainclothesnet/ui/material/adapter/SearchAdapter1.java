/*
 * Shows goods in cells from the item_th layout with name, price, old price and image, like
 * SearchAdapter but without resizing the image. Only the tv_q text view is given a click listener,
 * and it opens the detail screen with the goods id.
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
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.GoodsBean;
import com.rennovia.plainclothesnet.ui.activity.CommodityDetailActivity;

import java.util.ArrayList;

public class SearchAdapter1 extends RecyclerView.Adapter<SearchAdapter1.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView img_item;
        public TextView tv_price;
        /**
         * Present only in this holder; it is the one view wired to a click in onBindViewHolder.
         */
        public TextView tv_q;
        public TextView tv_pr_price;
        public LinearLayout view;


        public ViewHolder(View itemView) {
            super(itemView);

            mTextView = (TextView) itemView.findViewById(R.id.text);
            img_item = (ImageView) itemView.findViewById(R.id.img_item);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_pr_price = (TextView) itemView.findViewById(R.id.tv_primary_price);
            view = (LinearLayout) itemView.findViewById(R.id.view);
            tv_q =(TextView) itemView.findViewById(R.id.tv_q );

        }
    }

    private Context mContext;
    /**
     * The caller's list itself, indexed directly by position, so it must not be null.
     */
    private ArrayList<GoodsBean> items = null;

    public SearchAdapter1(Context context, ArrayList<GoodsBean> mList) {
        mContext = context;
        items = mList;

    }

    @Override
    public SearchAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_th, parent, false);
        SearchAdapter1.ViewHolder vh = new SearchAdapter1.ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final SearchAdapter1.ViewHolder holder, int position) {
        final GoodsBean bean = items.get(position);

        holder.mTextView.setText(bean.getName());
        // Prices get a yuan sign prefix and are shown as the bean returns them, with no
        // formatting.
        holder.tv_price.setText("￥" + bean.getPrice());
        holder.tv_pr_price.setText("￥" + bean.getOldPrice());

        // The bean's image path is appended to the fixed server address, and Glide loads it as a
        // bitmap at the image view's own layout size.
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + bean.getImgs())
                .asBitmap()
                .into(holder.img_item);

        // Set on every bind so a recycled cell opens the goods of its current position. Taps
        // elsewhere in the cell do nothing here.
        holder.tv_q.setOnClickListener(new View.OnClickListener() {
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
        // The count follows the shared list, so it changes whenever the caller edits that list.
        return items.size();
    }


}
