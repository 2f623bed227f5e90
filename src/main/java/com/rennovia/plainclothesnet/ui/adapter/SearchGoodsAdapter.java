/*
 * Shows goods search results as a two-column RecyclerView grid and opens the detail screen on tap.
 * onCreateViewHolder inflates one item layout and wraps it in a ViewHolder that looks up its child
 * views once; onBindViewHolder sizes the image as a square, fills name, price, discount and image,
 * and attaches a click handler carrying the goods id.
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
import com.rennovia.plainclothesnet.bean.GoodsBean;
import com.rennovia.plainclothesnet.ui.activity.CommodityDetailActivity;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsBean> items = null;

    public SearchGoodsAdapter(Context context, List<GoodsBean> list) {
        this.mContext = context;
        this.items = list;
    }

    @Override
    public SearchGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_search_treasure_item_1, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsBean bean = items.get(position);
        // The cast needs the image's parent in the item layout to be a LinearLayout; otherwise it
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.img_item.getLayoutParams();
        // Half of the display width minus 10dp; for example a display 720 px wide with dip2px
        // returning 20 gives (720 - 20) / 2 = 350, and the height copies it for a square.
        params.width = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dip2px(mContext, 10.0F)) / 2;
        params.height = params.width;
        holder.img_item.setLayoutParams(params);
        holder.mTextView.setText(bean.getName());
        // The currency sign is prepended here, so getPrice must hold only the amount.
        holder.tv_price.setText("￥"+bean.getPrice());
        // The image path is appended to a fixed host, so getImgs must return a relative path.
        Glide.with(mContext).load("http://203.0.113.10:8081" + bean.getImgs()).asBitmap().into(holder.img_item);
        holder.tv_sale.setText(bean.getDiscount());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext,CommodityDetailActivity.class);
                intent.putExtra("goods_id",bean.getId());
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Public and static so the adapter's generic parameter can name it; each holder keeps its
     * views for reuse across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView,tv_price;
        private TextView tv_sale;
        public ImageView img_item;
        public LinearLayout view;
        public ViewHolder(View v) {
            super(v);
            mTextView = v.findViewById(R.id.text);
            img_item = v.findViewById(R.id.img_item);
            tv_price = v.findViewById(R.id.tv_price);
            tv_sale = v.findViewById(R.id.tv_sale);
            view = v.findViewById(R.id.view);
        }
    }
}
