/*
 * Fills a grid of eight fixed renovation stages, one per position from 0 to 7. Each cell gets a
 * stage name and one of two icons. The row's position alone chooses the stage, and the bean only
 * supplies a status that picks between the two icons. Cells are reused through the convertView
 * passed in by the grid, and views are looked up with the base class helper.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.StageBean;

import java.util.ArrayList;

public class StageAdapter extends MYBaseAdapter {

    /**
     * The list order must match the fixed stage order in getView, because a bean's position, not
     * its content, decides which stage it stands for.
     */
    private ArrayList<StageBean> items = null;

    public StageAdapter(Context context, ArrayList<StageBean> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null.
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when no recycled one is given, and a recycled view has its icon
        // and text overwritten for positions 0 to 7.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_grid_home_app, null);
        }
        ImageView ivImg = $(convertView, R.id.img_app);
        TextView tvName = $(convertView, R.id.tv_app);

        StageBean stageBean = items.get(position);
        // Positions 8 and up match no case, so a recycled view at those positions keeps the icon
        // and text it had before.
        switch (position) {
            case 0:
                // getStatus must not be null; "0" selects the _1 icon and every other value,
                // including "1", selects the _2 icon.
                if(stageBean.getStatus().equals("0")){
                    ivImg.setImageResource(R.drawable.zb_1);
                }else {
                    ivImg.setImageResource(R.drawable.zb_2);
                }
                tvName.setText("准备");
                break;
            case 1:
                if(stageBean.getStatus().equals("0")){
                    ivImg.setImageResource(R.drawable.cg_1);
                }else {
                    ivImg.setImageResource(R.drawable.cg_2);
                }
                tvName.setText("拆改");
                break;
            case 2:
                if(stageBean.getStatus().equals("0")){
                    ivImg.setImageResource(R.drawable.sd_1);
                }else {
                    ivImg.setImageResource(R.drawable.sd_2);
                }
                tvName.setText("水电");
                break;
            case 3:
                if(stageBean.getStatus().equals("0")){
                    ivImg.setImageResource(R.drawable.nm_1);
                }else {
                    ivImg.setImageResource(R.drawable.nm_2);
                }
                tvName.setText("泥木");
                break;
            case 4:
                if(stageBean.getStatus().equals("0")){
                    ivImg.setImageResource(R.drawable.yq_1);
                }else {
                    ivImg.setImageResource(R.drawable.yq_2);
                }
                tvName.setText("油漆");
                break;
            case 5:
                if(stageBean.getStatus().equals("0")){
                    ivImg.setImageResource(R.drawable.jg_1);
                }else {
                    ivImg.setImageResource(R.drawable.jg_2);
                }
                tvName.setText("竣工");
                break;
            case 6:
                if(stageBean.getStatus().equals("0")){
                    ivImg.setImageResource(R.drawable.rrz_1);
                }else {
                    ivImg.setImageResource(R.drawable.rrz_2);
                }
                tvName.setText("软装");
                break;
            case 7:
                if(stageBean.getStatus().equals("0")){
                    ivImg.setImageResource(R.drawable.ruzhu_1);
                }else {
                    ivImg.setImageResource(R.drawable.ruzhu_2);
                }
                tvName.setText("入住");
                break;
        }
        return convertView;
    }

}
