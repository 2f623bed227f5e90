/*
 * Shows every LearnBean_1 in a RecyclerView using rows from item_learn, each with an image, a
 * title and a read count, and reports row clicks to an optional listener. onCreateViewHolder gives
 * each new ViewHolder the listener currently set, and the holder's click handler forwards the
 * clicked view and the adapter position. onBindViewHolder fills the texts and loads the image with
 * Glide. Unlike the Learn1, Learn2 and Learn3 adapters, this one applies no row cap.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.LearnBean_1;

import java.util.ArrayList;

public class LearnMoreAdapter extends RecyclerView.Adapter<LearnMoreAdapter.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    private Context mContext;
    private ArrayList<LearnBean_1> items = null;
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView ivImg;
        public TextView tv_name;
        public TextView tv_read;
        /**
         * Copied in at construction, so a listener set after a holder exists does not reach that
         * holder; set it before the list is first laid out.
         */
        private MyItemClickListener mListener;
        public ViewHolder(View v, MyItemClickListener listener) {
            super(v);
            ivImg = (ImageView) v.findViewById(R.id.img_film);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_read = (TextView) v.findViewById(R.id.tv_read);
            mListener = listener;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, clicks do nothing.
                    if (mListener != null) {
                        mListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
    public LearnMoreAdapter(Context mContext, ArrayList<LearnBean_1> beans) {
        this.mContext = mContext;
        this.items = beans;


    }

    /**
     * Item 点击回调
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }
    @Override
    public LearnMoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learn, parent, false);
        LearnMoreAdapter.ViewHolder vh = new LearnMoreAdapter.ViewHolder(view,mItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(LearnMoreAdapter.ViewHolder holder, int position) {
        // No resizing happens here, so the image keeps the size given by item_learn.
        LearnBean_1 bean = items.get(position);
        holder.tv_name.setText(bean.getTitle());
        // The read count is appended to a fixed label prefix, so a null count shows as the text
        // null.
        holder.tv_read.setText("阅读量:"+bean.getRead());
        Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getImgs()).asBitmap().into(holder.ivImg);
    }

    @Override
    public int getItemCount() {return items.size();}
}
