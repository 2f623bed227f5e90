/*
 * Shows a RecyclerView of pictures, one for each image path in the given string list, each loaded
 * with Glide from a fixed server base. A row tap is passed to the listener that was set when that
 * row's holder was created, together with the holder's position. Since each holder copies the
 * listener reference when it is built, setItemClickListener only reaches rows created after it is
 * called.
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

import java.util.ArrayList;

public class HousesDetailAdapter extends RecyclerView.Adapter<HousesDetailAdapter.ViewHolder> {

    private HousesDetailAdapter.MyItemClickListener mItemClickListener;
    /**
     * Each entry is joined directly after the server base with no separator added, so every string
     * must already carry whatever leading path characters the full address needs.
     */
    public ArrayList<String> datas = null;
    private Context mContext;

    public HousesDetailAdapter(Context context, ArrayList<String> datas) {
        this.datas = datas;
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_picture;
        public View v;
        private HousesDetailAdapter.MyItemClickListener mListener;

        public ViewHolder(View v, HousesDetailAdapter.MyItemClickListener listener) {
            super(v);
            iv_picture = (ImageView) v.findViewById(R.id.iv_picture);

            // The listener is captured once here. Changing the adapter's listener later does not
            // update holders that already exist.
            mListener = listener;
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (mListener != null) {
                        mListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    @Override
    public HousesDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_house_detail, parent, false);
        HousesDetailAdapter.ViewHolder vh = new HousesDetailAdapter.ViewHolder(v, mItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(HousesDetailAdapter.ViewHolder holder, int position) {
        // The list entry itself is the path. The same default drawable covers both the loading
        // state and a failed load.
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + datas.get(position))
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(holder.iv_picture);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so any change to it must be followed by a
        // notify call before the RecyclerView reads it again.
        return datas.size();
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public void setItemClickListener(HousesDetailAdapter.MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
