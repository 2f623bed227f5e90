/*
 * Lists the items of one shop group in the cart's second level, each with image, color, quantity,
 * price and a selection checkbox. Every bind recounts the selected items and the price total over
 * the whole list into shared fields, which the checkbox callback and getAllPrice then report.
 * Checkbox changes and plus/minus taps are only forwarded to the listeners the owner sets;
 * quantities and bean selection are not changed here. Items can be dropped with either remove
 * overload, and each one redraws the whole list.
 */
package com.rennovia.plainclothesnet.ui.system.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CartListBean;
import com.rennovia.plainclothesnet.widgets.SlidingDeleteItem;

import java.util.List;

//二级界面adapter
public class AdatperShoppingCartItems extends RecyclerView.Adapter<AdatperShoppingCartItems.ViewHolder> {

    private Context context;
    private List<CartListBean> cartList;
    private OnChildCheckedListene onChildCheckedListene;
    private int itemPosition;
    /**
     * Count of selected items, recomputed in each onBindViewHolder. It is shared by all rows, so
     * it reflects the most recent bind.
     */
    private int checkedChildNum;

    //计算二级父部目的价钱总和；
    private double allPrice;

    private OnNumUpClickListener onNumUpClickListener;
    private List datas;
    private SlidingDeleteItem mMenu;

    public AdatperShoppingCartItems(Context context, List<CartListBean> cartList, int position) {
        this.context = context;
        this.cartList = cartList;
        this.itemPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the root view's layout_ attributes are not applied against
        // the RecyclerView.
        return new ViewHolder(View.inflate(context, R.layout.item_secondary_shopping_cart, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CartListBean cartListBean = cartList.get(position);
        Glide.with(context).load("http://203.0.113.1:8081/" + cartListBean.getImgs()).asBitmap().error(R.drawable.default_liebiaoxiaotu).into(holder.childImage);
        holder.childColor.setText("颜色 : " + cartListBean.getColor());
        holder.childNum.setText(cartListBean.getTotal() + "");
        holder.childDes.setText(cartListBean.getName());
        holder.childPrice.setText("￥" + cartListBean.getPrice());
        // The listener is cleared before setChecked, so restoring a recycled row's state from the
        // bean does not fire the callback of the row it showed before.
        holder.childCheck.setOnCheckedChangeListener(null);
        holder.childCheck.setChecked(cartListBean.isSelect());

        // Items 10.0×2 (selected) and 5.0×1 (not selected) give checkedChildNum 1 and allPrice
        // 25.0. Every item counts toward the price, selected or not.
        checkedChildNum = 0;
        allPrice = 0;
        for (CartListBean bean : cartList) {
            if (bean.isSelect()) {
                checkedChildNum += 1;
            }
            allPrice += bean.getPrice()*bean.getTotal();
        }
        //checkBox设置点击事件。
        holder.childCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onChildCheckedListene != null) {
                    // checkedNum is the count from the latest bind, taken before this change; the
                    // bean itself is not updated here.
                    onChildCheckedListene.onChildChecked(isChecked, cartListBean, checkedChildNum);
                }
            }
        });

        holder.numUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onNumUpClickListener != null){
                    // position is captured at bind time; true means plus and false means minus,
                    // and the listener decides the quantity.
                    onNumUpClickListener.onNumClick(true,position);
                }
            }
        });
        holder.numDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onNumUpClickListener != null){
                    onNumUpClickListener.onNumClick(false,position);
                }
            }
        });


    }

    //获取所有商品总价；
    public double getAllPrice(){
        // Holds the value from the last bind, or zero before any row has been bound.
        return allPrice;
    }

    @Override
    public int getItemCount() {

        // A null list gives no rows.
        return cartList == null ? 0 : cartList.size();
    }

    //点击选择框监听事件
    public interface OnChildCheckedListene {
        /**
         * isChecked is the new state, and checkedNum is the count from the last bind, before this
         * change.
         */
        void onChildChecked(Boolean isChecked,CartListBean shopBean,int checkedNum);
    }

    public void setOnChildCheckedListene(OnChildCheckedListene onChildCheckedListene) {
        this.onChildCheckedListene = onChildCheckedListene;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView childImage;
        public TextView childDes;
        public TextView childColor;
        public TextView childPrice;
        public TextView childNum;
        public CheckBox childCheck;
        public TextView numUp;
        public TextView numDown;
        public TextView childDelete;
        public LinearLayout layoutContent;

        public ViewHolder(View inflate) {
            super(inflate);

            childImage = (ImageView) inflate.findViewById(R.id.item_shopping_cart_child_image);
            childDes = (TextView) inflate.findViewById(R.id.item_shopping_cart_child_title_tv);
            childColor = (TextView) inflate.findViewById(R.id.item_shopping_cart_child_color_tv);
            childPrice = (TextView) inflate.findViewById(R.id.item_shopping_cart_child_price_tv);
            childNum = (TextView) inflate.findViewById(R.id.item_shopping_cart_child_shopping_num_tv);
            childCheck = (CheckBox) inflate.findViewById(R.id.child_check);
            numUp = (TextView) inflate.findViewById(R.id.item_shopping_cart_child_shopping_add_tv);
            numDown = (TextView) inflate.findViewById(R.id.item_shopping_cart_child_shopping_minus_tv);
            layoutContent = (LinearLayout) inflate.findViewById(R.id.layout_content);
            childDelete = (TextView) inflate.findViewById(R.id.item_tv_delete);
        }
    }

    /**
     * Removes by index; an index outside the list throws from List.remove.
     */
    public void remove(int position) {
        cartList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal bean; if none is found, the only effect is the redraw.
     */
    public void remove(CartListBean bean) {
        cartList.remove(bean);
        notifyDataSetChanged();
    }

    public List<CartListBean> getDatas() {
        return cartList;
    }

    //++点击监听事件
    public interface OnNumUpClickListener {
        void onNumClick(Boolean isAdd,int numPosition);
    }

    /**
     * The setter name differs from the interface name, but it stores the one listener used by both
     * number buttons.
     */
    public void setOnNumChangedListener(OnNumUpClickListener onNumChangedListener) {
        this.onNumUpClickListener = onNumChangedListener;
    }
}
