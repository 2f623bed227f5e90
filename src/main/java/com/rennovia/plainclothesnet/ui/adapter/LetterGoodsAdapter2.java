/*
 * Renders the same item_letter_trade rows for a list of LetterTradeBean, and also opens
 * GoodsDetailActivity when a row's container is tapped. getView caches the child views, including
 * the clickable LinearLayout, in a tagged ViewHolder. It resizes the image to a square of half the
 * screen width less 10 dp, fills the texts and loads the picture through Glide with a default
 * drawable. A new click listener is attached on every bind.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.DensityUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.LetterTradeBean;
import com.rennovia.plainclothesnet.ui.activity.GoodsDetailActivity;

import java.util.ArrayList;

public class LetterGoodsAdapter2 extends BaseAdapter {
    private Context mContext;
    private ArrayList<LetterTradeBean> items = null;
    public LetterGoodsAdapter2(Context context, ArrayList<LetterTradeBean> newGoodsBeen) {
        this.mContext = context;
        items = newGoodsBeen;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view==null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_letter_trade, null);
            viewHolder.img_item = (ImageView) view.findViewById(R.id.img_item);
            viewHolder.mText = (TextView) view.findViewById(R.id.text);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            viewHolder.tv_sale = (TextView) view.findViewById(R.id.tv_sale);
            viewHolder.tv_primary_price = (TextView) view.findViewById(R.id.tv_primary_price);
            // The child with id view must be a LinearLayout; it receives the clicks, not the whole
            // row.
            viewHolder.view = (LinearLayout) view.findViewById(R.id.view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.img_item.getLayoutParams();
        int margin = DensityUtils.getDisplayWidth(mContext) - DensityUtils.dip2px(mContext, 10);
        params.width = margin / 2;
        params.height = margin / 2 ;
        viewHolder.img_item.setLayoutParams(params);
        LetterTradeBean bean = items.get(i);
        viewHolder.mText.setText(bean.getName());
        viewHolder.tv_price.setText("￥"+bean.getPrice());
        viewHolder.tv_sale.setText(bean.getIsNew());
        viewHolder.tv_primary_price.setText("￥"+bean.getOldPrice());
        Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getImgs()).asBitmap().placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(viewHolder.img_item);
        // A fresh listener replaces the old one on each bind, so a recycled row opens the item it
        // now shows rather than the one it showed before.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, GoodsDetailActivity.class);
                // The id is read from items at click time, using the position captured at bind. If
                // the list changed in between without a refresh, a different item's id is sent, or
                // the lookup throws.
                intent.putExtra("goods_id",items.get(i).getId());
                mContext.startActivity(intent);
            }
        });
        return view;
    }
    class ViewHolder{
        TextView mText;
        ImageView img_item;
        TextView tv_price;
        TextView tv_sale;
        TextView tv_primary_price;
        LinearLayout view;
    }
}
