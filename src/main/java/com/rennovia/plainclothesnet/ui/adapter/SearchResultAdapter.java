/*
 * Shows a list of search-result beans as rows built from one layout: an image loaded by Glide, a
 * name and a read-count line. The adapter keeps the caller's list rather than a copy, so later
 * changes to that list appear once the adapter is notified. A row click goes to the registered
 * listener with the row's position at the moment of the click. A row only gets a click handler if
 * a listener was already registered when that row was bound.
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
import com.rennovia.plainclothesnet.bean.SeaechSchoolBean;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {
    /**
     * The constructor takes a raw ArrayList and stores it without a check, so every element must
     * be a SeaechSchoolBean or the reads in getItemViewType and onBindViewHolder fail with a cast
     * error.
     */
    private ArrayList<SeaechSchoolBean> arrayList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;//点击事件

    public SearchResultAdapter(Context context, ArrayList arrayList) {
        this.arrayList = arrayList;
        this.mContext = context;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_xueguanli, parent, false);
        SearchResultViewHolder searchResultViewHolder = new SearchResultViewHolder(inflate);
        return searchResultViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only reuses holders between rows that report the same type, so this keeps
        // rows of different bean types apart even though onCreateViewHolder ignores viewType and
        // inflates the same layout for all of them.
        return arrayList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(final SearchResultViewHolder holder, int position) {
        ImageView img_item = holder.img_item;
        TextView text = holder.text;
        TextView tv_price = holder.tv_price;
        SeaechSchoolBean seaechSchoolBean = arrayList.get(position);
        // The bean's image path is appended to a fixed host prefix, so getImg must hold a path
        // relative to that host.
        Glide.with(mContext)
                .load("http://203.0.113.10:8081" + seaechSchoolBean.getImg())
                .asBitmap()
                .into(img_item);
        text.setText(seaechSchoolBean.getName());
        tv_price.setText("阅读量：" + seaechSchoolBean.getClickNo());

        // The listener field is checked at bind time, so a row bound before setOnItemClickListener
        // gets no handler until it is bound again.
        if (mOnItemClickListener != null) {
            // The handler asks the holder for its position when it is clicked, instead of using
            // the position passed to this method, because rows may have moved since they were
            // bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //getLayoutPosition() 返回当前项目在列表中呈现的位置。
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    class SearchResultViewHolder extends RecyclerView.ViewHolder {

        private final ImageView img_item;
        private final TextView text;
        private final TextView tv_price;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            img_item = itemView.findViewById(R.id.img_item);
            text = itemView.findViewById(R.id.text);
            tv_price = itemView.findViewById(R.id.tv_price);

        }
    }
}
