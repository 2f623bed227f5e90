/*
 * Shows a RecyclerView of houses, one row per HouseListBean, with a name, an address, an average
 * price and a picture. Rows are created in onCreateViewHolder with the listener that is current at
 * that moment. onBindViewHolder then fills every field from the bean at that position, so a
 * recycled row never keeps old text. The price line is the average price followed by a fixed unit
 * suffix. The picture is loaded with Glide from a fixed server base plus the bean's getXgImgs
 * path.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.HouseListBean;

import java.util.ArrayList;

public class HousesListAdapter extends RecyclerView.Adapter<HousesListAdapter.ViewHolder> {

    private HousesListAdapter.MyItemClickListener mItemClickListener;
    /**
     * The list is the caller's own, held by reference. Additions or removals made elsewhere must
     * be followed by a notify call to show up.
     */
    public ArrayList<HouseListBean> datas = null;
    private Context mContext;

    public HousesListAdapter(Context context, ArrayList<HouseListBean> datas) {
        this.datas = datas;
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_address, tv_price;
        public ImageView iv_picture;
        public View v;
        private HousesListAdapter.MyItemClickListener mListener;

        public ViewHolder(View v, HousesListAdapter.MyItemClickListener listener) {
            super(v);
            iv_picture = (ImageView) v.findViewById(R.id.iv_picture);

            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_address = (TextView) v.findViewById(R.id.tv_address);
            tv_price = (TextView) v.findViewById(R.id.tv_price);

            // The listener reference is copied into each holder here, so it must be set on the
            // adapter before rows are created.
            mListener = listener;
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The reported position is the holder's position at the moment of the
                        // click, not a value saved when the row was bound.
                        mListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    @Override
    public HousesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_house_list, parent, false);
        HousesListAdapter.ViewHolder vh = new HousesListAdapter.ViewHolder(v, mItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(HousesListAdapter.ViewHolder holder, int position) {
        // All three text fields are set on every bind, which overwrites whatever a recycled holder
        // showed before.
        holder.tv_name.setText(datas.get(position).getName());
        holder.tv_address.setText(datas.get(position).getAddress());
        // The average price is joined with the fixed unit suffix as text. For example, a value of
        // 12000 is shown as 12000 followed directly by the suffix, with no space.
        holder.tv_price.setText(datas.get(position).getAvgPrice()+"元/平");

        // The image path is appended to the fixed server base. The default drawable covers both
        // the loading state and a failed load.
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + datas.get(position).getXgImgs())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(holder.iv_picture);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public void setItemClickListener(HousesListAdapter.MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
