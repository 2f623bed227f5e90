/*
 * Shows a list of entries, each split into a name and a description, with an icon chosen by
 * position. setShopGradeBean replaces the bean and the icon array together and redraws.
 * getItemCount reads the bean's content list, so rows are only bound once a bean is set.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DengJiBean;

/**
 * 某一等级的特权列表. 每条特权为 "名称:说明", 图标按位置取自 imageId; bean 为 null 时清空
 */
public class AdapterShopGrade extends RecyclerView.Adapter<AdapterShopGrade.ShopGradeViewHolder> {

    private DengJiBean bean;
    private int[] imageId;

    /**
     * The two arguments are not checked against each other. Content entries past the end of
     * imageId get no icon set (see onBindViewHolder).
     */
    public void setShopGradeBean(DengJiBean bean, int[] imageId) {
        this.bean = bean;
        this.imageId = imageId;
        notifyDataSetChanged();
    }

    @Override
    public ShopGradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_grade, parent, false);
        return new ShopGradeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ShopGradeViewHolder holder, int position) {
        // "名称:说明" 分成两段, 只有 ":" 时两段都为空
        String[] strings = bean.getContent().get(position).split(":", 2);
        holder.tv_name.setText(strings[0]);
        // Example: "VIP:free delivery" gives name VIP and description "free delivery". A string
        // with no colon splits into one element, so the description is set empty.
        holder.tv_desc.setText(strings.length > 1 ? strings[1] : "");
        // Icons match by position. With three icons, item 3 gets no setImageResource call and
        // keeps whatever image the reused holder already shows.
        if (position < imageId.length) {
            holder.img.setImageResource(imageId[position]);
        }
    }

    @Override
    public int getItemCount() {
        return bean == null ? 0 : bean.getContent().size();
    }

    /**
     * Finds the three child views once per inflated row, so binding needs no id lookups.
     */
    static class ShopGradeViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView tv_name;
        private final TextView tv_desc;

        public ShopGradeViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img_grade);
            tv_name = (TextView) itemView.findViewById(R.id.tv_grade_name);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_grade_desc);
        }
    }
}
