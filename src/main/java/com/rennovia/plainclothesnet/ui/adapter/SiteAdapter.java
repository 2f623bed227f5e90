/*
 * Fills site rows with an image, a distance, a place name, a name, a construction-stage label and
 * a full address. The distance line is decided in two steps. It is first shown only when a
 * distance value exists, then hidden on every row whenever buid is non-empty. Stage codes "0" to
 * "4" each map to a fixed label. Any other code, or no code, leaves the stage label empty.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.WorkListBean;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;

public class SiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorkListBean> items = null;
    private Context mContext;
    /**
     * Must not be null, since onBindViewHolder calls equals on it. An empty string lets distances
     * show, and any other value hides them on every row.
     */
    private String buid;
    public SiteAdapter(Context mContext, ArrayList<WorkListBean> items,String  buid) {
        this.mContext = mContext;
        this.items = items;
        this.buid=buid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders come from the shared ViewHolder helper, and views are looked up through it by id
        // in onBindViewHolder.
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_list_site, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageView ivImg = viewHolder.getView(R.id.img_site);
        TextView tv_distance = viewHolder.getView(R.id.tv_distance);
        TextView tv_place_name = viewHolder.getView(R.id.tv_place_name);
        TextView tv_bname = viewHolder.getView(R.id.tv_bname);
        TextView tv_stage = viewHolder.getView(R.id.tv_stage);
        TextView tv_address = viewHolder.getView(R.id.tv_address);
        WorkListBean workListBean = items.get(position);
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + workListBean.getImg())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(ivImg);
        // The visibility chosen here is replaced by the buid check further down. That later check
        // sets the final state on every bind.
        if (!Utils.isEmpty(workListBean.getDistance())) {
            tv_distance.setVisibility(View.VISIBLE);
            tv_distance.setText(workListBean.getDistance() + "km");
        }else {
            tv_distance.setVisibility(View.GONE);
        }
        tv_place_name.setText(workListBean.getPlaceName());
        tv_bname.setText(workListBean.getBname());
        // The stage label is cleared first because recycled rows keep their old text; without
        // this, a row with no stage code or an unknown code would show the stage of a row bound
        // earlier.
        tv_stage.setText("");
        if (!Utils.isEmpty(workListBean.getStage())) {
            // Each check compares the whole code, so "1" shows the second label while "01" or "5"
            // match nothing and leave the label blank.
            if (workListBean.getStage().equals("0")) {
                tv_stage.setText("待验收");
            }
            if (workListBean.getStage().equals("1")) {
                tv_stage.setText("水电");
            }
            if (workListBean.getStage().equals("2")) {
                tv_stage.setText("瓦木");
            }
            if (workListBean.getStage().equals("3")) {
                tv_stage.setText("油漆");
            }
            if (workListBean.getStage().equals("4")) {
                tv_stage.setText("竣工");
            }
        }

        // With an empty buid, the final state matches the first check, for example a distance of
        // "3.2" shows "3.2km" and an empty distance hides the view.
        if (!buid.equals("")) {
            tv_distance.setVisibility(View.GONE);
        } else {
            tv_distance.setVisibility(Utils.isEmpty(workListBean.getDistance()) ? View.GONE : View.VISIBLE);
        }
        // Province, city and address are joined with no separator after the prefix.
        tv_address.setText("地址:" + workListBean.getProvince() + workListBean.getCity() + workListBean.getAddress());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
