/*
 * Shows a grid of home-screen icons, one cell per IconObject in the given list, and reuses
 * convertView when the grid passes one in. A cell's image is found by matching the item's name
 * resource against the second column of ConstantsService.allicons_forHome and taking the first
 * column of the matching row. The label is the string for that same name resource. addAll and
 * clear change the shared list in place and then refresh the grid.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.IconObject;
import com.rennovia.plainclothesnet.service.ConstantsService;

import java.util.List;

public class HomeAppAdapter extends MYBaseAdapter {
    private List<IconObject> items;

    public HomeAppAdapter(Context context, List<IconObject> mdatasMe) {
        super(context);
        items = null;
        items = mdatasMe;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_grid_home_app,
                    null);
        }

        ImageView img_app = (ImageView) $(convertView, R.id.img_app);
        TextView tv_name = (TextView) $(convertView, R.id.tv_app);
        LinearLayout layout = (LinearLayout) $(convertView, R.id.ll_grid_item);

        final IconObject iconObject = items.get(position);

        // Each row holds {drawable, name string}; pick the icon whose name matches
        for(int i = 0; i<ConstantsService.allicons_forHome.length; i++){
            // Every row is checked with no early exit, so if two rows share a name the last one
            // wins. If nothing matches, a recycled cell keeps the background it had before.
            if (iconObject.getNameRes() == ConstantsService.allicons_forHome[i][1]){
                img_app.setBackgroundResource(ConstantsService.allicons_forHome[i][0]);
            }
        }

        // getNameRes must be a valid string resource id, or getString throws.
        tv_name.setText(context.getResources().getString(iconObject.getNameRes()));

        return convertView;
    }

    /**
     * This appends to the list that was passed to the constructor, so the caller's list grows as
     * well.
     */
    public void addAll(List<IconObject> mdatasMe) {
        items.addAll(mdatasMe);
        notifyDataSetChanged();
    }

    /**
     * This empties that same shared list, which leaves getCount at zero until items are added
     * again.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

}
