/*
 * Shows a designer's cases in a list from DesignListBean entries. Each row shows the case name,
 * style, room layout, floor area and a cover image. getView builds a row once from
 * item_person_case and caches its child views in a ViewHolder stored in the view's tag, then
 * refills them for the current position. The list can be swapped through setCaselist. getItem and
 * getItemId expose the bean and its position. The cover is the first path in the bean's
 * comma-separated image string, loaded with Glide at a fixed size and centre-cropped.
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
import com.rennovia.plainclothesnet.bean.DesignListBean;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人设计师案例管理adapt
 */
public class PersonCaseAdapter extends BaseAdapter {

    /**
     * The empty initial list is always replaced by the constructor's argument. A null argument
     * makes getCount throw.
     */
    private List<DesignListBean> caselist = new ArrayList<>();
    private Context mcontext;

    public PersonCaseAdapter(Context mcontext, List<DesignListBean> caselist) {
        this.caselist = caselist;
        this.mcontext = mcontext;
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged afterwards for the list
     * to redraw.
     */
    public void setCaselist(List<DesignListBean> caselist) {
        this.caselist = caselist;
    }

    @Override
    public int getCount() {
        return caselist.size();
    }

    @Override
    public Object getItem(int position) {
        return caselist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A view without a tag is treated as new and inflated again, so the cast in the else
        // branch always finds a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_person_case, null);
            viewHolder.nameTV = (TextView) convertView.findViewById(R.id.tv_case_name);
            viewHolder.price = (TextView) convertView.findViewById(R.id.tv_person_money);
            viewHolder.size = (TextView) convertView.findViewById(R.id.tv_person_size);
            viewHolder.kind = (TextView) convertView.findViewById(R.id.tv_person_housekind);
            viewHolder.style = (TextView) convertView.findViewById(R.id.tv_person_style);

            viewHolder.headIV = (ImageView) convertView.findViewById(R.id.iv_main);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DesignListBean item = caselist.get(position);
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        viewHolder.nameTV.setText("" + item.getName());
        viewHolder.size.setText(item.getStyle());
        // The four counts are joined with unit characters. For example, shi 3, ting 2, chu 1 and
        // wei 2 give "3室2厅1厨2卫".
        viewHolder.kind.setText(item.getShi()+"室"+item.getTing()+"厅"+item.getChu()+"厨"+item.getWei()+"卫");
        viewHolder.style.setText(item.getSize()+"㎡");
        if(!Utils.isEmpty(item.getImgs())){
            // Only the first entry is used as the cover, so "a.jpg,b.jpg" loads "a.jpg" with the
            // server prefix. Glide resizes it to 400x250 and centre-crops it into the view.
            String[] sourceStrArray =item.getImgs().split(",");
        Glide.with(mcontext).load("http://203.0.113.1:8081"+sourceStrArray[0]).override(400,250)
                .centerCrop().into(viewHolder.headIV);} else {
            // Cancels any pending load on the recycled view and empties it, so an earlier case's
            // cover is not shown.
            Glide.clear(viewHolder.headIV);
            viewHolder.headIV.setImageDrawable(null);
        }


        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter. The price field is part of the layout
     * lookup but is not filled in getView.
     */
    static class ViewHolder {

        ImageView headIV;//案例图片

        TextView kind;
        TextView nameTV;//案例名称
        TextView price;
        TextView size;
        TextView style;

    }
}
