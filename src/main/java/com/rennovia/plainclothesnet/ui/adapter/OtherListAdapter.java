/*
 * Lists other providers in a RecyclerView. Each row shows an avatar, a name, an optional role tag,
 * a distance in km, a phone number and a star rating image. onCreateViewHolder inflates
 * item_list_other through com.base.ViewHolder. onBindViewHolder fills the row from the
 * OtherListBean at the same position and attaches two click handlers. Tapping the row opens
 * DesignerDetailActivity with the bean's cuid, a fixed type and its name. Tapping the phone text
 * opens the dialer with the number filled in.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.OtherListBean;
import com.rennovia.plainclothesnet.ui.activity.DesignerDetailActivity;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;

public class OtherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference from the caller. The click handlers read it again when tapped, so it
     * should only change together with a notify call.
     */
    private ArrayList<OtherListBean> items = null;

    public OtherListAdapter(Context mContext, ArrayList<OtherListBean> beans) {
        this.mContext = mContext;
        items = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_list_other, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        View mlayout = viewHolder.getView(R.id.view);
        // A new listener is set on each bind, replacing the one from the row's earlier position.
        // The item is looked up at click time through the captured position.
        mlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives three string extras: "id" from getCuid, "type" fixed
                // to "6", and "name" from getName.
                Intent intent = new Intent(mContext, DesignerDetailActivity.class);
                intent.putExtra("id", items.get(position).getCuid());
                intent.putExtra("type","6");
                intent.putExtra("name",items.get(position).getName());
                mContext.startActivity(intent);
            }
        });
        CircleImageView ivImg = (CircleImageView) viewHolder.getView(R.id.img_site);
        TextView tv_distance = (TextView) viewHolder.getView(R.id.tv_distance);
        TextView tv_place_name = (TextView) viewHolder.getView(R.id.tv_place_name);
        final TextView mobile = (TextView) viewHolder.getView(R.id.tv_tel);
        TextView tv_tag = (TextView) viewHolder.getView(R.id.tv_tag);
        ImageView star = (ImageView) viewHolder.getView(R.id.star);

       final OtherListBean bean = items.get(position);
        // The avatar path always gets the server prefix here, with no "http" check.
        Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getPhoto()).asBitmap().
                placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(ivImg);

        tv_place_name.setText(bean.getName());
        // Each branch sets visibility, so a recycled row never keeps another item's role tag.
        if (!Utils.isEmpty(bean.getRole())){
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(bean.getRole());
        }else {
            tv_tag.setVisibility(View.GONE);
        }
        // The distance is shown as it arrives with "km" appended, so "1.2" shows as "1.2km".
        tv_distance.setText(bean.getDistance()+"km");
        mobile.setText("电    话:"+bean.getMobile());
        // Only the values "0" to "5" pick a star image. Any other value shows no star image.
        star.setBackgroundResource(0);
        // equals compares the whole string, so at most one of these checks matches. "3" selects
        // the three-star image, while "3.5" matches none.
        if (!Utils.isEmpty(bean.getStar())){
            if (bean.getStar().equals("0")){
                star.setBackgroundResource(R.drawable.icon_star_null);
            }
            if (bean.getStar().equals("1")){
                star.setBackgroundResource(R.drawable.icon_star_one);
            }
            if (bean.getStar().equals("2")){
                star.setBackgroundResource(R.drawable.icon_star_two);
            }
            if (bean.getStar().equals("3")){
                star.setBackgroundResource(R.drawable.icon_star_three);
            }
            if (bean.getStar().equals("4")){
                star.setBackgroundResource(R.drawable.icon_star_four);
            }
            if (bean.getStar().equals("5")){
                star.setBackgroundResource(R.drawable.icon_star_five);
            }
        }
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so it
        // needs no call permission. The number comes from the bean captured for this bind.
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile()));
                mContext.startActivity(intent);
            }
        });

    }



    @Override
    public int getItemCount() {
        return items.size();
    }
}
