/*
 * Fills a grid of nearby-search categories: labels come from the search_nearby string array, icons
 * from textImgs at the same index, and tapping an icon opens the list screen for that index. The
 * label array, the icon array and the click switch all rely on the same position order, so an
 * entry added to one must be added to the others at the same index.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ResourceUtil;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.activity.CleanListActivity;
import com.rennovia.plainclothesnet.ui.activity.CommunityListActivity;
import com.rennovia.plainclothesnet.ui.activity.ConstructionSiteActivity;
import com.rennovia.plainclothesnet.ui.activity.DecorationComActivity;
import com.rennovia.plainclothesnet.ui.activity.DemoRoomActivity;
import com.rennovia.plainclothesnet.ui.activity.DesignerListActivity;
import com.rennovia.plainclothesnet.ui.activity.ForemanListActivity;
import com.rennovia.plainclothesnet.ui.activity.MaintenanceListActivity;
import com.rennovia.plainclothesnet.ui.activity.MerchantListActivity;
import com.rennovia.plainclothesnet.ui.activity.OtherListActivity;
import com.rennovia.plainclothesnet.ui.activity.WorkerListActivity;

import java.util.List;

public class SearchNearbyAdapter extends MYBaseAdapter {
    private List<String> textDatas;
    /**
     * Eleven icons indexed by position; the search_nearby array must have no more than eleven
     * entries or getView throws ArrayIndexOutOfBoundsException.
     */
    private int[] textImgs = {
            R.drawable.search_yangbanjian,
            R.drawable.search_shigonggongdi,
            R.drawable.search_zhuangshigongsi,
            R.drawable.search_shangjia,
            R.drawable.search_shejishi,
            R.drawable.search_gongzhang,
            R.drawable.search_gongren,
            R.drawable.search_baojie,
            R.drawable.search_weixiugong,
            R.drawable.search_shequ,
            R.drawable.search_other
    };

    public SearchNearbyAdapter(Context context) {
        super(context);
        // Read once at construction, so getCount follows the length of the string array resource.
        textDatas = ResourceUtil.stringArrayToList(context, R.array.search_nearby);
    }

    @Override
    public int getCount() {
        return textDatas.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused; label, icon and listener are all reset on every call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_grid_search_nearby, null);
        }
        TextView name = BaseViewHolder.get(convertView, R.id.tv_app);
        ImageView ivApp = BaseViewHolder.get(convertView, R.id.img_app);
        name.setText(textDatas.get(position));
        ivApp.setImageResource(textImgs[position]);

        // Only the icon takes taps, not the label; positions without a case, 11 and up, do
        // nothing.
        ivApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case index matches the icon at the same index, for example position 3, with
                // the search_shangjia icon, opens MerchantListActivity.
                switch (position) {
                    case 0:
                        ActivityUtils.startActivity(context, DemoRoomActivity.class);
                        break;

                    case 1:
                        ActivityUtils.startActivity(context, ConstructionSiteActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(context, DecorationComActivity.class);
                        break;

                    case 3:
                        ActivityUtils.startActivity(context, MerchantListActivity.class);
                        break;

                    case 4:
                        ActivityUtils.startActivity(context, DesignerListActivity.class);
                        break;

                    case 5:
                        ActivityUtils.startActivity(context, ForemanListActivity.class);
                        break;

                    case 6:
                        ActivityUtils.startActivity(context, WorkerListActivity.class);
                        break;

                    case 7:
                        ActivityUtils.startActivity(context, CleanListActivity.class);
                        break;

                    case 8:
                        ActivityUtils.startActivity(context, MaintenanceListActivity.class);
                        break;

                    case 9:
                        ActivityUtils.startActivity(context, CommunityListActivity.class);
                        break;

                    case 10:
                        ActivityUtils.startActivity(context, OtherListActivity.class);
                        break;
                }
            }
        });
        return convertView;
    }
}
