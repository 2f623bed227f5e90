/*
 * Shows one image per string in a path array, loading each with Glide from a fixed server prefix
 * plus the path, and blanking the cell when the string is empty. The array is kept as given, so
 * its length sets the item count and each position indexes it directly.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;

public class WorkPhotoAdapter extends RecyclerView.Adapter<WorkPhotoAdapter.WorkPhotoViewHoldr> {
    private Context mContext;
    /**
     * Relative image paths, one per cell; each element must be non-null, since its length is read
     * on bind.
     */
    private String[] split;

    public WorkPhotoAdapter(String[] split, Context mContext) {
        this.split = split;
        this.mContext = mContext;
    }

    @Override
    public WorkPhotoViewHoldr onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_workphoto, parent, false);
        WorkPhotoViewHoldr workPhotoViewHoldr = new WorkPhotoViewHoldr(inflate);
        return workPhotoViewHoldr;
    }

    @Override
    public void onBindViewHolder(WorkPhotoViewHoldr holder, int position) {
        final ImageView photo = holder.photo;
        if (split[position].length() > 0) {
            Glide.with(mContext).load("http://203.0.113.1:8081" + split[position])
                    .asBitmap()
                    .into(photo);
        } else {
            // Clearing the pending Glide request and the drawable stops a recycled cell from still
            // showing, or later receiving, the photo of the row it held before.
            Glide.clear(photo);
            photo.setImageDrawable(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return split.length;
    }


    class WorkPhotoViewHoldr extends RecyclerView.ViewHolder {
        private final ImageView photo;

        public WorkPhotoViewHoldr(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_workphoto);
        }

    }
}
