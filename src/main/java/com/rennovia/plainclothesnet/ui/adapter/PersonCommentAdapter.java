/*
 * Turns a list of SJBean records into rows of a comment list: getCount and getItem read straight
 * from the list passed to the constructor, and getView binds one record per row. Rows are recycled
 * through a ViewHolder kept as the view's tag, so getView resets every view's content and
 * visibility on each call, not only on first inflation. The list is held by reference, so a caller
 * that changes it must call notifyDataSetChanged for the rows to redraw.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.SJBean;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;

public class PersonCommentAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced in the constructor; a null list passed there makes
     * getCount throw a NullPointerException.
     */
    private ArrayList<SJBean> commentlist = new ArrayList<>();
    private Context mcontext;

    public PersonCommentAdapter(Context context, ArrayList<SJBean> list) {
        commentlist = list;
        mcontext = context;
    }

    @Override
    public int getCount() {
        return commentlist.size();
    }

    @Override
    public Object getItem(int position) {
        return commentlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not tied to the records and shift when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A recycled view without a tag is treated as fresh and re-inflated, so the cast in the
        // else branch only ever sees holders set by this method.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the root layout params from the item XML are not
            // applied by the inflater.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_person_comment, null);
            viewHolder.nameTV = convertView.findViewById(R.id.tv_comment_name);
            viewHolder.price = convertView.findViewById(R.id.tv_person_money);
            viewHolder.kind = convertView.findViewById(R.id.tv_person_housekind);
            viewHolder.style = convertView.findViewById(R.id.tv_person_style);
            viewHolder.content = convertView.findViewById(R.id.tv_comment);
            viewHolder.time = convertView.findViewById(R.id.tv_comment_time);
            viewHolder.headIV = convertView.findViewById(R.id.iv_headtitle);
            viewHolder.iv_ratingbar = convertView.findViewById(R.id.iv_ratingbar);
            viewHolder.img = convertView.findViewById(R.id.img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SJBean t = commentlist.get(position);
        viewHolder.nameTV.setText(t.getName());
        viewHolder.content.setText(t.getContent());
        // Any photo string containing "http" anywhere is loaded as a full URL; getPhoto must not
        // return null, since contains is called on it.
        if (t.getPhoto().contains("http")) {
            Glide.with(mcontext).load(t.getPhoto()).asBitmap().into(viewHolder.headIV);
        } else {
            // relative paths are served from the image host
            Glide.with(mcontext).load("http://203.0.113.10:8081" + t.getPhoto()).asBitmap().into(viewHolder.headIV);
        }
        // Keeps only the first 16 characters of the creation time; a shorter value throws
        // StringIndexOutOfBoundsException.
        viewHolder.time.setText(t.getCreateTime().substring(0, 16));
        // Both branches set visibility because the view may be recycled from a row where the price
        // was hidden.
        if (!Utils.isEmpty(t.getPrice())) {
            viewHolder.price.setText("￥" + t.getPrice());
            viewHolder.price.setVisibility(View.VISIBLE);
        } else {
            viewHolder.price.setVisibility(View.GONE);
        }
        // Only types "1" and "2" show the size, with a square-metre suffix, and the style; any
        // other type hides both. getType must not be null.
        if (t.getType().equals("1") || t.getType().equals("2")) {
            viewHolder.kind.setText(t.getSize() + "㎡");
            viewHolder.style.setText(t.getStyle());
            viewHolder.kind.setVisibility(View.VISIBLE);
            viewHolder.style.setVisibility(View.VISIBLE);
        } else {
            viewHolder.kind.setVisibility(View.GONE);
            viewHolder.style.setVisibility(View.GONE);
        }
        // The extra image shows only when both price and size are non-empty; for example a price
        // of "200" with an empty size still hides it.
        if (Utils.isEmpty(t.getPrice()) || Utils.isEmpty(t.getSize())) {
           viewHolder.img.setVisibility(View.GONE);
        }else {
            viewHolder.img.setVisibility(View.VISIBLE);
        }
        // Maps a star value from "0" to "5" onto the matching drawable; an empty value falls back
        // to the empty-star drawable.
        if (!Utils.isEmpty(t.getStarZh())) {
            if (t.getStarZh().equals("0")) {
                viewHolder.iv_ratingbar.setBackgroundResource(R.drawable.icon_star_null);
            }
            if (t.getStarZh().equals("1")) {
                viewHolder.iv_ratingbar.setBackgroundResource(R.drawable.icon_star_one);
            }
            if (t.getStarZh().equals("2")) {
                viewHolder.iv_ratingbar.setBackgroundResource(R.drawable.icon_star_two);
            }
            if (t.getStarZh().equals("3")) {
                viewHolder.iv_ratingbar.setBackgroundResource(R.drawable.icon_star_three);
            }
            if (t.getStarZh().equals("4")) {
                viewHolder.iv_ratingbar.setBackgroundResource(R.drawable.icon_star_four);
            }
            if (t.getStarZh().equals("5")) {
                viewHolder.iv_ratingbar.setBackgroundResource(R.drawable.icon_star_five);
            }
        } else {
            viewHolder.iv_ratingbar.setBackgroundResource(R.drawable.icon_star_null);
        }
        return convertView;
    }

    /**
     * Holds the row's child views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView nameTV;
        ImageView headIV;
        TextView time;
        TextView price;
        TextView kind;
        TextView style;
        TextView content;
        ImageView iv_ratingbar;
        ImageView img;
    }
}
