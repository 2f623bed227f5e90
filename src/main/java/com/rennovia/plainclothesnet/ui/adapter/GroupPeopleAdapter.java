/*
 * Feeds a RecyclerView with one avatar row per group member from the list passed in.
 * onCreateViewHolder inflates a row and gives it whatever click listener is set at that moment.
 * onBindViewHolder shows a fixed label on the first row only and loads the member's photo with
 * Glide. Holders keep their own copy of the listener reference, so setItemClickListener must be
 * called before the RecyclerView creates its first rows for those rows' clicks to be reported.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.GroupUserListBean;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;

public class GroupPeopleAdapter extends RecyclerView.Adapter<GroupPeopleAdapter.ViewHolder> {

    private MyItemClickListener mItemClickListener;
    /**
     * The constructor stores the caller's list by reference, so changes made by either side appear
     * here after a notify call. A null list makes getItemCount throw.
     */
    public ArrayList<GroupUserListBean> datas = null;
    private Context mContext;

    public GroupPeopleAdapter(Context context, ArrayList<GroupUserListBean> datas) {
        this.datas = datas;
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView iv_photo;
        public TextView tv_job;
        private MyItemClickListener mListener;

        public ViewHolder(View v, MyItemClickListener listener) {
            super(v);
            iv_photo = (CircleImageView) v.findViewById(R.id.img_site);
            tv_job = (TextView) v.findViewById(R.id.tv_job);

            mListener = listener;
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is null when none was set before this holder was built, and in
                    // that case clicks are ignored.
                    if (mListener != null) {
                        mListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_people, parent, false);
        ViewHolder vh = new ViewHolder(v, mItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only position 0 gets the label. Every other position sets it to GONE, so a recycled
        // holder that was last bound at position 0 does not keep showing it.
        if (position == 0) {
            holder.tv_job.setText("团长");
            holder.tv_job.setVisibility(View.VISIBLE);
        } else {
            holder.tv_job.setVisibility(View.GONE);
        }
        // The photo path is appended straight after the fixed server base. The same default
        // drawable is shown while loading and again if the load fails.
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + datas.get(position).getPhoto())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(holder.iv_photo);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
