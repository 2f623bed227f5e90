/*
 * Lists DiscountCouponBean coupons in item_discoun_un_use rows, showing the amount, the spending
 * threshold, the name and the date range. Each row is styled by its status string. Only an unused
 * coupon shows the use button. Tapping it hands the bound bean to the registered
 * OnUseCouponListener, and nothing happens if none is set. The listener can be set at any time,
 * because the click reads the field when it is tapped.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.ViewHolder;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DiscountCouponBean;

import java.util.ArrayList;

public class DiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<DiscountCouponBean> items = null;
    private Context mContext;
    /**
     * Optional callback, null until setOnUseCouponListener is called.
     */
    private OnUseCouponListener onUseCouponListener;

    public DiscountAdapter(Context mContext, ArrayList<DiscountCouponBean> list) {
        this.mContext = mContext;
        items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_discoun_un_use, null);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RelativeLayout rl_1 = (RelativeLayout) viewHolder.getView(R.id.rl_1);
        TextView tv_1 = (TextView) viewHolder.getView(R.id.tv_1);
        TextView tv_2 = (TextView) viewHolder.getView(R.id.tv_2);
        TextView tv_content = (TextView) viewHolder.getView(R.id.tv_content);
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        final TextView btn_use = (TextView) viewHolder.getView(R.id.btn_use);
        ImageView img_use = (ImageView) viewHolder.getView(R.id.img_use);
        final DiscountCouponBean bean = items.get(position);

        btn_use.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onUseCouponListener != null) {
                    onUseCouponListener.onUseCoupon(bean);
                }
            }
        });

        // For discount 10 and condition 100, the row shows ￥10 and 满100可用.
        tv_1.setText("￥" + bean.getDiscount());
        tv_2.setText("满" + bean.getCondition() + "可用");
        tv_content.setText(bean.getName());
        // The dates are joined with a hyphen as supplied, with no formatting.
        tv_time.setText(bean.getStartDate() + "-" + bean.getEndDate());
        // Status "0" gives the bright background with the use button shown. "1" swaps the button
        // for the used image. "2" hides both on the grey background. Any other value leaves these
        // views as the recycled holder last had them.
        if (bean.getStatus().equals("0")) {
            rl_1.setBackgroundResource(R.drawable.discount_1);
            btn_use.setVisibility(View.VISIBLE);
            img_use.setVisibility(View.GONE);
        }
        if (bean.getStatus().equals("1")) {
            rl_1.setBackgroundResource(R.drawable.discount_3);
            btn_use.setVisibility(View.GONE);
            img_use.setVisibility(View.VISIBLE);
        }
        if (bean.getStatus().equals("2")) {
            rl_1.setBackgroundResource(R.drawable.discount_3);
            btn_use.setVisibility(View.GONE);
            img_use.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Implemented by the host screen to act on the tapped coupon.
     */
    public interface OnUseCouponListener {
        void onUseCoupon(DiscountCouponBean bean);
    }

    public void setOnUseCouponListener(OnUseCouponListener onUseCouponListener) {
        this.onUseCouponListener = onUseCouponListener;
    }
}
