/*
 * Binds news comments to a RecyclerView. Each row shows the commenter's nickname, the first 16
 * characters of the creation time, the comment text and a round avatar. onCreateViewHolder
 * inflates item_comment_list through the shared com.base.ViewHolder. onBindViewHolder then looks
 * up the child views through that holder and fills them from the CommentBean.ListBean at the same
 * position. An avatar path holding "http" is loaded as it stands; any other path gets the server
 * prefix. An empty path clears the image and shows the default drawable.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CommentBean;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;

/**
 * 资讯评论列表的adapt
 */

public class NewsCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference from the caller. The caller owns the list and must notify the adapter
     * after changing it.
     */
    private ArrayList<CommentBean.ListBean> items = null;

    public NewsCommentListAdapter(Context mContext, ArrayList<CommentBean.ListBean> beans) {
        this.mContext = mContext;
        items = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_comment_list, null);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns com.base.ViewHolder
        // instances.
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView nickname = (TextView) viewHolder.getView(R.id.comment_nickname);
        TextView comment_time = (TextView) viewHolder.getView(R.id.comment_time);
        TextView comment_content = (TextView) viewHolder.getView(R.id.comment_content);
        CircleImageView iv_headimg = (CircleImageView) viewHolder.getView(R.id.iv_headimg);
        CommentBean.ListBean bean = items.get(position);
        nickname.setText(bean.getNickName());
        // Keeps the first 16 characters of the time string. The string must be at least that long,
        // or substring throws StringIndexOutOfBoundsException.
        comment_time.setText(bean.getCreateTime().substring(0,16));
        comment_content.setText(bean.getContent());
        if (!Utils.isEmpty(bean.getPhoto())){
            // A path holding "http" is treated as a full URL. Any other path is relative and gets
            // the server prefix.
            if(bean.getPhoto().contains("http")){
                Glide.with(mContext).load(bean.getPhoto()).asBitmap().
                        placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(iv_headimg);

            }else {
                Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getPhoto()).asBitmap().
                        placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(iv_headimg);

            }

        } else {
            // Clearing cancels any load still pending on a recycled view, so it cannot overwrite
            // the default image set on the next line.
            Glide.clear(iv_headimg);
            iv_headimg.setImageResource(R.drawable.default_liebiaoxiaotu);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
