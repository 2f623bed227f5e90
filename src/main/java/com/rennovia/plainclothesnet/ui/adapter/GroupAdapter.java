/*
 * Shows a list of group-buy offers, each row with a cover image, goods name, team size, team
 * price, a struck-through single price and a join-or-start label picked by status. Row taps go to
 * the MyItemClickListener each ViewHolder receives when it is created, so setItemClickListener has
 * to be called before the RecyclerView creates rows.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.GroupBuyListBean;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    /**
     * Public and held by reference, so callers can change it directly and then notify the adapter.
     */
    public ArrayList<GroupBuyListBean> datas = null;
    private Context mContext;

    public GroupAdapter(Context mContext, ArrayList<GroupBuyListBean> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_pictrue;
        public TextView tv_name;
        public TextView tv_people_num;
        public TextView tv_price;
        public TextView tv_single_price;
        public TextView tv_go_group;
        public View v;


        /**
         * Fixed at construction; setting a new listener on the adapter later does not reach
         * holders already created.
         */
        private MyItemClickListener mListener;


        public ViewHolder(View view, MyItemClickListener listener) {
            super(view);
            iv_pictrue = (ImageView) view.findViewById(R.id.iv_pictrue);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_people_num = (TextView) view.findViewById(R.id.tv_people_num);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_single_price = (TextView) view.findViewById(R.id.tv_single_price);
            tv_go_group = (TextView) view.findViewById(R.id.tv_go_group);

            mListener = listener;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // Reports the holder's position at tap time rather than the one it was
                        // bound with.
                        mListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }


    /**
     * 自定义事件监听器，实现RecyclerView的点击事件监听
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int pos);//回调
    }

    private MyItemClickListener mItemClickListener;

    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_group, parent, false);
        // The holder takes whatever listener is set right now; if it is null, taps on this row do
        // nothing.
        ViewHolder vh = new ViewHolder(view, mItemClickListener);

        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        viewHolder.tv_name.setText(datas.get(position).getGoodsName());
        // ORing in the strike-through flag keeps the other paint flags and has no further effect
        // when a recycled row already has it.
        viewHolder.tv_single_price.getPaint().setFlags(viewHolder.tv_single_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tv_single_price.setText(datas.get(position).getGoodsPrice());
        viewHolder.tv_people_num.setText(datas.get(position).getTeamNum());
        viewHolder.tv_price.setText(datas.get(position).getTeamPrice());

        // Status 1 labels the row to join an existing team and 0 to start one; any other value
        // leaves the label text unchanged.
        if (datas.get(position).getStatus() == 1) {
            viewHolder.tv_go_group.setText("去参团>");
        } else if (datas.get(position).getStatus() == 0) {
            viewHolder.tv_go_group.setText("去开团>");
        }

        // The cover path is appended to a fixed server prefix; the default thumbnail shows while
        // loading and when loading fails.
        Glide.with(mContext)
                .load("http://203.0.113.1:8081" + datas.get(position).getCoverImg())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(viewHolder.iv_pictrue);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
