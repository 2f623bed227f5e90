/*
 * Shows points-priced goods in a RecyclerView grid and opens the detail screen on tap.
 * onCreateViewHolder inflates one item layout per holder, and onBindViewHolder sizes the image as
 * a square, loads it, fills the title and point price, and attaches a click handler that passes
 * the goods id and point price as intent extras.
 */
package com.rennovia.plainclothesnet.ui.adapter;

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
import com.github.cytetec.library.utils.DensityUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.PointGoodsBean;
import com.rennovia.plainclothesnet.ui.activity.CommodityDetailActivity;

import java.util.ArrayList;

public class PointsExchangeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference from the constructor; it must be non-null before getItemCount is called.
     */
    private ArrayList<PointGoodsBean> items = null;

    public PointsExchangeAdapter(Context context, ArrayList<PointGoodsBean> list) {
        this.mContext = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_points_exchange, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast needs the image's parent in item_points_exchange to be a LinearLayout;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.goodImg.getLayoutParams();
        // Width is half of the display width minus 10dp so two cells fit side by side; for example
        // a display 1080 px wide with dip2px returning 30 gives (1080 - 30) / 2 = 525, and the
        // height copies it for a square.
        params.width = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dip2px(mContext, 10.0F)) / 2;
        params.height = params.width;
        viewHolder.goodImg.setLayoutParams(params);
        PointGoodsBean bean = items.get(position);
        // The stored image path is appended to a fixed host, so getImgs must return a path
        // starting with a slash rather than a full URL.
        Glide.with(mContext).load( "http://203.0.113.10:8081" + bean.getImgs()).asBitmap().into(viewHolder.goodImg);
        viewHolder.title.setText(bean.getName());
        viewHolder.price.setText(bean.getPointPrice());
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext,CommodityDetailActivity.class);
                intent.putExtra("goods_id",bean.getId());
                // The detail screen receives both "goods_id" and "point" here, while
                // SearchGoodsAdapter sends only "goods_id".
                intent.putExtra("point",bean.getPointPrice());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodImg;
        private TextView title,price;
        private LinearLayout view;
        public ViewHolder(View itemView) {
            super(itemView);
            goodImg = itemView.findViewById(R.id.img_item);
            title = itemView.findViewById(R.id.text);
            price = itemView.findViewById(R.id.item_points_exchange_price_tv);
            view = itemView.findViewById(R.id.view);
        }
    }
}
