/*
 * Binds design-case beans into list rows. Each row shows the first case image, the designer's
 * avatar and name, and a style line built from room counts and size. Tapping the case area opens
 * ImagePagerActivity1 on all case images, together with the bean and the designer's details.
 * Tapping the avatar opens DesignerDetailActivity for that designer. Image paths get the same host
 * prefix both in the row and in the pager list.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DesignListBean;
import com.rennovia.plainclothesnet.ui.activity.DesignerDetailActivity;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;
import com.rennovia.plainclothesnet.widgets.ImagePagerActivity1;

import java.util.ArrayList;

public class DesignCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<DesignListBean> items = null;
    private Context mContext;
    /**
     * Shared by the case-area handler of every row. It is cleared and refilled on each tap before
     * the pager starts.
     */
    private ArrayList<String> murls = new ArrayList<>();

    public DesignCaseAdapter(Context mContext, ArrayList<DesignListBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_design_case, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        CircleImageView ivImg = (CircleImageView) viewHolder.getView(R.id.img_site);
        TextView tv_style=(TextView) viewHolder.getView(R.id.tv_style);
        TextView tv_name=(TextView) viewHolder.getView(R.id.tv_name);
        ImageView img_item=(ImageView) viewHolder.getView(R.id.img_item);
        final DesignListBean bean = items.get(position) ;
        // Only the first of the comma-separated paths becomes the cover image. A string with no
        // comma gives one element, which is used as it is.
        String[] sourceStrArray= bean.getImgs().split(",");
        Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[0]).asBitmap().into(img_item);
        tv_name.setText(bean.getName());
        // Joins the style, the four room counts each followed by its unit character, and the size.
        // For example, style S with counts 3, 2, 1, 2 and size 120 reads S|3室2厅1厨2卫|120㎡.
        tv_style.setText(bean.getStyle()+"|"+bean.getShi()+"室"+bean.getTing()+"厅"+bean.getChu()+"厨"+bean.getWei()+"卫|"+bean.getSize()+"㎡");
        // With no avatar path the view is cleared, so a recycled view shows no previous avatar.
        if (!Utils.isEmpty(bean.getPhoto())){
            Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getPhoto()).asBitmap().into(ivImg);
        } else {
            Glide.clear(ivImg);
            ivImg.setImageDrawable(null);
        }

        // Set on each bind, so it captures this row's bean and position. It rebuilds the full URL
        // list from every path, not just the cover.
        viewHolder.getView(R.id.rl_des).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] sourceStrArray= bean.getImgs().split(",");
                murls.clear();
                for(int i=0;i<sourceStrArray.length;i++){
                    murls.add("http://203.0.113.1:8081"+sourceStrArray[i]);
                }
                Intent intent = new Intent(mContext, ImagePagerActivity1.class);
                intent.putExtra("image_urls", murls);
                intent.putExtra("image_index", 0);
                // The pager receives the case id, the whole bean, type and SJtype flags of "1",
                // and the designer's Cuid and name from the row at this position.
                intent.putExtra("id", bean.getId());
                intent.putExtra("data",bean);
                intent.putExtra("type","1");
                intent.putExtra("Cuid",items.get(position).getCuid());
                intent.putExtra("SJtype","1");
                intent.putExtra("name",items.get(position).getCname());
                mContext.startActivity(intent);
            }
        });

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, DesignerDetailActivity.class);
                // The avatar tap passes the designer's Cuid as the id, with the same type flag and
                // name as the case-area tap.
                intent.putExtra("id",items.get(position).getCuid());
                intent.putExtra("type","1");
                intent.putExtra("name",items.get(position).getCname());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
