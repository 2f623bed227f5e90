/*
 * Shows a flat shopping-cart list in which each CartListBean is either a group header with a brand
 * checkbox or an item row, chosen by isGroup. Rows bind straight from the bean's fields, and item
 * images load through Glide. Selection state lives in the beans: setSelectAll writes it to every
 * bean and returns the selected total, and isSelectAll reads it back. The holder handles checkbox
 * and delete clicks itself and reports them to the AdapterClickListener, while the plus and minus
 * buttons change the quantity in place.
 */
package com.rennovia.plainclothesnet.ui.system.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CartListBean;
import com.rennovia.plainclothesnet.ui.interfance.AdapterClickListener;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterShoppingCart extends RecyclerView.Adapter {
    /**
     * Returned by getItemViewType and checked in onCreateViewHolder and the holder constructor to
     * pick the layout and which views exist.
     */
    private final int VIEW_TYPE_GROUP = 0x00, VIEW_TYPE_CHILD = 0x01;
    private Context context;
    private List<CartListBean> list;
    private AdapterClickListener<CartListBean> listener;

    public AdapterShoppingCart(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    public List<CartListBean> getList() {
        return list;
    }

    public void setListener(AdapterClickListener<CartListBean> listener) {
        this.listener = listener;
    }

    /**
     * isClear true replaces the content and false appends. The given list's elements are copied
     * in, not the list itself.
     */
    public void addItems(List<CartListBean> list, boolean isClear) {
        if (isClear) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One bean flag picks the layout, so group headers and items share one list and one index
        // space.
        if (list.get(position).isGroup()) {
            return VIEW_TYPE_GROUP;
        } else {
            return VIEW_TYPE_CHILD;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GROUP) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_group,
                    parent, false), viewType);
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_child,
                    parent, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        CartListBean bean = list.get(position);
        if (getItemViewType(position) == VIEW_TYPE_GROUP) {
            holder.groupCb.setText(bean.getBname());
            // The checked state comes from the bean, so a recycled row shows the state of the bean
            // now bound.
            holder.groupCb.setChecked(bean.isSelect());
        } else {
            holder.titleTv.setText(bean.getName());
            holder.priceTv.setText("¥" + bean.getPrice());
            holder.descTv.setText(bean.getColor());
            // The quantity is shown as text, and the quantity buttons read it back from this view.
            holder.numTv.setText(bean.getTotal() + "");
            holder.childCb.setChecked(bean.isSelect());
            Glide.with(context.getApplicationContext()).load("http://203.0.113.1:8081/" + bean.getImgs()).asBitmap()
                    .into(holder.imag);
        }
    }

    /**
     * Returns false as soon as one bean is unselected, and also for an empty list. It is true only
     * when there is at least one bean and every bean, group headers included, is selected.
     */
    public boolean isSelectAll() {
        boolean isSelect = false;
        for (CartListBean infos : list) {
            if (!infos.isSelect()) {
                return isSelect;
            }
        }
        if(list.size() > 0){
            isSelect = true;
        }
        return isSelect;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Writes the flag to every bean and sums price × quantity only when selecting: items 10.0×2
     * and 5.5×1 give 25.5, and deselecting returns 0. Group beans are summed too, with whatever
     * price and total they hold.
     */
    public double setSelectAll(boolean isSelectAll) {
        double total = 0;
        for (CartListBean infos : list) {
            if (isSelectAll) {
                total += infos.getPrice() * infos.getTotal();
            }
            infos.setSelect(isSelectAll);
        }
        // Redraws all rows so the checkboxes show the new flags.
        notifyDataSetChanged();
        return total;
    }

    /**
     * Holds the views of both row types; only those of its own type are looked up, and the rest
     * stay null.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox groupCb;
        private TextView deleteTv;
        private TextView numTv;
        private TextView titleTv;
        private TextView priceTv;
        private ImageView imag;
        private TextView descTv;
        private CheckBox childCb;
        private TextView addTv;
        private TextView minusTv;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == VIEW_TYPE_GROUP) {
                groupCb = (CheckBox) itemView.findViewById(R.id.item_shopping_cart_group_cb);
                // Group checkbox clicks go to the shared onClick below.
                groupCb.setOnClickListener(this);
            } else {
                deleteTv = (TextView) itemView.findViewById(R.id.item_shopping_cart_child_shopping_delete_tv);
                numTv = (TextView) itemView.findViewById(R.id.item_shopping_cart_child_shopping_num_tv);
                titleTv = (TextView) itemView.findViewById(R.id.item_shopping_cart_child_title_tv);
                priceTv = (TextView) itemView.findViewById(R.id.item_shopping_cart_child_price_tv);
                imag = (ImageView) itemView.findViewById(R.id.item_shopping_cart_child_image);
                descTv = (TextView) itemView.findViewById(R.id.item_shopping_cart_child_desc_tv);
                childCb = (CheckBox) itemView.findViewById(R.id.item_shopping_cart_child_cb);
                addTv = (TextView) itemView.findViewById(R.id.item_shopping_cart_child_shopping_add_tv);
                minusTv = (TextView) itemView.findViewById(R.id.item_shopping_cart_child_shopping_minus_tv);
                addTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new quantity comes from the shown text, not the bean, and then both
                        // are updated. The bean index is the layout position minus one.
                        int num = Integer.valueOf(numTv.getText().toString().trim()) + 1;
                        numTv.setText(num  + "");
                        list.get(getLayoutPosition() - 1).setTotal(num);
                    }
                });

                minusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = Integer.valueOf(numTv.getText().toString().trim()) - 1;
                        // Quantity has a floor of 1, so pressing minus at 1 keeps 1.
                        if (num < 1) {
                            num = 1;
                            numTv.setText(num  + "");
                            list.get(getLayoutPosition() - 1).setTotal(num);
                        } else {
                            numTv.setText(num  + "");
                            list.get(getLayoutPosition() - 1).setTotal(num);
                        }
                    }
                });
                // Checkbox and delete clicks go through the shared onClick, which also reports
                // them to listener.
                childCb.setOnClickListener(this);
                deleteTv.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // When Utils.isFastClick(500L) returns true, a checkbox click is set back to its state
            // before the tap, because CheckBox toggles before onClick runs. Nothing is reported,
            // and other views are ignored in that case.
            if (Utils.isFastClick(500L)) {
                if (v.getId() == R.id.item_shopping_cart_child_cb || v.getId() == R.id.item_shopping_cart_group_cb) {
                    ((CheckBox) v).setChecked(!((CheckBox) v).isChecked() ? true : false);
                }
            } else {
                // Otherwise the click is handled: the quantity cases adjust the count as the
                // button listeners do, then listener gets the bean, the view and the bean index.
                switch (v.getId()) {
                    case R.id.item_shopping_cart_child_shopping_add_tv:
                        int num = Integer.valueOf(numTv.getText().toString().trim()) + 1;
                        numTv.setText(num  + "");
                        list.get(getLayoutPosition() - 1).setTotal(num);
                        break;
                    case R.id.item_shopping_cart_child_shopping_minus_tv:
                        num = Integer.valueOf(numTv.getText().toString().trim()) - 1;
                        if (num < 1) {
                            num = 1;
                            numTv.setText(num  + "");
                            list.get(getLayoutPosition() - 1).setTotal(num);
                            // At the floor of 1 it returns without notifying the listener.
                            return ;
                        } else {
                            numTv.setText(num  + "");
                            list.get(getLayoutPosition() - 1).setTotal(num);
                        }
                        break;
                }
                if (listener != null) {
                    // The index passed is the layout position minus one, the same offset the
                    // quantity handlers use.
                    listener.onClick(list.get(getLayoutPosition() - 1), v, getLayoutPosition() - 1);
                }
            }
        }
    }

}
