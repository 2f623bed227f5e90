/*
 * Shows a list of news entries in a RecyclerView and picks one of four row layouts for each entry
 * from its photo field and show-type flag. getItemViewType splits the comma-separated photo string
 * to classify the entry. onCreateViewHolder inflates the layout and holder for that type, and
 * onBindViewHolder fills in the title, source name, read count and age text, then loads up to
 * three images with Glide. Every row gets a click listener that opens one of two detail activities
 * with the entry's id, chosen by the isHtml flag. The adapter keeps the context and list it was
 * given and reads both on every call.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.TopLineBean;
import com.rennovia.plainclothesnet.ui.activity.NewsDetailsActivity;
import com.rennovia.plainclothesnet.ui.activity.NewsDetailsActivity1;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;

/**
 * 多类型使用
 */
public class TotalFenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder compares against the same
     * numbers written as literals, so a change to any value here must be made there too.
     */
    private static final int VIEW_TYPE_ONE_IMG = 0;
    private static final int VIEW_TYPE_ONE_BIG_IMG = 1;
    private static final int VIEW_TYPE_THREE_IMG = 2;
    private static final int VIEW_TYPE_NO_IMG = 3;

    /**
     * Used both to start the detail activities and as the Glide context, so it must be a context
     * that can start activities.
     */
    private Context mContext;

    /**
     * Held by reference and read directly by every callback, so it must be non-null before the
     * first layout pass, and any change the caller makes is seen on the next count or bind.
     */
    private ArrayList<TopLineBean> items = null;

    public TotalFenAdapter(Context context, ArrayList<TopLineBean> items)
    {
        this.mContext = context;
        this.items = items;
    }

    /**
     * Classifies an entry. Three or more comma-separated photo paths always win over showType.
     * With one or two paths, showType "0" gives the small-image row and "1" the big-image row.
     * Examples: "a.jpg,b.jpg,c.jpg" gives 2; "a.jpg" with showType "1" gives 1; an empty photo
     * field gives 3 whatever showType holds.
     */
    @Override
    public int getItemViewType(int position)
    {
        int viewType;
        if (!Utils.isEmpty(items.get(position).getPhoto()))
        {
            String[] sourceStrArray = items.get(position).getPhoto().split(",");
            // String.split drops trailing empty strings, so "a.jpg,b.jpg," yields two elements and
            // does not reach the three-image type.
            if (sourceStrArray.length >= 3)
            {
                viewType = VIEW_TYPE_THREE_IMG;
            }
            else if (items.get(position).getShowType().equals("0"))
            {
                // showType is read only when a photo exists, and it must be non-null here because
                // equals is called on it.
                viewType = VIEW_TYPE_ONE_IMG;
            }
            else if (items.get(position).getShowType().equals("1"))
            {
                viewType = VIEW_TYPE_ONE_BIG_IMG;
            }
            else
            {
                // The base RecyclerView.Adapter returns 0, so any other showType value falls back
                // to the same code as VIEW_TYPE_ONE_IMG and gets the small-image row.
                viewType = super.getItemViewType(position);
            }
        }
        else
        {
            viewType = VIEW_TYPE_NO_IMG;
        }
        return viewType;
    }

    /**
     * Maps each type code to its layout and holder: 0 is small image, 2 is three images, 1 is big
     * image, and anything else, including 3, gets the text-only layout. Inflating with
     * attachToRoot false lets the RecyclerView attach the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_and_fen_text_and_img, parent, false);
            holder = new OneViewHolder(view);
        }
        else if (viewType == 2)
        {

            // The three-image holder uses the layout named item_news_type_one, and the text-only
            // holder below uses item_news_type_three, so layout names do not follow the type
            // codes.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_type_one, parent, false);
            holder = new ThreeViewHolder(view);
        }
        else if (viewType == 1)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_type_big_img, parent, false);
            holder = new TwoViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_type_three, parent, false);
            holder = new FourViewHolder(view);
        }
        return holder;
    }

    /**
     * Dispatches on the holder class rather than on the view type, and the final else assumes any
     * holder not matched above is a FourViewHolder. Each branch repeats the same click handling
     * and text binding and differs only in which images it loads.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof TotalFenAdapter.OneViewHolder)
        {
            TotalFenAdapter.OneViewHolder oneViewHolder = (OneViewHolder) holder;
            // Each bind sets a new listener that replaces the old one, so a recycled row does not
            // open the entry it showed before. The listener looks up the entry through the
            // position captured at bind time when the click happens.
            oneViewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // isHtml "1" opens NewsDetailsActivity1, while any other value, or an empty
                    // one, opens NewsDetailsActivity. Both receive the entry id under the extra
                    // key "id".
                    if (!Utils.isEmpty(items.get(position).getIsHtml()))
                    {
                        if (items.get(position).getIsHtml().equals("1"))
                        {
                            Intent intent = new Intent();
                            intent.putExtra("id", items.get(position).getId());
                            intent.setClass(mContext, NewsDetailsActivity1.class);
                            mContext.startActivity(intent);
                        }
                        else
                        {
                            Intent intent = new Intent();
                            intent.putExtra("id", items.get(position).getId());
                            intent.setClass(mContext, NewsDetailsActivity.class);
                            mContext.startActivity(intent);
                        }

                    }
                    else
                    {
                        Intent intent = new Intent();
                        intent.putExtra("id", items.get(position).getId());
                        intent.setClass(mContext, NewsDetailsActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            // Text fields are set on every bind so a recycled holder never keeps the previous
            // entry's text.
            oneViewHolder.tv_title.setText(items.get(position).getTitle());
            oneViewHolder.tv_read.setText(items.get(position).getRead());
            oneViewHolder.tv_time.setText(items.get(position).getAgo());
            oneViewHolder.tv_name.setText(items.get(position).getBname());
            // Only the first path is shown, even when the field holds two. The path is appended to
            // a fixed host prefix with no separator added, so it is used exactly as stored.
            if (!Utils.isEmpty(items.get(position).getPhoto()))
            {
                String[] sourceStrArray = items.get(position).getPhoto().split(",");

                // asBitmap decodes a static bitmap, and the same drawable is shown both while
                // loading and when the load fails.
                Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[0])
                        .asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu)
                        .into(oneViewHolder.iv_right);
            }


        }
        else if (holder instanceof TotalFenAdapter.ThreeViewHolder)
        {
            ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
            threeViewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!Utils.isEmpty(items.get(position).getIsHtml()))
                    {
                        if (items.get(position).getIsHtml().equals("1"))
                        {
                            Intent intent = new Intent();
                            intent.putExtra("id", items.get(position).getId());
                            intent.setClass(mContext, NewsDetailsActivity1.class);
                            mContext.startActivity(intent);
                        }
                        else
                        {
                            Intent intent = new Intent();
                            intent.putExtra("id", items.get(position).getId());
                            intent.setClass(mContext, NewsDetailsActivity.class);
                            mContext.startActivity(intent);
                        }

                    }
                    else
                    {
                        Intent intent = new Intent();
                        intent.putExtra("id", items.get(position).getId());
                        intent.setClass(mContext, NewsDetailsActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            // Indexes 0 to 2 are read without a length check. This relies on getItemViewType
            // returning type 2 only when the split produced at least three elements. A fourth or
            // later path is ignored.
            if (!Utils.isEmpty(items.get(position).getPhoto()))
            {
                String[] sourceStrArray = items.get(position).getPhoto().split(",");

                Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[0])
                        .asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu)
                        .into(threeViewHolder.img_1);
                Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[1])
                        .asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu)
                        .into(threeViewHolder.img_2);
                Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[2])
                        .asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu)
                        .into(threeViewHolder.img_3);
            }

            // Text is bound after the image requests are started, and the order has no effect
            // because the two do not depend on each other.
            threeViewHolder.tv_title.setText(items.get(position).getTitle());
            threeViewHolder.tv_read.setText(items.get(position).getRead());
            threeViewHolder.tv_time.setText(items.get(position).getAgo());
            threeViewHolder.tv_name.setText(items.get(position).getBname());
        }
        else if (holder instanceof TotalFenAdapter.TwoViewHolder)
        {
            // Big-image row. The first photo path is bound into the view looked up by R.id.img_1
            // in the big-image layout, which this holder keeps in its field named iv_right.
            TotalFenAdapter.TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
            twoViewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!Utils.isEmpty(items.get(position).getIsHtml()))
                    {
                        if (items.get(position).getIsHtml().equals("1"))
                        {
                            Intent intent = new Intent();
                            intent.putExtra("id", items.get(position).getId());
                            intent.setClass(mContext, NewsDetailsActivity1.class);
                            mContext.startActivity(intent);
                        }
                        else
                        {
                            Intent intent = new Intent();
                            intent.putExtra("id", items.get(position).getId());
                            intent.setClass(mContext, NewsDetailsActivity.class);
                            mContext.startActivity(intent);
                        }

                    }
                    else
                    {
                        Intent intent = new Intent();
                        intent.putExtra("id", items.get(position).getId());
                        intent.setClass(mContext, NewsDetailsActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            if (!Utils.isEmpty(items.get(position).getPhoto()))
            {
                String[] sourceStrArray = items.get(position).getPhoto().split(",");

                Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[0])
                        .asBitmap()
                        .placeholder(R.drawable.default_liebiaoxiaotu).error(R.drawable.default_liebiaoxiaotu)
                        .into(twoViewHolder.iv_right);
            }

            twoViewHolder.tv_title.setText(items.get(position).getTitle());
            twoViewHolder.tv_name.setText(items.get(position).getBname());
            twoViewHolder.tv_read.setText(items.get(position).getRead());
            twoViewHolder.tv_time.setText(items.get(position).getAgo());

        }
        else
        {
            // Text-only row for entries whose photo field is empty. This holder binds no image and
            // only sets the four text fields.
            FourViewHolder fourViewHolder = (FourViewHolder) holder;
            fourViewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!Utils.isEmpty(items.get(position).getIsHtml()))
                    {
                        if (items.get(position).getIsHtml().equals("1"))
                        {
                            Intent intent = new Intent();
                            intent.putExtra("id", items.get(position).getId());
                            intent.setClass(mContext, NewsDetailsActivity1.class);
                            mContext.startActivity(intent);
                        }
                        else
                        {
                            Intent intent = new Intent();
                            intent.putExtra("id", items.get(position).getId());
                            intent.setClass(mContext, NewsDetailsActivity.class);
                            mContext.startActivity(intent);
                        }

                    }
                    else
                    {
                        Intent intent = new Intent();
                        intent.putExtra("id", items.get(position).getId());
                        intent.setClass(mContext, NewsDetailsActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            fourViewHolder.tv_title.setText(items.get(position).getTitle());
            fourViewHolder.tv_read.setText(items.get(position).getRead());
            fourViewHolder.tv_time.setText(items.get(position).getAgo());
            fourViewHolder.tv_name.setText(items.get(position).getBname());
        }
    }

    /**
     * The count follows the live list size, so after the caller changes the list the RecyclerView
     * must be notified to keep the count and bindings in step.
     */
    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Holds the small-image row's views, looked up once when the holder is created so binding does
     * not repeat findViewById calls. The image view comes from R.id.right_iv.
     */
    private class OneViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_title;
        ImageView iv_right;
        TextView tv_name;
        TextView tv_read;
        TextView tv_time;

        public OneViewHolder(View itemView)
        {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_right = (ImageView) itemView.findViewById(R.id.right_iv);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_read = (TextView) itemView.findViewById(R.id.tv_read);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }


    /**
     * Same fields as OneViewHolder, but the image view comes from R.id.img_1 in the big-image
     * layout.
     */
    private class TwoViewHolder extends RecyclerView.ViewHolder
    {

        TextView tv_title;
        ImageView iv_right;
        TextView tv_name;
        TextView tv_read;
        TextView tv_time;


        public TwoViewHolder(View itemView)
        {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_right = (ImageView) itemView.findViewById(R.id.img_1);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_read = (TextView) itemView.findViewById(R.id.tv_read);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Three-image row. img_1 to img_3 receive the first three photo paths in order.
     */
    private class ThreeViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_title;
        ImageView img_1;
        ImageView img_2;
        ImageView img_3;
        TextView tv_name;
        TextView tv_read;
        TextView tv_time;


        public ThreeViewHolder(View itemView)
        {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            img_1 = (ImageView) itemView.findViewById(R.id.img_1);
            img_2 = (ImageView) itemView.findViewById(R.id.img_2);
            img_3 = (ImageView) itemView.findViewById(R.id.img_3);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_read = (TextView) itemView.findViewById(R.id.tv_read);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Text-only row with no image field. It is the holder for type 3 and for any type code not
     * matched in onCreateViewHolder.
     */
    private class FourViewHolder extends RecyclerView.ViewHolder
    {

        TextView tv_title;
        TextView tv_name;
        TextView tv_read;
        TextView tv_time;

        public FourViewHolder(View itemView)
        {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_read = (TextView) itemView.findViewById(R.id.tv_read);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
