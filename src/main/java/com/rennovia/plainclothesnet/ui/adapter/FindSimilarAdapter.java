/*
 * Shows similar goods from a GoodsBean list in item_find_similar rows with an image, the name, the
 * old price as the shown price, and the sales count. A tap on a row opens CommodityDetailActivity
 * with the goods id. setContext lets the caller replace, after construction, the Context used for
 * Glide loads and for starting the activity.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.ActivityUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.GoodsBean;
import com.rennovia.plainclothesnet.ui.activity.CommodityDetailActivity;

import java.util.ArrayList;

public class FindSimilarAdapter extends RecyclerView.Adapter<FindSimilarAdapter.ViewHolder> {
       private ArrayList<GoodsBean> items=null;
       private Context mContext;

       public FindSimilarAdapter(Context mContext, ArrayList<GoodsBean> items) {
              this.mContext = mContext;
              this.items = items;
       }

       @Override
       public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = View.inflate(parent.getContext(), R.layout.item_find_similar, null);
              return new ViewHolder(view);
       }

       @Override
       public void onBindViewHolder(ViewHolder holder, int position) {
          // v and ll_similar are both found by R.id.view, so they are the same view. The listener
          // set below replaces this one, so taps carry goods_id.
          holder.v.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                     ActivityUtils.startActivity(mContext, CommodityDetailActivity.class);
              }
           });
              final GoodsBean bean = items.get(position);
              // getImgs is appended whole to the server prefix. DesignCaseAdapter1 instead splits
              // it on commas.
              Glide.with(mContext).load("http://203.0.113.1:8081" + bean.getImgs()).asBitmap().into(holder.img_item);
              holder.tv_name.setText(bean.getName());
              // For oldPrice 99 the label reads ￥99.
              holder.tv_price.setText("￥"+bean.getOldPrice());
              holder.tv_sales.setText("销量:"+bean.getSales());

              holder.ll_similar.setOnClickListener(new View.OnClickListener() {
                      @Override
                     public void onClick(View view) {
                             Intent intent=new Intent();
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

       public void setContext(Context mContext) {
              this.mContext = mContext;
       }

       /**
        * Holds the row's views, found once when the holder is created, so that each bind does not
        * repeat findViewById.
        */
       public static class ViewHolder extends RecyclerView.ViewHolder {
          View v;
              private TextView tv_price;
              private TextView tv_name;
              private ImageView img_item;
              private LinearLayout ll_similar;
              private TextView tv_sales;

              public ViewHolder(View view) {
                  super(view);
                  v = view.findViewById(R.id.view);
                  tv_price= (TextView) view.findViewById(R.id.tv_price);
                  tv_name = (TextView) view.findViewById(R.id.tv_name);
                   img_item = ((ImageView) view.findViewById(R.id.img_item));
                  ll_similar = (LinearLayout) view.findViewById(R.id.view);
                  tv_sales= (TextView) view.findViewById(R.id.tv_sales);
              }
       }
}
