/*
 * Shows followed users as rows with an avatar and a nickname, and lets the user unfollow them.
 * Tapping a row opens FocDetailActivity for that user. Unfollow sends the logged-in user's id from
 * ShareprefenceUtil and the followed user's uid to the server. On success the bean is removed from
 * the caller's list and every row is rebound. Rows come from the project's ViewHolder.create
 * helper, and their views are fetched through its getView.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.FocBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.FocDetailActivity;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;

public class AdapterGuanzhu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by the caller's reference; the unfollow success path removes from it.
     */
    private ArrayList<FocBean> items = null;
    private Context mContext;

    public AdapterGuanzhu(Context context, ArrayList<FocBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the row via ViewHolder.create with null as the third argument; the parent given
        // to this method is not passed on.
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_foc, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Views are looked up through the holder's getView on each bind, not cached in fields
        // here.
        final CircleImageView ivImg = viewHolder.getView(R.id.img_site);
        TextView tv_place_name = viewHolder.getView(R.id.tv_place_name);
        TextView tv_change = viewHolder.getView(R.id.tv_change);
        final FocBean bean = items.get(position);
        // Sends the nickname and uid to the detail screen as the extras "name" and "id".
        viewHolder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("name", bean.getNickName());
                intent.putExtra("id", bean.getUid());
                intent.setClass(mContext, FocDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        // The photo path is appended to a fixed host. The placeholder drawable shows while the
        // image loads, and the same drawable is used if loading fails.
        Glide.with(mContext)
                .load("http://203.0.113.1:8081" +bean.getPhoto())
                .asBitmap()
                .placeholder(R.drawable.default_liebiaoxiaotu)
                .error(R.drawable.default_liebiaoxiaotu)
                .into(ivImg);
        tv_place_name.setText(bean.getNickName());
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal on success is by the captured bean, so the right row goes even if the
                // list shifted after binding.
                Api.create().apiService.delFoc(ShareprefenceUtil.getLoginUID(mContext),bean.getUid())
                        .compose(RxHelper.<Object>handleResult())
                        .subscribe(new RxSubscriber<Object>() {
                            @Override
                            protected void _onNext(Object o) {
                                ToastUtils.toast(mContext,"取消关注成功");
                                items.remove(bean);
                                notifyDataSetChanged();
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUitl.showLong(message);
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
