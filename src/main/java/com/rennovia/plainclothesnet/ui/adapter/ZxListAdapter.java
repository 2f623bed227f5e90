/*
 * Lists learning items as a title, a content line and an image loaded with Glide from a fixed
 * server prefix plus the bean's image path. Each view holder sets up its own click handling when
 * it is created and forwards taps, with the position, to the listener it was handed then.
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

public class ZxListAdapter extends RecyclerView.Adapter<ZxListAdapter.ViewHolder> {

    private ArrayList<LearnBean_1> items = null;
    private Context mContext;

    public ZxListAdapter(Context context, ArrayList<LearnBean_1> list) {
        mContext = context;
        items = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_learn_jc, viewGroup, false);
        // The current listener is handed to each new holder, so setItemClickListener must be
        // called before holders are created; holders made earlier keep the listener they got,
        // which may be null.
        return new ViewHolder(view, mItemClickListener);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LearnBean_1 bean = items.get(position);

        holder.mText.setText(bean.getTitle());
        holder.tv_read.setText(bean.getContent());
        Glide.with(mContext).load("http://203.0.113.1:8081" + bean.getImgs())
                .asBitmap()
                .into(holder.img_item);

    }

    @Override
    public int getItemCount() {
        // The count follows the live list, which must be non-null.
        return items.size();
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }

    private MyItemClickListener mItemClickListener;

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mText;
        public ImageView img_item;
        public TextView tv_read;
        /**
         * Fixed at construction; the null check on tap makes rows created before a listener was
         * set ignore taps.
         */
        private MyItemClickListener mListener;

        public ViewHolder(View v, MyItemClickListener listener) {
            super(v);
            mText = (TextView) v.findViewById(R.id.tv_name);
            img_item = v.findViewById(R.id.img_film);
            tv_read = v.findViewById(R.id.tv_read);
            mListener = listener;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, getPosition());
                    }
                }
            });
        }

    }
}
