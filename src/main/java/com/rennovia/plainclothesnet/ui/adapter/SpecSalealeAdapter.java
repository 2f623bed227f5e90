/*
 * Shows special-sale items as rows holding a product name, an original-price line drawn with a
 * strike-through, and an image. Each list entry is just a string, and only the name text comes
 * from it. A click on the image, not on the whole row, goes to the listener with the holder's
 * position. The listener is captured when each holder is created.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;

import java.util.ArrayList;

public class SpecSalealeAdapter extends RecyclerView.Adapter<SpecSalealeAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> list;
    /**
     * The field shares its name with the interface type, and the constructor parameter in
     * ViewHolder shadows it.
     */
    private OnItemClickListener OnItemClickListener;

    public SpecSalealeAdapter(Context context, ArrayList<String> listData) {
        this.context = context;
        this.list = listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so it gets no LayoutParams from the RecyclerView.
        View inflate = View.inflate(context, R.layout.item_special_sale_detail, null);
        // The listener is passed in at creation, so setItemClickListener must be called before
        // holders are created for clicks to reach it.
        return new ViewHolder(inflate, OnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // setFlags replaces the paint's whole flag set, so the existing flags are kept and
        // strike-through is added to them.
        holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // Only the name is set from the list; the original-price text and the image keep whatever
        // the layout or an earlier bind left in them.
        holder.goodsName.setText(list.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsImage;
        public TextView originalPrice;
        public TextView goodsName;

        public ViewHolder(View itemView, final SpecSalealeAdapter.OnItemClickListener OnItemClickListener) {
            super(itemView);
            this.originalPrice = (TextView) itemView.findViewById(R.id.special_sale_original_price);
            this.goodsName = (TextView) itemView.findViewById(R.id.text);
            this.goodsImage = (ImageView) itemView.findViewById(R.id.img_item);
            // Only the image is clickable, so taps elsewhere in the row report nothing.
            this.goodsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OnItemClickListener != null) {
                        OnItemClickListener.onItemClick(v,getPosition());
                    }
                }
            });

        }
    }

    public void setItemClickListener(SpecSalealeAdapter.OnItemClickListener onItemClickListener) {
        this.OnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
