/*
 * Binds a list of NewGoodsBean items into RecyclerView cells inflated from item_tuijian, each with
 * an image, a name and a price. onCreateViewHolder passes the click listener currently set to each
 * new ViewHolder, which forwards row clicks with the adapter position. onBindViewHolder resizes
 * the image to a square of half the screen width less a margin, then loads it with Glide. The
 * constructor's list is kept by reference, not copied, so changes the caller makes show after a
 * notify call.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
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
import com.rennovia.plainclothesnet.bean.NewGoodsBean;

import java.util.ArrayList;

public class IntroduceAdapter extends RecyclerView.Adapter<IntroduceAdapter.ViewHolder> {
    private ArrayList<NewGoodsBean> items = null;
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView img_item;
        public TextView mTextView;
        public TextView primary_price;
        public LinearLayout ll_view;
        /**
         * Captured when the holder is built, so setItemClickListener must be called before holders
         * are created for clicks to reach it; holders made earlier keep the listener they got.
         */
        private MyItemClickListener mListener;
        public ViewHolder(View v, MyItemClickListener listener) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.text);
            img_item = (ImageView) v.findViewById(R.id.img_item);
            primary_price = (TextView) v.findViewById(R.id.tv_price);
            ll_view = (LinearLayout) v.findViewById(R.id.ll_view);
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

    /**
     * Item 点击回调
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public IntroduceAdapter(Context context, ArrayList<NewGoodsBean> guessList) {
        this.mContext = context;
        items = guessList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuijian, parent, false);
        ViewHolder vh = new ViewHolder(view,mItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.img_item.getLayoutParams();
        // Example: with a display width of 1080 px and dip2px returning 30 for 10 dp, margin is
        // 1050 and each side of the image becomes 525 px.
        int margin = DensityUtils.getDisplayWidth(mContext) - DensityUtils.dip2px(mContext, 10);
        int dpf = margin / 2;
        params.width = dpf;
        params.height = dpf;
        holder.img_item.setLayoutParams(params);
        NewGoodsBean bean = items.get(position);
        // The bean's image path is appended to a fixed server prefix, and the picture is decoded
        // as a bitmap into the resized view.
        Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getImgs()).asBitmap().into(holder.img_item);
        holder.mTextView.setText(bean.getName());
        holder.primary_price.setText("￥"+bean.getPrice());
    }

    @Override
    public int getItemCount() {return items.size();}
}
