/*
 * Supplies at most four VideoBean rows from item_learn_sp, each with a cover image, title, type
 * label, lecturer line and duration. getView caches child views in a tagged ViewHolder and sizes
 * the cover to a 2:1 box from the screen width. It then maps the bean's type code to a label and
 * loads the cover through Glide.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.DensityUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.VideoBean;

import java.util.ArrayList;

public class Learn3Adapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<VideoBean> items = null;
    public Learn3Adapter(Context context, ArrayList<VideoBean> newGoodsBeen) {
        this.mContext = context;
        items = newGoodsBeen;
    }
    @Override
    public int getCount() {
        // Caps the count at four, so a list of six videos shows only its first four.
        if (items.size() <= 4) {
            return items.size();
        } else {
            return 4;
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_learn_sp, null);
            viewHolder.img_item = (ImageView) view.findViewById(R.id.img_film);
            viewHolder.mText = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_read = (TextView) view.findViewById(R.id.tv_read);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        VideoBean bean = items.get(i);
        // The cast requires the image's parent in item_learn_sp to be a RelativeLayout; any other
        // layout params type throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.img_item.getLayoutParams();
        int margin = DensityUtils.getDisplayWidth(mContext) - DensityUtils.dip2px(mContext, 5);
        // With a 1080 px display and a 15 px margin, width is 1065/2 = 532 px and height is 532/2
        // = 266 px.
        params.width = margin / 2;
        params.height = margin / 2 / 2;
        viewHolder.img_item.setLayoutParams(params);
        viewHolder.mText.setText(bean.getTitle());
        // Type codes "1" to "6" map to six labels, and any other code leaves tv_type empty. A
        // null type throws NullPointerException here.
        viewHolder.tv_type.setText("");
        // All six checks run even after a match; the codes are distinct, so at most one of them
        // sets the label.
        if(bean.getType().equals("1")){
            viewHolder.tv_type.setText("拆改");
        }
        if(bean.getType().equals("2")){
            viewHolder.tv_type.setText("水电");
        }
        if(bean.getType().equals("3")){
            viewHolder.tv_type.setText("防水");
        }
        if(bean.getType().equals("4")){
            viewHolder.tv_type.setText("泥瓦");
        }
        if(bean.getType().equals("5")){
            viewHolder.tv_type.setText("木工");
        }
        if(bean.getType().equals("6")){
            viewHolder.tv_type.setText("油漆");
        }
        // The lecturer name follows a fixed label prefix, so a null name shows as the text null.
        viewHolder.tv_read.setText("讲师:"+bean.getExpertName());
        viewHolder.tv_time.setText(bean.getMin());
        // This adapter loads the path from getImg rather than getImgs.
        Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getImg()).asBitmap().into(viewHolder.img_item);
        return view;
    }
    class ViewHolder{
        TextView mText;
        ImageView img_item;
        TextView tv_read;
        TextView tv_time;
        TextView tv_type;
    }
}
