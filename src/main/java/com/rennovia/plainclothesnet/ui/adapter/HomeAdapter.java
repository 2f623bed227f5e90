/*
 * Binds a list of goods into RecyclerView cards, each showing a name, a price and a square image
 * sized from the screen width. Each card has a second tap target that opens FindSimilarActivity
 * with that card's goods object attached. A tap on the card itself goes to the listener held by
 * the holder, which is copied from the adapter when the holder is created. For that reason
 * setItemClickListener has to run before rows are built.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.DensityUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.NewGoodsBean;
import com.rennovia.plainclothesnet.ui.activity.FindSimilarActivity;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private MyItemClickListener mItemClickListener;
    public ArrayList<NewGoodsBean> datas = null;
    private Context mCotext;

    public HomeAdapter(Context context, ArrayList<NewGoodsBean> datas) {
        this.datas = datas;
        this.mCotext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView,tv_price,find_similar;
        public ImageView img_item;
        public View v;
        private MyItemClickListener mListener;

        public ViewHolder(View v, MyItemClickListener listener) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.text);
            tv_price = (TextView) v.findViewById(R.id.tv_price);
            img_item = (ImageView) v.findViewById(R.id.img_item);
            find_similar = (TextView) v.findViewById(R.id.find_similar);
            // The field v holds the child with id view, not the row. Inside this constructor the
            // parameter v shadows the field, so the row click listener below is attached to the
            // whole row.
            this.v = v.findViewById(R.id.view);

            mListener = listener;
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_home, parent, false);
        ViewHolder vh = new ViewHolder(v, mItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // This cast requires img_item's parent to be a LinearLayout. Any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.img_item.getLayoutParams();
        // Each image takes half of the display width after 10dp is removed, and integer division
        // drops the remainder. For example, on a 1080 px display at density 3, 10dp is 30 px, so
        // the width is (1080 - 30) / 2 = 525 px.
        lp.width = (DensityUtils.getDisplayWidth(mCotext) - DensityUtils.dip2px(mCotext, 10)) / 2;
        // Setting the height equal to the width keeps the image square, whatever the source
        // image's proportions are.
        lp.height = lp.width;
        holder.img_item.setLayoutParams(lp);

        holder.mTextView.setText(datas.get(position).getName());
        // The currency sign is joined by string concatenation, so the card shows whatever getPrice
        // returns, converted to text.
        holder.tv_price.setText("￥"+datas.get(position).getPrice());
        Glide.with(mCotext)
                .load("http://203.0.113.10:8081" + datas.get(position).getImgs())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(holder.img_item);

        // A new listener is set on every bind. This way a recycled view opens the goods for the
        // position it is currently bound to, not the one it showed earlier.
        holder.find_similar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The whole bean is attached under the key data, so the started screen receives
                // the object itself rather than an index into this list.
                intent.putExtra("data", datas.get(position));
                intent.setClass(mCotext, FindSimilarActivity.class);
                mCotext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
