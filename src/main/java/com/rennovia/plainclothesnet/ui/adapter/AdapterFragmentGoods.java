/*
 * Binds a list of MyGoodsBean entries into goods cards and lets the user take items down or delete
 * them. Each card shows a price pair, a title with an optional tag span, the first image and an
 * action button. The button calls one of two server endpoints, chosen by the item's status. On
 * success it removes that bean from the list the caller passed in and rebinds every row. Tapping
 * the card opens GoodsDetailActivity with the item's id.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.MyGoodsBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.GoodsDetailActivity;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.widgets.ImageTextSpan;

import java.util.ArrayList;

public class AdapterFragmentGoods extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied, and the click callbacks remove from it, so whoever holds this
     * list sees the removals.
     */
    private ArrayList<MyGoodsBean> items = null;
    /**
     * An Activity, because it serves Glide, resource colours, toasts, the RxSubscriber and
     * startActivity.
     */
    private Activity context;

    private String TAG = "AdapterFragmentGoods";

    public AdapterFragmentGoods(Activity activity, ArrayList<MyGoodsBean> items) {
        context = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView attaches the
        // row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MyGoodsBean bean = items.get(position);
        // Both prices must be non-empty for either to show; if one is missing, both views are
        // blanked, so a recycled card keeps no stale price.
        if (!Utils.isEmpty(bean.getPrice()) && !Utils.isEmpty(bean.getOldPrice())) {
            viewHolder.priceTv.setText("￥" + bean.getPrice());//现价
            viewHolder.priceTv_1.setText("￥" + bean.getOldPrice());//原价
        } else {
            viewHolder.priceTv.setText("");
            viewHolder.priceTv_1.setText("");
        }
        if (!Utils.isEmpty(bean.getName()) && !Utils.isEmpty(bean.getIsNew())) {
            // The tag text is appended to the name and the span covers the last three characters
            // of the joined string. For example, a four-character name plus a three-character tag
            // gives length 7 and a span over 4..7.
            SpannableString spannable = new SpannableString(bean.getName() + bean.getIsNew());
            spannable.setSpan(new ImageTextSpan(context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.gold), 8), spannable.length() - 3, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.titleTv.setText(spannable);
        } else {
            viewHolder.titleTv.setText(bean.getName());
        }

        // Only the first entry of the comma-separated image list is loaded, prefixed with a fixed
        // server host. With no images, any pending load is cleared and the drawable emptied, so a
        // recycled row shows no other item's picture.
        if (!Utils.isEmpty(bean.getImgs())) {
            String[] img = bean.getImgs().split(",");
            Glide.with(context).load("http://203.0.113.1:8081" + img[0]).asBitmap().into(viewHolder.goodsImg);
        } else {
            Glide.clear(viewHolder.goodsImg);
            viewHolder.goodsImg.setImageDrawable(null);
        }
        // Status "0" turns the button into a delete button. Any other status restores the layout's
        // own label.
        if (bean.getStatus().equals("0")) {
            viewHolder.soldOutTv.setText("删除");
        } else {
            viewHolder.soldOutTv.setText(viewHolder.soldOutDefault);
        }

        viewHolder.soldOutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Status is read at click time from the bean captured at bind. "0" calls the
                // delete endpoint and anything else the take-down endpoint; either success drops
                // the bean from the list.
                if (bean.getStatus().equals("0")) {
                    Api.create().apiService.delGoodsUsed(bean.getId())
                            .compose(RxHelper.<Object>handleResult())
                            .subscribe(new RxSubscriber<Object>(context, true) {
                                @Override
                                protected void _onNext(Object o) {
                                    ToastUtils.toast(context, "删除成功");
                                    // Removal is by object, not index, so it finds the right bean
                                    // even if positions shifted after binding.
                                    // notifyDataSetChanged then rebinds every row.
                                    items.remove(bean);
                                    notifyDataSetChanged();
                                }

                                @Override
                                protected void _onError(String message) {
                                    Log.e(TAG, "_onError: " + message);
                                    ToastUitl.showLong(message);
                                }
                            });
                } else {
                    Api.create().apiService.outGoodsUsed(bean.getId())
                            .compose(RxHelper.<Object>handleResult())
                            .subscribe(new RxSubscriber<Object>(context, true) {
                                @Override
                                protected void _onNext(Object o) {
                                    ToastUtils.toast(context, "下架成功");
                                    items.remove(bean);
                                    notifyDataSetChanged();
                                }

                                @Override
                                protected void _onError(String message) {
                                    Log.e(TAG, "_onError: " + message);
                                    ToastUitl.showLong(message);
                                }
                            });
                }
            }
        });
        // Unlike the button, this looks up the id through the position captured at bind time, not
        // through the captured bean.
        viewHolder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, GoodsDetailActivity.class);
                intent.putExtra("goods_id", items.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
       return items.size();
    }

    /**
     * Looks up the card's views once per inflated row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        
        ImageView goodsImg;
        
        TextView titleTv;
        
        TextView priceTv;
        
        TextView soldOutTv;
        
        RelativeLayout rl_goods;

        TextView priceTv_1;

        CharSequence soldOutDefault;
        
        public ViewHolder(View itemView) {
            super(itemView);
            goodsImg = (ImageView)itemView.findViewById(R.id.item_fragment_goods_img);
            titleTv = (TextView)itemView.findViewById(R.id.item_fragment_title_tv);
            priceTv = (TextView)itemView.findViewById(R.id.item_fragment_price_tv);
            soldOutTv = (TextView)itemView.findViewById(R.id.item_fragment_sold_out_tv);
            // Saves the layout's own button label before any bind changes it. A row recycled after
            // showing the delete label can then get its label back for a non-zero status.
            soldOutDefault = soldOutTv.getText();
            rl_goods = (RelativeLayout) itemView.findViewById(R.id.rl_goods);
            priceTv_1 = (TextView)itemView.findViewById(R.id.item_fragment_price_tv_1);
        }
    }
}
