/*
 * Feeds a RecyclerView with TopLineBean news entries, choosing one of four row layouts per entry
 * and opening a details screen on tap. getItemViewType picks the layout from the comma-separated
 * photo list and the show-type flag. onCreateViewHolder inflates the matching layout and wraps it
 * in a holder. onBindViewHolder tells the rows apart by holder class, fills the text, loads images
 * with Glide and sets the click handler. The list given to the constructor is read directly on
 * every call, so counts and lookups reflect its contents at that moment.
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

public class TotalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Used both as the Glide request context and to start the details activities, so it must be able
   * to start activities.
   */
  private Context mContext;
  /**
   * Stored as the reference passed in, so changes the caller makes to that list are what the
   * adapter later reads.
   */
  private ArrayList<TopLineBean> items = null;

  /**
   * ONE_IMG is 0, the value RecyclerView.Adapter's default getItemViewType returns, so the
   * fallback branch below also lands on the small-image layout.
   */
  private static final int VIEW_TYPE_ONE_IMG = 0;
  private static final int VIEW_TYPE_ONE_BIG_IMG = 1;
  private static final int VIEW_TYPE_THREE_IMG = 2;
  private static final int VIEW_TYPE_NO_IMG = 3;

  public TotalAdapter(Context context, ArrayList<TopLineBean> array) {
    mContext = context;
    items = array;
  }

  @Override
  public int getItemViewType(int position) {
    int type;
    // An empty photo field goes straight to the text-only type without splitting.
    if (!Utils.isEmpty(items.get(position).getPhoto())){
      // Example: "a.jpg,b.jpg,c.jpg" splits to three parts and gives THREE_IMG. "a.jpg,b.jpg,"
      // splits to two parts, because split drops trailing empty strings, so it falls through to
      // the show-type check.
      String[] sourceStrArray = items.get(position).getPhoto().split(",");
      if (sourceStrArray.length >= 3){
        type = VIEW_TYPE_THREE_IMG;
      }else{
        // Show type "0" selects the small side image and "1" the big image. Any other value takes
        // the base-class result 0, which is the same as VIEW_TYPE_ONE_IMG.
        if (items.get(position).getShowType().equals("0")){
          type = VIEW_TYPE_ONE_IMG;
        }else if (items.get(position).getShowType().equals("1")){
          type = VIEW_TYPE_ONE_BIG_IMG;
        }else {
          type = super.getItemViewType(position);
        }
      }
    }else{
      type = VIEW_TYPE_NO_IMG;
    }

    return type;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    // Each view type maps to a layout and holder class. NO_IMG and any unrecognised code both
    // reach the last branch, so a non-null holder is always returned.
    RecyclerView.ViewHolder holder = null;

    if (viewType == VIEW_TYPE_ONE_IMG) {
      // attachToRoot is false so the parent's layout params apply while RecyclerView itself
      // attaches the row.
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_and_fen_text_and_img, parent, false);
      holder = new OneViewHolder(view);
    }else if (viewType == VIEW_TYPE_THREE_IMG){
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_type_one, parent, false);
      holder = new ThreeViewHolder(view);
    }else if (viewType == VIEW_TYPE_ONE_BIG_IMG){
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_type_big_img, parent, false);
      holder = new TwoViewHolder(view);
    }else {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_type_three, parent, false);
      holder = new FourViewHolder(view);
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder's class, not the view-type number, decides how the row is bound. All four
    // branches install the same click routing.
    if (holder instanceof OneViewHolder){
      final OneViewHolder viewHolder = (OneViewHolder) holder;
      // The listener looks up items.get(position) when tapped, so it opens whatever entry sits at
      // that index at click time.
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // An isHtml of "1" opens NewsDetailsActivity1. Any other value, including an empty one,
          // opens NewsDetailsActivity. Both receive the entry's id under the "id" extra.
          if (!Utils.isEmpty(items.get(position).getIsHtml())){
            if (items.get(position).getIsHtml().equals("1")){
              Intent intent = new Intent();
              intent.putExtra("id",items.get(position).getId());
              intent.setClass(mContext,NewsDetailsActivity1.class);
              mContext.startActivity(intent);
            }else {
              Intent intent = new Intent();
              intent.putExtra("id",items.get(position).getId());
              intent.setClass(mContext,NewsDetailsActivity.class);
              mContext.startActivity(intent);
            }
          }else {
            Intent intent = new Intent();
            intent.putExtra("id",items.get(position).getId());
            intent.setClass(mContext,NewsDetailsActivity.class);
            mContext.startActivity(intent);
          }
        }
      });

      // The name label is hidden in every row type; only title, read count and relative time are
      // shown.
      viewHolder.tv_name.setVisibility(View.GONE);
      viewHolder.tv_title.setText(items.get(position).getTitle());
      viewHolder.tv_read.setText(items.get(position).getRead());
      viewHolder.tv_time.setText(items.get(position).getAgo());
      // Only the first path is used, appended to a fixed server base URL. The same default
      // drawable shows while loading and if loading fails.
      if (!Utils.isEmpty(items.get(position).getPhoto())){
        String[] sourceStrArray = items.get(position).getPhoto().split(",");
        Glide.with(mContext)
            .load("http://203.0.113.10:8081"+sourceStrArray[0])
            .asBitmap().placeholder(R.drawable.default_liebiaoxiaotu)
            .error(R.drawable.default_liebiaoxiaotu)
            .into(viewHolder.iv_right);
      }
    }else if (holder instanceof ThreeViewHolder){
      ThreeViewHolder viewHolder = (ThreeViewHolder) holder;
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!Utils.isEmpty(items.get(position).getIsHtml())){
            if (items.get(position).getIsHtml().equals("1")){
              Intent intent = new Intent();
              intent.putExtra("id",items.get(position).getId());
              intent.setClass(mContext,NewsDetailsActivity1.class);
              mContext.startActivity(intent);
            }else {
              Intent intent = new Intent();
              intent.putExtra("id",items.get(position).getId());
              intent.setClass(mContext,NewsDetailsActivity.class);
              mContext.startActivity(intent);
            }
          }else {
            Intent intent = new Intent();
            intent.putExtra("id",items.get(position).getId());
            intent.setClass(mContext,NewsDetailsActivity.class);
            mContext.startActivity(intent);
          }
        }
      });

      // Indices 0 to 2 exist here because this holder is only created when getItemViewType counted
      // at least three parts in the same photo string.
      if (!Utils.isEmpty(items.get(position).getPhoto())){
        String[] sourceStrArray = items.get(position).getPhoto().split(",");
        Glide.with(mContext)
            .load("http://203.0.113.10:8081"+sourceStrArray[0])
            .asBitmap().placeholder(R.drawable.default_liebiaoxiaotu)
            .error(R.drawable.default_liebiaoxiaotu)
            .into(viewHolder.img_1);
        Glide.with(mContext)
            .load("http://203.0.113.10:8081"+sourceStrArray[1])
            .asBitmap().placeholder(R.drawable.default_liebiaoxiaotu)
            .error(R.drawable.default_liebiaoxiaotu)
            .into(viewHolder.img_2);
        Glide.with(mContext)
            .load("http://203.0.113.10:8081"+sourceStrArray[2])
            .asBitmap().placeholder(R.drawable.default_liebiaoxiaotu)
            .error(R.drawable.default_liebiaoxiaotu)
            .into(viewHolder.img_3);
      }

      viewHolder.tv_title.setText(items.get(position).getTitle());
      viewHolder.tv_name.setVisibility(View.GONE);
      viewHolder.tv_read.setText(items.get(position).getRead());
      viewHolder.tv_time.setText(items.get(position).getAgo());
    }else if (holder instanceof TwoViewHolder){
      // Big-image row; binds the first photo the same way as the small-image row, into the view
      // found by id img_1.
      final TwoViewHolder viewHolder = (TwoViewHolder) holder;
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!Utils.isEmpty(items.get(position).getIsHtml())){
            if (items.get(position).getIsHtml().equals("1")){
              Intent intent = new Intent();
              intent.putExtra("id",items.get(position).getId());
              intent.setClass(mContext,NewsDetailsActivity1.class);
              mContext.startActivity(intent);
            }else {
              Intent intent = new Intent();
              intent.putExtra("id",items.get(position).getId());
              intent.setClass(mContext,NewsDetailsActivity.class);
              mContext.startActivity(intent);
            }
          }else {
            Intent intent = new Intent();
            intent.putExtra("id",items.get(position).getId());
            intent.setClass(mContext,NewsDetailsActivity.class);
            mContext.startActivity(intent);
          }
        }
      });

      if (!Utils.isEmpty(items.get(position).getPhoto())){
        String[] sourceStrArray = items.get(position).getPhoto().split(",");
        Glide.with(mContext)
            .load("http://203.0.113.10:8081"+sourceStrArray[0])
            .asBitmap().placeholder(R.drawable.default_liebiaoxiaotu)
            .error(R.drawable.default_liebiaoxiaotu)
            .into(viewHolder.iv_right);
      }

      viewHolder.tv_title.setText(items.get(position).getTitle());
      viewHolder.tv_name.setVisibility(View.GONE);
      viewHolder.tv_read.setText(items.get(position).getRead());
      viewHolder.tv_time.setText(items.get(position).getAgo());
    }else{
      // Reached for entries without photos and for any view type not matched above; binds text
      // only and loads no image.
      FourViewHolder viewHolder = (FourViewHolder) holder;
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!Utils.isEmpty(items.get(position).getIsHtml())){
            if (items.get(position).getIsHtml().equals("1")){
              Intent intent = new Intent();
              intent.putExtra("id",items.get(position).getId());
              intent.setClass(mContext,NewsDetailsActivity1.class);
              mContext.startActivity(intent);
            }else {
              Intent intent = new Intent();
              intent.putExtra("id",items.get(position).getId());
              intent.setClass(mContext,NewsDetailsActivity.class);
              mContext.startActivity(intent);
            }
          }else {
            Intent intent = new Intent();
            intent.putExtra("id",items.get(position).getId());
            intent.setClass(mContext,NewsDetailsActivity.class);
            mContext.startActivity(intent);
          }
        }
      });

      viewHolder.tv_title.setText(items.get(position).getTitle());
      viewHolder.tv_name.setVisibility(View.GONE);
      viewHolder.tv_read.setText(items.get(position).getRead());
      viewHolder.tv_time.setText(items.get(position).getAgo());
    }
  }

  @Override
  public int getItemCount() {
    // Read straight from the shared list, so after the caller changes that list the adapter must
    // be notified before RecyclerView queries rows again.
    return items.size();
  }

  /**
   * Holder for the small-image layout; it looks up the child views once so each bind only sets
   * values.
   */
  private class OneViewHolder extends RecyclerView.ViewHolder{
    TextView tv_title;
    ImageView iv_right;
    TextView tv_name;
    TextView tv_read;
    TextView tv_time;

    public OneViewHolder(View itemView) {
      super(itemView);

      tv_title = (TextView)itemView.findViewById(R.id.tv_title);
      iv_right = (ImageView)itemView.findViewById(R.id.right_iv);
      tv_name = (TextView)itemView.findViewById(R.id.tv_name);
      tv_read = (TextView)itemView.findViewById(R.id.tv_read);
      tv_time = (TextView)itemView.findViewById(R.id.tv_time);
    }
  }

  /**
   * Holder for the big-image layout; its iv_right field is filled from the view with id img_1, not
   * right_iv.
   */
  private class TwoViewHolder extends RecyclerView.ViewHolder{
    TextView tv_title;
    ImageView iv_right;
    TextView tv_name;
    TextView tv_read;
    TextView tv_time;

    public TwoViewHolder(View itemView) {
      super(itemView);

      tv_title = (TextView)itemView.findViewById(R.id.tv_title);
      iv_right = (ImageView)itemView.findViewById(R.id.img_1);
      tv_name = (TextView)itemView.findViewById(R.id.tv_name);
      tv_read = (TextView)itemView.findViewById(R.id.tv_read);
      tv_time = (TextView)itemView.findViewById(R.id.tv_time);
    }
  }

  /**
   * Holder for the three-image layout; img_1 to img_3 receive the first three photo paths in
   * order.
   */
  private class ThreeViewHolder extends RecyclerView.ViewHolder{
    TextView tv_title;
    ImageView img_1, img_2, img_3;
    TextView tv_name;
    TextView tv_read;
    TextView tv_time;

    public ThreeViewHolder(View itemView) {
      super(itemView);

      tv_title = (TextView)itemView.findViewById(R.id.tv_title);
      img_1 = (ImageView)itemView.findViewById(R.id.img_1);
      img_2 = (ImageView)itemView.findViewById(R.id.img_2);
      img_3 = (ImageView)itemView.findViewById(R.id.img_3);
      tv_name = (TextView)itemView.findViewById(R.id.tv_name);
      tv_read = (TextView)itemView.findViewById(R.id.tv_read);
      tv_time = (TextView)itemView.findViewById(R.id.tv_time);
    }
  }

  /**
   * Holder for the text-only layout, which has no image view to fill.
   */
  private class FourViewHolder extends RecyclerView.ViewHolder{
    TextView tv_title;
    TextView tv_name;
    TextView tv_read;
    TextView tv_time;

    public FourViewHolder(View itemView) {
      super(itemView);

      tv_title = (TextView)itemView.findViewById(R.id.tv_title);
      tv_name = (TextView)itemView.findViewById(R.id.tv_name);
      tv_read = (TextView)itemView.findViewById(R.id.tv_read);
      tv_time = (TextView)itemView.findViewById(R.id.tv_time);
    }
  }
}
