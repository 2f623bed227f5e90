/*
 * Binds a list of video entries to cards. Each card shows a title, a trade label, the lecturer,
 * the length, the click count, and a cover loaded from the server prefix plus the entry's image
 * path. Taps go through MyItemClickListener: onCreateViewHolder hands each new ViewHolder the
 * listener set at that moment, and the holder reports the tapped view and its position.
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
import com.rennovia.plainclothesnet.bean.VideoBean;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    private ArrayList<VideoBean> items = null;

    private Context mContext;


    public VideoListAdapter(Context mContext, ArrayList<VideoBean> beans) {
        this.mContext = mContext;
        items = beans;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_list, viewGroup, false);
        // Each holder keeps the listener it was given here. So setItemClickListener has to run
        // before the list creates its holders; holders made earlier keep the earlier value, which
        // may be null.
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoBean bean = items.get(position);
        holder.tv_name.setText(bean.getTitle());
        // Type codes "1" to "6" each pick one trade label. Any other code leaves the label empty.
        holder.tv_type.setText("");
        if (bean.getType().equals("1")) {
            holder.tv_type.setText("拆改");
        }
        if (bean.getType().equals("2")) {
            holder.tv_type.setText("水电");
        }
        if (bean.getType().equals("3")) {
            holder.tv_type.setText("防水");
        }
        if (bean.getType().equals("4")) {
            holder.tv_type.setText("泥瓦");
        }
        if (bean.getType().equals("5")) {
            holder.tv_type.setText("木工");
        }
        if (bean.getType().equals("6")) {
            holder.tv_type.setText("油漆");
        }
        holder.tv_read.setText("讲师:" + bean.getExpertName());
        holder.tv_time.setText(bean.getMin());
        holder.read1.setText("点击量:" + bean.getClickNo());

        // The cover path is appended to the fixed server prefix, and Glide decodes it as a still
        // bitmap.
        Glide.with(mContext).load("http://203.0.113.10:8081"+bean.getImg()).asBitmap().into(holder.ivImg);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    private MyItemClickListener mItemClickListener;

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time;
        public TextView tv_type, tv_read;
        public ImageView ivImg;
        public TextView tv_name;
        private final TextView read1;
        /**
         * Stays null when no listener was set before this holder was created, and taps are then
         * ignored.
         */
        private MyItemClickListener mListener;

        public ViewHolder(View view, MyItemClickListener myItemClickListener) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            ivImg = (ImageView) view.findViewById(R.id.img_film);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_read = (TextView) view.findViewById(R.id.tv_read);
            read1 = (TextView) view.findViewById(R.id.tv_read1);
            this.mListener = myItemClickListener;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // getPosition reads the position at tap time, not at creation, so a
                        // recycled holder reports the row it currently shows.
                        mListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }
}
