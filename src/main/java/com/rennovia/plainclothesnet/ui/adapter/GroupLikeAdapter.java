/*
 * Shows recommended group-buy goods as rows with a cover image, the goods name and the team price.
 * Each ViewHolder stores the MyItemClickListener current when it is created and reports taps with
 * the row's position, so the listener must be set before rows are built.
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
import com.rennovia.plainclothesnet.bean.GroupBuyListBean;

import java.util.ArrayList;

public class GroupLikeAdapter extends RecyclerView.Adapter<GroupLikeAdapter.ViewHolder> {

    /**
     * Public and held by reference; callers can change it and then notify the adapter.
     */
    public ArrayList<GroupBuyListBean> datas = null;
    private Context mContext;

    public GroupLikeAdapter(Context mContext, ArrayList<GroupBuyListBean> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_photo;
        public TextView tv_name;
        public TextView tv_price;

        /**
         * Fixed for the life of the holder; a listener set later on the adapter is not seen here.
         */
        private MyItemClickListener mListener;


        public ViewHolder(View view, MyItemClickListener listener) {
            super(view);
            iv_photo = (ImageView) view.findViewById(R.id.iv_picture);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_price = (TextView) view.findViewById(R.id.tv_price);

            mListener = listener;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the holder's position at tap time.
                    if (mListener != null) {
                        mListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }


    /**
     * 自定义事件监听器，实现RecyclerView的点击事件监听
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int pos);//回调
    }

    private MyItemClickListener mItemClickListener;

    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_like, parent, false);
        // If no listener has been set yet, this row ignores taps for as long as the holder lives.
        ViewHolder vh = new ViewHolder(view, mItemClickListener);

        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Only the goods name and team price are shown here; the other bean fields are not used.
        viewHolder.tv_name.setText(datas.get(position).getGoodsName());
        viewHolder.tv_price.setText(datas.get(position).getTeamPrice());


        // The cover path is appended to a fixed server prefix, with the default thumbnail while
        // loading and when loading fails.
        Glide.with(mContext)
                .load("http://203.0.113.1:8081" + datas.get(position).getCoverImg())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(viewHolder.iv_photo);

    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list passed to the constructor must not be null.
        return datas.size();
    }



}
