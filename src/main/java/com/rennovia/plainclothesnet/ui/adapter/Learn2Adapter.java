/*
 * Supplies at most two LearnBean_1 rows from item_learn_jc, each with a title, content text, an
 * image and a separator view vv. Child views are cached in a tagged ViewHolder on first inflate
 * and reused for recycled rows. For that reason each bind resets every field it shows, including
 * the visibility of vv.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.LearnBean_1;

import java.util.ArrayList;

public class Learn2Adapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<LearnBean_1> items = null;
    public Learn2Adapter(Context context, ArrayList<LearnBean_1> newGoodsBeen) {
        this.mContext = context;
        items = newGoodsBeen;
    }
    @Override
    public int getCount() {
        // At most two rows, so only positions 0 and 1 are ever bound.
        if (items.size() <= 2) {
            return items.size();
        } else {
            return 2;
        }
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_learn_jc, null);
            viewHolder.img_item = (ImageView) view.findViewById(R.id.img_film);
            viewHolder.mText = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_read = (TextView) view.findViewById(R.id.tv_read);
            viewHolder.vv = view.findViewById(R.id.vv);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // vv is hidden only on the second row (position 1) and shown on the others; both branches
        // are needed because a recycled row keeps whatever visibility it had last.
        if (i == 1) {
            viewHolder.vv.setVisibility(View.GONE);
        } else {
            viewHolder.vv.setVisibility(View.VISIBLE);
        }
        LearnBean_1 bean = items.get(i);
        viewHolder.mText.setText(bean.getTitle());
        // In this adapter tv_read shows the bean's content, not a read count.
        viewHolder.tv_read.setText(bean.getContent());
        Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getImgs()).asBitmap().into(viewHolder.img_item);
        return view;
    }
    class ViewHolder{
        TextView mText;
        ImageView img_item;
        TextView tv_read;
        View vv;
    }
}
