/*
 * Shows the goods of one shop inside a confirm-order row, with name, color, price and quantity for
 * each CartListBean and the image loaded by Glide. A non-empty point string shows the point value
 * with a points label in place of each money price. getTotal adds up item quantities for the
 * parent adapter's freight calculation.
 */
package com.rennovia.plainclothesnet.ui.system.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CartListBean;

import java.util.List;

class ItemGoodsDetailsAdapter extends RecyclerView.Adapter<ItemGoodsDetailsAdapter.ViewHolder> {
    private Context context;
    private List<CartListBean> list;
    /**
     * Empty means money prices; it must not be null, since equals is called on it.
     */
    private String point = "";
    private int total;

    public ItemGoodsDetailsAdapter(Context context, List<CartListBean> cartList, String point) {
        this.context = context;
        this.list = cartList;
        this.point = point;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root view's layout_ attributes are not applied.
        return new ViewHolder(View.inflate(context, R.layout.item_goods_details, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartListBean infos = list.get(position);
        holder.name.setText(infos.getName());
        holder.color.setText(infos.getColor());
        if(!point.equals("")){
            // The same point value is shown for every item.
            holder.price.setText(point + "积分");
        } else {
            holder.price.setText("¥" + infos.getPrice());
        }
        // A quantity of 3 shows "x3".
        holder.number.setText("x" + infos.getTotal());

        Glide.with(context)
                .load("http://203.0.113.1:8081/" + infos.getImgs())
                .asBitmap()
                .error(R.drawable.default_liebiaoxiaotu)
                .into(holder.goodsImage);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView name;
        protected TextView color;
        protected TextView price;
        protected TextView number;
        protected ImageView goodsImage;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_confirm_order_title_tv);
            color = (TextView) itemView.findViewById(R.id.item_confirm_order_color);
            price = (TextView) itemView.findViewById(R.id.item_confirm_order_price_tv);
            number = (TextView) itemView.findViewById(R.id.item_confirm_order_num_desc_tv);
            goodsImage = (ImageView) itemView.findViewById(R.id.item_confirm_order_image);
        }
    }

    /**
     * Adds each item's quantity onto the field total and returns it. The field is not reset here,
     * so every call adds the list's sum again; AdapterConfirmOrder calls it once on a fresh
     * instance, where it starts from zero.
     */
    public int getTotal(){
        for(CartListBean cartListBean : list){
            total += cartListBean.getTotal();
        }
        return  total;
    }
}
