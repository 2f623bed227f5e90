/*
 * Lists hot brands in an AdapterView, showing at most eight of them, each with a logo, a name and
 * a discount line. It uses the view-holder pattern: when a row is first inflated, its three child
 * views are looked up once and stored as the row's tag. Recycled rows read those views back from
 * the tag instead of searching again. Data comes from the list given to the constructor, which is
 * kept by reference.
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
import com.rennovia.plainclothesnet.bean.HotBrandBean;

import java.util.ArrayList;

public class HotBrandAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<HotBrandBean> items = null;

    public HotBrandAdapter(Context context, ArrayList<HotBrandBean> hotBrandBeen) {
        this.mContext = context;
        this.items = hotBrandBeen;
    }

    @Override
    public int getCount() {
        // The count is capped at eight. With 12 brands only positions 0 to 7 are requested; with 5
        // brands all 5 appear.
        return items.size() <= 8 ? items.size() : 8;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Because the root is inflated with a null parent, the layout_ attributes on the XML
            // root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_brand, null);
            viewHolder.img_item = (ImageView) convertView.findViewById(R.id.iv_shop);
            viewHolder.mText = (TextView) convertView.findViewById(R.id.tv_shop_name);
            viewHolder.discount = (TextView) convertView.findViewById(R.id.tv_com_evaluate);
            // The tag is what lets the else branch below recover the same holder when this view is
            // recycled.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final HotBrandBean bean = items.get(position);
        // The discount value is placed between fixed text before and after it, joined exactly as
        // getDiscount returns it.
        viewHolder.discount.setText("全场"+bean.getDiscount()+"折起");
        viewHolder.mText.setText(bean.getBrandName());
        // The logo path is appended to the fixed server base. The default drawable covers both the
        // loading state and a failed load.
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + bean.getLogo())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(viewHolder.img_item);
        return convertView;
    }

    /**
     * Holds the three child views of one row, so a recycled row skips findViewById.
     */
    class ViewHolder {
        ImageView img_item;
        TextView mText;
        TextView discount;
    }

}
