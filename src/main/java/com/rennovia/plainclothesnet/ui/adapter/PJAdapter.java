/*
 * Binds product reviews to a RecyclerView with the item_pj layout. Each row shows the reviewer's
 * name, a trimmed time, the colour option, the review text, an avatar and a nested grid of review
 * images. onBindViewHolder splits the bean's comma-separated image string into a URL list. It then
 * gives the grid a new ImageAdapter built from that list. When there are no images it removes the
 * grid's adapter, so a recycled row shows no leftover pictures.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.PingjiaListBean;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;
import com.rennovia.plainclothesnet.view.MyGridView;

import java.util.ArrayList;

/**
 * 商品评价列表的adapter
 *
 */

public class PJAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<PingjiaListBean> items = null;
    /**
     * Shared across all rows and replaced on every bind that has images. After a scroll it refers
     * to the last row bound, not to any row in particular.
     */
    private ImageAdapter adapter;
    /**
     * Also shared across rows. Each bind builds a fresh list, so grids bound earlier keep their
     * own list.
     */
    private ArrayList<String> urls = new ArrayList<>();


    public PJAdapter(Context mContext, ArrayList<PingjiaListBean> list) {
        this.mContext=mContext;
        items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_pj, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView tv_comment_name = (TextView) viewHolder.getView(R.id.tv_comment_name);
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        TextView tv_color_kind = (TextView) viewHolder.getView(R.id.tv_color_kind);
        TextView tv_content = (TextView) viewHolder.getView(R.id.tv_content);
        CircleImageView iv_headtitle = (CircleImageView) viewHolder.getView(R.id.iv_headtitle);
        MyGridView gridView = (MyGridView) viewHolder.getView(R.id.img);
        PingjiaListBean bean = items.get(position);
        tv_comment_name.setText(bean.getName());
        // createTime must hold at least 16 characters, or substring throws.
        tv_time.setText(bean.getCreateTime().substring(0,16));
        tv_color_kind.setText(bean.getColor());
        tv_content.setText(bean.getContent());
        // The avatar always gets the server prefix and has no placeholder or error image, unlike
        // the other adapters.
        Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getPhoto()).asBitmap().into(iv_headtitle);
        if (!Utils.isEmpty(bean.getImgs())){
            // The image field is a comma-separated list. "a.jpg,b.jpg" gives two URLs. split also
            // drops trailing empty parts, so "a.jpg," gives just ["a.jpg"].
            if (bean.getImgs().contains(",")) {
                // urls is replaced with a new list before it is filled, and a new ImageAdapter is built for each
                // bind that has images.
                urls = new ArrayList<>();
                String[] images = bean.getImgs().split(",");
                for (int j = 0; j < images.length; j++) {
                    urls.add(images[j]);
                }
                adapter = new ImageAdapter(mContext, urls);
                gridView.setAdapter(adapter);
            }else {
                urls = new ArrayList<>();
                    urls.add(bean.getImgs());
                adapter = new ImageAdapter(mContext, urls);
                gridView.setAdapter(adapter);
            }
        } else {
            // With no images the grid loses its adapter, so a recycled row does not show an
            // earlier review's pictures.
            gridView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
