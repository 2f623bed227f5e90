/*
 * Binds NewGoodsBean goods to item_home_new_goods rows, each with a square image, a name, a price
 * in yuan and an optional discount tag. On every bind, onBindViewHolder resizes the image to half
 * the display width before loading it, so each row's size follows the current screen. Holders copy
 * the adapter's click listener when created and report the clicked view and position to it.
 * Because of that copy, setItemClickListener has to be called before rows are created.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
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
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;

/**
 * 商家主页商品列表适配器
 */

public class MerchantHomeAdapter extends RecyclerView.Adapter<MerchantHomeAdapter.ViewHolder> {

    private MyItemClickListener mItemClickListener;

    /**
     * Public and held by reference. Both onBindViewHolder and getItemCount read it directly, so
     * changes need a RecyclerView notify call to appear.
     */
    public ArrayList<NewGoodsBean> datas = null;
    private Context mCotext;

    public MerchantHomeAdapter(Context context, ArrayList<NewGoodsBean> datas) {
        this.datas = datas;
        mCotext = context;
    }

    //监听
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView,tv_price;
        public ImageView img_item;
        private TextView tv_sale;

        public View v;

        /**
         * Taken from the adapter at construction and not updated afterwards.
         */
        private MyItemClickListener mListener;

        public ViewHolder(View view, MyItemClickListener listener) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.text);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            img_item = (ImageView) view.findViewById(R.id.img_item);
            tv_sale = (TextView) view.findViewById(R.id.tv_sale);
            v = (View) view.findViewById(R.id.view);
            mListener = listener;

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position is read at click time, so it follows the item currently
                        // bound to this holder.
                        mListener.onItemClick(v, getPosition());
                    }
                }
            });

        }
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_new_goods, viewGroup, false);
        ViewHolder vh = new ViewHolder(view, mItemClickListener);
        return vh;
    }

    //    绑定数据
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // The cast only works while img_item's parent in the layout is a LinearLayout. Any other
        // parent makes this line throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.img_item.getLayoutParams();
        // 图片宽度为屏幕宽度的一半，高度与宽度相同
        lp.width = DensityUtils.getDisplayWidth(mCotext)/2;
        // On a 1080 px wide display the image becomes 540 by 540 px. Integer division drops an odd
        // pixel, so a 1081 px display also gives 540.
        lp.height = lp.width;
        // Setting the params again makes the view request a new layout with the changed size.
        viewHolder.img_item.setLayoutParams(lp);

        viewHolder.mTextView.setText(datas.get(position).getName());
        viewHolder.tv_price.setText("￥"+datas.get(position).getPrice());
        // The error drawable matches the placeholder, so a failed or missing image still shows the
        // default picture.
        Glide.with(mCotext).load("http://203.0.113.10:8081"+datas.get(position).getImgs()).
                asBitmap().placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu).into(viewHolder.img_item);
        // Both branches set visibility, so a recycled row never shows the previous item's discount
        // tag.
        if (!Utils.isEmpty(datas.get(position).getDiscount())){
            viewHolder.tv_sale.setVisibility(View.VISIBLE);
            viewHolder.tv_sale.setText(datas.get(position).getDiscount());
        }else {
            viewHolder.tv_sale.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

}
