/*
 * Shows a list of image paths as ScaleImageView tiles. Tapping a tile opens ImagePagerActivity
 * with the full list of image URLs and the index of the tapped tile. Each element of mDatas is
 * turned into a string and appended to a fixed server prefix, both when loading a tile and when
 * building the pager list. Each tap rebuilds murls from mDatas, so the pager gets the list as it
 * stands at tap time.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.widgets.image.ImagePagerActivity;
import com.rennovia.plainclothesnet.widgets.others.ScaleImageView;

import java.util.ArrayList;

/**
 * 商家现场使用的adapter
 *
 */
public class MerLiveAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListeners mItemClickListener;
    private Context mContext;
    private ArrayList<T> mDatas;
    /**
     * Scratch list reused by every tap. It is cleared and refilled each time, so entries from an
     * earlier tap never carry over.
     */
    private ArrayList<String> murls = new ArrayList<>();

    public MerLiveAdapter(Context context, ArrayList<T> datas) {
        mContext = context;
        mDatas = datas;
    }


    public void setOnItemClickListener(OnItemClickListeners itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder viewHolder =
                ViewHolder.create(mContext, R.layout.item_mer_live, null);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        ScaleImageView ivImg = (ScaleImageView) viewHolder.getView(R.id.girl_item_iv);
        Glide.with(mContext).load("http://203.0.113.10:8081"+mDatas.get(position)).asBitmap().into(ivImg);

        // The listener is replaced on every bind, so the captured position matches the item now
        // bound to this recycled view.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                murls.clear();
                // Builds one URL per element in list order, so the pager's index lines up with the
                // adapter position.
                for (int i = 0; i < mDatas.size(); i++) {
                    murls.add("http://203.0.113.10:8081"+mDatas.get(i));
                }
								Intent intent = new Intent(mContext, ImagePagerActivity.class);
								// With three items and a tap on the second tile, image_urls holds
								// three URLs and image_index is 1.
								intent.putExtra("image_urls", murls);
								intent.putExtra("image_index", position);
								intent.putExtra("id", "");
								mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


}
