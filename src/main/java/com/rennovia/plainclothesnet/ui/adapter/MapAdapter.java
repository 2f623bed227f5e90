/*
 * Shows InspirationBean items as item_map rows, each with a name and the first image from the
 * item's comma-separated image list. Every holder receives the adapter's click listener when it is
 * created and passes the clicked view and position to it. Set the listener with
 * setItemClickListener before the RecyclerView creates rows, because existing holders keep the
 * listener they were given.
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
import com.rennovia.plainclothesnet.bean.InspirationBean;

import java.util.ArrayList;

/**
 * 地图适配器
 */
public class MapAdapter extends RecyclerView.Adapter<MapAdapter.ViewHolder> {

    private MyItemClickListener mItemClickListener;

    private Context mContext;
    /**
     * Held by reference, so the caller's later changes show up only after the RecyclerView is
     * notified.
     */
    private ArrayList<InspirationBean> items = null;

    public MapAdapter(Context context, ArrayList<InspirationBean> datas) {
        mContext = context;
        items = datas;
    }

    //监听
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView img_item;
        /**
         * Set once in the constructor from the listener the adapter held at that moment.
         */
        private MyItemClickListener mListener;

        public ViewHolder(View view, MyItemClickListener listener) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.tv_name);
            img_item = (ImageView) view.findViewById(R.id.img_item);
            mListener = listener;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //此处链接adapter的监听器，实现点击
                    if (mListener != null) {
                        // The position is taken at click time, so it matches whatever item this
                        // recycled holder currently shows.
                        mListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
    // 创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_map, viewGroup, false);
        ViewHolder vh = new ViewHolder(view, mItemClickListener);
        return vh;
    }

    //    绑定数据
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.mTextView.setText(items.get(position).getName());
        // 只显示逗号分隔的图片列表中的第一张
        String[] sourceStrArray = items.get(position).getImg().split(",");
        // "a.jpg,b.jpg" splits into two parts and only "a.jpg" is loaded. A value with no comma
        // comes back whole as part 0.
        Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[0]).asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu).into(viewHolder.img_item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

}
