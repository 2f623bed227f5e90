/*
 * Binds demo-room beans into grid cards whose cover image is half the screen width wide. The
 * card's height is scaled from the bean's own width and height when both are given. Views are
 * fetched by id through the shared com.base.ViewHolder. A tap on the whole card is passed to the
 * listener registered with setOnItemClickListener.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.MyDemoRoomBean;
import com.rennovia.plainclothesnet.utils.DisplayUtil;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.widgets.others.ScaleImageView;

import java.util.ArrayList;

public class DemoRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MyDemoRoomBean> items = null;
    private Context mContext;
    private OnItemClickListeners mItemClickListener;

    public DemoRoomAdapter(Context mContext, ArrayList<MyDemoRoomBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    /**
     * Call this before any row can be tapped, because the card click handler forwards to this
     * listener directly.
     */
    public void setOnItemClickListener(OnItemClickListeners itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_yangban_layout, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ScaleImageView ivImg = (ScaleImageView) viewHolder.getView(R.id.girl_item_iv);
        TextView tv_title=(TextView) viewHolder.getView(R.id.tv_title);
        TextView tv_distance=(TextView) viewHolder.getView(R.id.tv_distance);
        TextView size=(TextView) viewHolder.getView(R.id.size);
        final MyDemoRoomBean bean = items.get(position) ;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg.getLayoutParams();
        // Half of the screen width minus 24. For example, a screen 1080 wide gives (1080-24)/2 =
        // 528.
        float itemWith = (DisplayUtil.getScreenWidth(mContext)-24)/2;
        layoutParams.width = (int) itemWith;

        // Both width and height are parsed as integers, so the height must be present and numeric.
        if (!Utils.isEmpty(bean.getWidth()) && bean.getHeight() != null && bean.getHeight().matches("\\d+")){
            // The scale maps the source width onto the card width. With a card width of 528 and a
            // 1056 x 800 image, the scale is 0.5 and the height becomes 400, which keeps the
            // aspect ratio.
            float scale = (0 + itemWith) / Integer.parseInt(bean.getWidth());
            layoutParams.height = (int) (Integer.parseInt(bean.getHeight()) * scale);
            ivImg.setLayoutParams(layoutParams);

            // override decodes the image at the laid-out size, so the bitmap matches the view
            // instead of the full source.
            Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getImg()).asBitmap().override(layoutParams.width,layoutParams.height).into(ivImg);
        }else {
            // Without dimensions, the decode size uses a fixed height of 550 and the view goes
            // back to the layout's wrap_content, so the image keeps its own ratio.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivImg.setLayoutParams(layoutParams);
            Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getImg()).asBitmap().override(layoutParams.width,550).into(ivImg);
        }
        tv_title.setText(bean.getName());
        if (!Utils.isEmpty(bean.getStyle())){
            // Shows the style, a bar, then the size in square metres. Without a style, only the
            // size is shown.
            size.setText(bean.getStyle()+"|"+bean.getSize()+"㎡");
        }else {
            size.setText(bean.getSize() + "㎡");
        }
        tv_distance.setText(bean.getDistance()+"km");
        // The listener is set on the whole card on each bind, replacing the one from the recycled
        // row. It passes the holder, the bean and the bound position.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(viewHolder, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
