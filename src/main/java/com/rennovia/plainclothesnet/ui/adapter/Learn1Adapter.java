/*
 * Supplies at most four LearnBean_1 rows, each with an image, a title and a read count, to a
 * list-style AdapterView. When a recycled row is passed in, getView reuses the ViewHolder tagged
 * on it. Otherwise it inflates item_learn_sx and caches the child views. It then resizes the image
 * to a 2:1 box and loads it with Glide.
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
import com.rennovia.plainclothesnet.bean.LearnBean_1;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;

public class Learn1Adapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<LearnBean_1> items = null;
    public Learn1Adapter(Context context, ArrayList<LearnBean_1> newGoodsBeen) {
        this.mContext = context;
        items = newGoodsBeen;
    }
    @Override
    public int getCount() {
        // Caps the count at four, so a list of ten items shows only its first four, and an empty
        // list shows no rows.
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_learn_sx, null);
            viewHolder.img_item = (ImageView) view.findViewById(R.id.img_film);
            viewHolder.mText = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_read = (TextView) view.findViewById(R.id.tv_read);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        LearnBean_1 bean = items.get(i);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.img_item.getLayoutParams();
        int margin = DensityUtils.getDisplayWidth(mContext) - DensityUtils.dip2px(mContext, 5);
        // Width is half of the screen width less 5 dp, and height is half of that; for a 1080 px
        // display and a 15 px margin, integer division gives 1065/2 = 532 wide and 532/2 = 266
        // high.
        params.width = margin / 2;
        params.height = margin / 2 / 2;
        viewHolder.img_item.setLayoutParams(params);
        // A null or empty title clears the text view, so a recycled row does not keep the
        // previous title.
        if (!Utils.isEmpty(bean.getTitle())){
            viewHolder.mText.setText(bean.getTitle());
        } else {
            viewHolder.mText.setText("");
        }
        // The read count is appended to a fixed label prefix, so a null count shows as the text
        // null.
        viewHolder.tv_read.setText("阅读量:"+bean.getRead());
        Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getImgs()).asBitmap().into(viewHolder.img_item);
        return view;
    }
    class ViewHolder{
        TextView mText;
        ImageView img_item;
        TextView tv_read;
    }
}
