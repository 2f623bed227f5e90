/*
 * Shows inspiration beans as rows with a name and the first image from the bean's comma-separated
 * image field, loaded through Glide with a placeholder. The click handler is attached when a
 * holder is created. That handler uses the listener held by the adapter at creation time, so a
 * listener must be registered before the list first lays out. A row click reports the holder's
 * current position.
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

public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.ViewHolder> {

    private MyItemClickListener mItemClickListener;
    private Context mContext;
    private ArrayList<InspirationBean> mList;

    public SpecialAdapter(Context context, ArrayList<InspirationBean> list) {
        this.mContext = context;
        this.mList = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_special, viewGroup, false);
        // The holder keeps the listener it is given here, so a later setItemClickListener does not
        // reach holders that already exist.
        ViewHolder holder = new ViewHolder(view, mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.text.setText(mList.get(i).getName());
        // Only the first entry is loaded, so "a.jpg,b.jpg" shows a.jpg; getImg must not be null.
        String[] sourceStrArray = mList.get(i).getImg().split(",");
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + sourceStrArray[0])
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(viewHolder.img_item);
    }

    @Override
    public int getItemCount() {
        // mList must not be null, since it is read without a check.
        return mList.size();
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_item;
        public TextView text;
        private MyItemClickListener mListener;

        /**
         * 在Item中的组件实例
         */
        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            this.mListener = listener;
            // The handler reads the holder's position when clicked, and the null check covers
            // holders made before a listener was set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(view, getPosition());
                    }
                }
            });
            img_item = itemView.findViewById(R.id.img_item);
            text = itemView.findViewById(R.id.text);

        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
