/*
 * Shows a grid of inspiration beans as picture-only cells, each loading the first image named in
 * the bean's comma-separated image field. Every cell is sized from the screen width: half the
 * width wide and two thirds of the width tall, so each cell is taller than it is wide. A click
 * handler is attached once, when a holder is created. That handler reports the holder's current
 * position to the listener that was registered at creation time.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.DensityUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.InspirationBean;

import java.util.ArrayList;

public class SinglePictureAdapter extends RecyclerView.Adapter<SinglePictureAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<InspirationBean> items = null;
    private MyItemClickListener mItemClickListener;

    public SinglePictureAdapter(Context context, ArrayList<InspirationBean> list) {
        this.mContext = context;
        this.items = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_picture, viewGroup, false);
        // The listener is handed over at creation and kept by the holder, so setItemClickListener
        // must be called before the first holders are created; holders that already exist keep the
        // old value, which may be null.
        ViewHolder holder = new ViewHolder(view, mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // The cast requires the image's parent in item_single_picture to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.img_item.getLayoutParams();
        // Integer math on the display width, for example 1080 gives a height of 1080*2/3 = 720 and
        // a width of 1080/2 = 540.
        lp.height = DensityUtils.getDisplayWidth(mContext) * 2 / 3;
        lp.width = DensityUtils.getDisplayWidth(mContext) / 2;
        viewHolder.img_item.setLayoutParams(lp);
        // Split on commas and the first entry is used, so "a.jpg,b.jpg" loads only a.jpg, and a
        // value with no comma is used whole; getImg must not be null.
        String[] sourceStrArray = items.get(i).getImg().split(",");
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + sourceStrArray[0])
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(viewHolder.img_item);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, unlike the other list reads in this class.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_item;
        private MyItemClickListener mListener;

        //在Item中的组件实例
        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            this.img_item = itemView.findViewById(R.id.img_item);
            this.mListener = listener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check covers holders created before any listener was set.
                    if (mListener != null) {
                        mListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
