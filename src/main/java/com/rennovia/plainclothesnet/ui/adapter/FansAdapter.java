/*
 * Shows a pageable list of FansBean followers in item_fans_view rows, each with an avatar,
 * nickname, signature and follow checkbox. Callers fill the list through addItems, which clears it
 * first on a refresh, or empty it with clearViews; both redraw every row. A checkbox tap sends a
 * follow request for the logged-in user and the row's uid. On success the uid joins followedUids,
 * and every bind reads that set to show the checkbox as checked with the unfollow label. Uids
 * already in the set ignore further taps, and nothing in this adapter removes them.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.SelectableRoundedImageView;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.FansBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.interfance.AdapterClickListener;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FansAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FansBean> list;
    private AdapterClickListener<FansBean> lister;
    /**
     * Uids followed through this adapter. The set starts empty and is never filled from FansBean,
     * so only follows made here show as followed.
     */
    private Set<Object> followedUids = new HashSet<Object>();

    public FansAdapter(Context cxt, AdapterClickListener<FansBean> lister) {
        this(cxt, lister, new ArrayList<FansBean>());
    }

    public FansAdapter(Context cxt, AdapterClickListener<FansBean> lister,
            List<FansBean> list) {
        // A null list is replaced with an empty one, so later addItems and getItemCount calls do
        // not fail.
        this.list = list == null ? new ArrayList<FansBean>() : list;
        this.lister = lister;
        context = cxt;
    }

    /**
     * isRefreash true replaces the contents; false appends the incoming list as the next page. The
     * incoming list must not be null.
     */
    public void addItems(List<FansBean> list, boolean isRefreash) {
        if (isRefreash) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearViews() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_fans_view, parent, false));
        return holder;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private SelectableRoundedImageView headImage;
        private TextView nicknameTv;
        private TextView descTv;
        private CheckBox focus;
        /**
         * The checkbox label from the layout, saved so that unfollowed rows can restore it after a
         * recycled holder showed 取消关注.
         */
        private CharSequence focusText;

        public ViewHolder(View itemView) {
            super(itemView);
            headImage = (SelectableRoundedImageView) itemView
                    .findViewById(R.id.item_fans_view_head_image);
            nicknameTv = (TextView) itemView
                    .findViewById(R.id.item_fans_view_nickname_tv);
            descTv = (TextView) itemView
                    .findViewById(R.id.item_fans_view_desc_tv);
            focus = (CheckBox) itemView
                    .findViewById(R.id.item_fans_view_attentions_state_cb);
            focusText = focus.getText();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder  viewHolder  = (ViewHolder) holder;
        viewHolder.nicknameTv.setText(list.get(position).getNickName());
        viewHolder.descTv.setText(list.get(position).getSignature());
        // Follow state comes from followedUids, not from the bean. Both the text and the checked
        // state are set on every bind because holders are reused.
        boolean followed = followedUids.contains(list.get(position).getUid());
        viewHolder.focus.setText(followed ? "取消关注" : viewHolder.focusText);
        viewHolder.focus.setChecked(followed);
        Glide.with(context).load("http://203.0.113.1:8081" + list.get(position).getPhoto()).asBitmap().placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu)  .into(viewHolder.headImage);

        viewHolder.focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final FansBean bean = list.get(position);
                // A CheckBox toggles itself before onClick runs. An already followed row is
                // therefore forced back to checked, and no request is sent.
                if (followedUids.contains(bean.getUid())) {
                    viewHolder.focus.setChecked(true);
                    return;
                }
                // On failure, a toast shows the message and followedUids is unchanged, so the next
                // bind shows the row as unfollowed again.
                Api.create().apiService.foc(ShareprefenceUtil.getLoginUID(context), list.get(position).getUid()).compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtils.toast(context, "关注成功");
                        followedUids.add(bean.getUid());
                        viewHolder.focus.setText("取消关注");
                        // A full redraw lets every row with this uid pick up the followed state,
                        // including duplicates.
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
        return list.size();
    }
}
