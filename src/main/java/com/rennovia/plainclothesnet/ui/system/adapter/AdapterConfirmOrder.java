/*
 * Builds the order-confirmation list: one row per shop group from a list of ShopCartBean, then a
 * single footer row for the invoice option. Each shop row holds a nested list fed by
 * ItemGoodsDetailsAdapter, and that adapter's quantity total drives the freight. The row writes
 * its computed total price back into the bean. Note edits, coupon taps and invoice taps all go to
 * the one listener set through setOnClickListener, and a non-empty point string makes every shown
 * money amount zero.
 */
package com.rennovia.plainclothesnet.ui.system.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CartListBean;
import com.rennovia.plainclothesnet.bean.ShopCartBean;
import com.lsh.XXRecyclerview.XXRecycleView;

import java.util.List;

public class AdapterConfirmOrder extends RecyclerView.Adapter<AdapterConfirmOrder.ViewHolder> {

    /**
     * View type codes: any position before the last is content, and the last position is the
     * footer.
     */
    private int TYPE_CONTENT = 1, TYPE_FOOT = 2;
    private Context context;
    private List<ShopCartBean> list;
    /**
     * Empty means a money order; any other value makes freight and subtotals display as ¥0.00. It
     * must not be null, since equals is called on it.
     */
    private String point = "";
    private onClickListener onClickListener;

    public AdapterConfirmOrder(Context context, List<ShopCartBean> orderList, String point) {
        this.context = context;
        this.list = orderList;
        this.point = point;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_CONTENT == viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_goods,
                    parent, false), viewType);
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_foot,
                    parent, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (TYPE_CONTENT == type) {
            final ShopCartBean infos = list.get(position);
            holder.brandName.setText(infos.getBname());
            // A fresh nested adapter is built on every bind, so its getTotal sum starts from zero
            // here.
            final ItemGoodsDetailsAdapter itemAdapter = new ItemGoodsDetailsAdapter(context, infos.getCartList(), point);
            holder.itemRecycleView.setLayoutManager(new LinearLayoutManager(context));
            holder.itemRecycleView.setAdapter(itemAdapter);
            holder.itemRecycleView.setLoadMoreEnabled(false);
            holder.itemRecycleView.setPullRefreshEnabled(false);
            //计算订单的运费
            double totalFreight = infos.getFreight() * itemAdapter.getTotal();
            if (!point.equals("")) {
                holder.freight.setText("¥0.00");
            } else {
                holder.freight.setText("¥" + String.format("%.2f", totalFreight));
            }
            // Goods sum is price × quantity per item. In point mode each term is multiplied by
            // zero, so price stays 0.
            double price = 0;
            for (CartListBean cartListBean : infos.getCartList()) {
                if (!point.equals("")) {
                    price += cartListBean.getTotal() * 0;
                } else {
                    price += cartListBean.getPrice() * cartListBean.getTotal();
                }
            }
            // The stored total is freight plus goods, without the coupon discount that the shown
            // subtotal subtracts. In point mode it still holds the freight.
            infos.setTotalPrice(totalFreight + price);
            if (!point.equals("")) {
                holder.itemPrice.setText("小计: ¥0.00");
            } else {
                // For example, freight 25.0, goods 120.0 and discount 10.0 show ¥135.00.
                holder.itemPrice.setText("小计: ¥" + String.format("%.2f", totalFreight + price - infos.getCoupons().getDiscount()));
            }

            // Holders are recycled, so the watcher from the previous binding is detached before
            // setText. Otherwise setting this row's note would fire it and write the text into the
            // previously bound bean.
            if (holder.noteWatcher != null) {
                holder.goodsNote.removeTextChangedListener(holder.noteWatcher);
            }
            holder.goodsNote.setText(infos.getNote());
            // Each edit is copied into the bean at once, so notes survive scrolling and rebinding.
            holder.noteWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    infos.setNote(editable.toString());
                    if (onClickListener != null) {
                        onClickListener.onEditChanged(editable, infos);
                    }
                }
            };
            holder.goodsNote.addTextChangedListener(holder.noteWatcher);
            // A null ticket id means no coupon is chosen yet, so a prompt is shown instead of the
            // coupon name.
            holder.coupon.setText(infos.getCoupons().getUserTicketId() == null ? "请选择优惠券" : infos.getCoupons().getName());
            holder.coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // position is captured at bind time and matches the index into list for
                        // content rows.
                        onClickListener.on2Coupon(v, position);
                    }
                }
            });
        } else {
            // In the footer row the tapped view itself is passed on, cast to TextView.
            holder.textBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.on2Bill((TextView) v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three shops the count is four: positions 0–2 are content and 3 is the footer. 0 is
        // returned only for positions outside that range.
        if (position < getItemCount() - 1) {
            return TYPE_CONTENT;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the footer; a null list yields no rows at all, not even the
        // footer.
        return list == null ? 0 : list.size() + 1;
    }

    public List<ShopCartBean> getData() {
        return list;
    }

    public ShopCartBean getItem(int position) {
        return list.get(position);
    }

    /**
     * Clears and refills the list the adapter already holds instead of replacing the reference, so
     * the list given to the constructor changes too. Passing that same list here would leave it
     * empty, since it is cleared before the copy.
     */
    public void replaceAll(List<ShopCartBean> orderList) {
        list.clear();
        list.addAll(orderList);
        notifyDataSetChanged();
    }

    /**
     * Only the views for the row's type are looked up; the other type's fields stay null.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView brandName;
        private XXRecycleView itemRecycleView;
        private TextView itemPrice;
        private TextView freight;
        private EditText goodsNote;
        /**
         * Kept per holder so the next bind can detach it.
         */
        private TextWatcher noteWatcher;
        private TextView coupon;
        private TextView textBill;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            if (TYPE_CONTENT == type) {
                brandName = (TextView) itemView.findViewById(R.id.item_confirm_order_business_tv);
                itemRecycleView = (XXRecycleView) itemView.findViewById(R.id.item_gooods_details);
                itemPrice = (TextView) itemView.findViewById(R.id.item_confirm_order_money_desc_tv);
                freight = (TextView) itemView.findViewById(R.id.item_confirm_order_freight_desc_tv);
                goodsNote = (EditText) itemView.findViewById(R.id.item_confirm_order_remarks_content_tv);
                coupon = (TextView) itemView.findViewById(R.id.item_confirm_order_coupon_desc_tv);
            } else {
                textBill = (TextView) itemView.findViewById(R.id.item_confirm_order_invoice_desc_tv);
            }
        }
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callbacks for coupon row taps and invoice footer taps, and for note edits, which are
     * reported after the bean's note is updated.
     */
    public interface onClickListener {
        void on2Coupon(View v, int position);

        void on2Bill(TextView v);

        void onEditChanged(Editable editable, ShopCartBean goods);
    }
}
