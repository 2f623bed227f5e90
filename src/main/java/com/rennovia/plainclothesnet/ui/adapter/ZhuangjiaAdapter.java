/*
 * Shows expert beans as rows of a round avatar and a name, loading the avatar from a fixed server
 * prefix plus the bean's photo path. An optional click listener, set through the setter, receives
 * the tapped row's view and its current layout position.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.ZhuanjiaBean;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;

public class ZhuangjiaAdapter extends RecyclerView.Adapter<ZhuangjiaAdapter.ZhuangjiaViewHolder> {


    private ArrayList<ZhuanjiaBean> arrayList;
    private Context mContext;
    /**
     * Typed as SearchResultAdapter's listener interface, so callers pass that type to the setter.
     */
    private SearchResultAdapter.OnItemClickListener mOnItemClickListener;

    public ZhuangjiaAdapter(ArrayList<ZhuanjiaBean> arrayList,Context mContext) {
        this.arrayList = arrayList;
        this.mContext = mContext;
    }

    @Override
    public ZhuangjiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_zhuanjiazhuanqu, parent, false);
        ZhuangjiaViewHolder zhuangjiaViewHolder = new ZhuangjiaViewHolder(inflate);
        return zhuangjiaViewHolder;
    }

    @Override
    public void onBindViewHolder(final ZhuangjiaViewHolder holder, final int position) {
        ZhuanjiaBean zhuanjiaBean = arrayList.get(position);
        holder.text.setText(zhuanjiaBean.getName());
        CircleImageView img_item = holder.img_item;
        Glide.with(mContext)
                .load("http://203.0.113.1:8081"+zhuanjiaBean.getPhoto())
                .asBitmap()
                .into(img_item);
        // A click handler is attached only if a listener exists at bind time, so the setter must
        // be called before rows bind; rows bound earlier have no handler until they are bound
        // again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the holder's layout position on tap, not the bound position, gives
                    // the row's place as laid out now, after any insertions or moves.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Size of the list held by reference from the constructor.
        return arrayList.size();
    }



    public void setOnItemClickListener(SearchResultAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }

    class ZhuangjiaViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView img_item;
        private final TextView text;

        public ZhuangjiaViewHolder(View itemView) {
            super(itemView);
            img_item = itemView.findViewById(R.id.img_item);
            text = itemView.findViewById(R.id.text);
        }
    }
}
