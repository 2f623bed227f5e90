/*
 * Binds comments of type ThemeBean to a RecyclerView using the item_comment_list layout. Each row
 * shows the author name, the first 16 characters of the creation time, the content and a round
 * avatar. onCreateViewHolder inflates the row through com.base.ViewHolder. onBindViewHolder looks
 * up the views through that holder and fills them from the bean at the same position. An avatar
 * path holding "http" loads as given; any other path gets the server prefix.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.ThemeBean;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;

/**
 * 实录评论列表的adapt
 */

public class NoteCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, held by reference. Changes to it need a notify call before they show.
     */
    private ArrayList<ThemeBean> items = null;

    public NoteCommentListAdapter(Context mContext, ArrayList<ThemeBean> beans) {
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
        // The cast holds because onCreateViewHolder only creates com.base.ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView nickname = (TextView) viewHolder.getView(R.id.comment_nickname);
        TextView comment_time = (TextView) viewHolder.getView(R.id.comment_time);
        TextView comment_content = (TextView) viewHolder.getView(R.id.comment_content);
        CircleImageView iv_headimg = (CircleImageView) viewHolder.getView(R.id.iv_headimg);
        ThemeBean bean = items.get(position);
        nickname.setText(bean.getName());
        // createTime must have at least 16 characters, or substring throws.
        comment_time.setText(bean.getCreateTime().substring(0,16));
        comment_content.setText(bean.getContent());
        // getPhoto() is used without an empty check, so it must not return null here. A path
        // holding "http" is a full URL; otherwise it is relative and gets the server prefix.
        if(bean.getPhoto().contains("http")){
            Glide.with(mContext).load(bean.getPhoto()).asBitmap().
                    placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(iv_headimg);

        }else {
            Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getPhoto()).asBitmap().
                    placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu).into(iv_headimg);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
