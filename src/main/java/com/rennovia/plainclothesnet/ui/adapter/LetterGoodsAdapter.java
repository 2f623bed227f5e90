/*
 * Lists every LetterTradeBean using rows from item_letter_trade, each with a square image, a name,
 * the current and previous prices, and the isNew text. getView reuses the ViewHolder tagged on a
 * recycled row, or inflates a new row and caches one, then resizes and fills it. While the image
 * loads, or if loading fails, a default drawable is shown instead.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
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

import java.util.ArrayList;

public class LetterGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<LetterTradeBean> items = null;
    public LetterGoodsAdapter(Context context, ArrayList<LetterTradeBean> newGoodsBeen) {
        this.mContext = context;
        items = newGoodsBeen;
    }
    @Override
    public int getCount() {
        // No cap applies here: every item in the list gets a row, unlike the Learn adapters.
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view==null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_letter_trade, null);
            viewHolder.img_item = (ImageView) view.findViewById(R.id.img_item);
            viewHolder.mText = (TextView) view.findViewById(R.id.text);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            viewHolder.tv_sale = (TextView) view.findViewById(R.id.tv_sale);
            viewHolder.tv_primary_price = (TextView) view.findViewById(R.id.tv_primary_price);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.img_item.getLayoutParams();
        int margin = DensityUtils.getDisplayWidth(mContext) - DensityUtils.dip2px(mContext, 10);
        // The square's side is half of the screen width less 10 dp; with a 1080 px display and a
        // 30 px margin, both sides become 525 px.
        params.width = margin / 2;
        params.height = margin / 2 ;
        viewHolder.img_item.setLayoutParams(params);
        LetterTradeBean bean = items.get(i);
        viewHolder.mText.setText(bean.getName());
        viewHolder.tv_price.setText("￥"+bean.getPrice());
        viewHolder.tv_sale.setText(bean.getIsNew());
        // Both prices get the same currency-sign prefix, so a null price shows as the text null.
        viewHolder.tv_primary_price.setText("￥"+bean.getOldPrice());
        // The default drawable shows while the bitmap loads and stays in place if loading fails.
        Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getImgs()).asBitmap().placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(viewHolder.img_item);
        return view;
    }
    class ViewHolder{
        TextView mText;
        ImageView img_item;
        TextView tv_price;
        TextView tv_sale;
        TextView tv_primary_price;
    }
}
