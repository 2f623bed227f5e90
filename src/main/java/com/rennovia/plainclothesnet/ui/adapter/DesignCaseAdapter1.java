/*
 * Binds a list of DesignListBean design cases into cards built from the item_design_case layout.
 * Each card shows the first picture of the case and the author photo, loaded through Glide with
 * the server prefix placed before the relative paths. The imgs string holds comma-separated paths:
 * binding uses only the first one. A tap on the card splits the string again and sends every path,
 * the bean and the author fields to ImagePagerActivity1. A tap on the round photo opens
 * DesignerDetailActivity for the case author. The list passed to the constructor is held by
 * reference, so changes to it show once the adapter is notified.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DesignListBean;
import com.rennovia.plainclothesnet.ui.activity.DesignerDetailActivity;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;
import com.rennovia.plainclothesnet.widgets.ImagePagerActivity1;

import java.util.ArrayList;

public class DesignCaseAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

       /**
        * Backing list, held as passed. getItemCount and every bind read it directly, so it must
        * not be null.
        */
       private ArrayList<DesignListBean> items = null;
       private Context mContext;
       /**
        * Reused buffer of full image URLs. It is cleared and refilled on each card tap before it
        * is put into the intent.
        */
       private ArrayList<String> murls=new ArrayList<>();

       public DesignCaseAdapter1(Context mContext,ArrayList<DesignListBean> beans) {
              this.mContext=mContext;
              items = beans;
       }

       @Override
       public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
              ViewHolder viewHolder = ViewHolder.create(mContext, R.layout.item_design_case, null);
              return viewHolder;

       }

       @Override
       public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
              ViewHolder viewHolder = (ViewHolder) holder;
              final CircleImageView ivImg = (CircleImageView) viewHolder.getView(R.id.img_site);
              TextView tv_style = (TextView) viewHolder.getView(R.id.tv_style);
              TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
              ImageView img_item = (ImageView) viewHolder.getView(R.id.img_item);
              final DesignListBean bean = items.get(position);
              // split(",") always returns at least one element, so index 0 is present. For
              // "a.jpg,b.jpg" the thumbnail loads from a.jpg.
              final String []   sourceStrArray =bean.getImgs().split(",");
              Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[0]).asBitmap().into(img_item);
              tv_name.setText(bean.getName());
              // Builds a summary such as style|3室2厅1厨2卫|120㎡ from the room counts and the size in
              // the bean.
              tv_style.setText(bean.getStyle()+"|"+bean.getShi()+"室"+bean.getTing()+"厅"+bean.getChu()+"厨"+bean.getWei()+"卫"+"|"+bean.getSize()+"㎡");
              // Holders are recycled and may still show an earlier row's photo. An empty photo
              // therefore cancels Glide's pending load and clears the drawable.
              if(!Utils.isEmpty(bean.getPhoto())){
                     Glide.with(mContext).load("http://203.0.113.1:8081"+bean.getPhoto()).asBitmap().into(ivImg);
              }else{
                     Glide.clear(ivImg);
                     ivImg.setImageDrawable(null);
              }
              viewHolder.getView(R.id.rl_des).setOnClickListener(new View.OnClickListener() {

                     @Override
                     public void onClick(View v) {
                         // The paths are split again at tap time from the captured bean, giving
                         // one full URL per comma-separated entry. For example, two paths give two
                         // URLs.
                         final String []   sourceStrArray =bean.getImgs().split(",");
                              murls.clear();
                              for(int i=0;i< sourceStrArray.length;i++){
                                     murls.add("http://203.0.113.1:8081"+ sourceStrArray[i]);
                              }
                              Intent intent=new Intent(mContext, ImagePagerActivity1.class);
                             intent.putExtra("image_urls",murls);
                              // The pager opens at the first image.
                              intent.putExtra("image_index",0);
                              intent.putExtra("id",bean.getId());
                             intent.putExtra("data",bean);
                              intent.putExtra("type","2");
                              // Cuid and Cname are read from items at the bound position, not from
                              // the captured bean. Both name the same row while the list is
                              // unchanged.
                              intent.putExtra("Cuid",items.get(position).getCuid());
                              intent.putExtra("SJtype","2");
                              intent.putExtra("name",items.get(position).getCname());
                              mContext.startActivity(intent);

                     }
              });

              ivImg.setOnClickListener(new View.OnClickListener() {

                     @Override
                     public void onClick(View v) {
                            // A photo tap sends the author's Cuid as id with type "2".
                            // DesignerAdapter sends the same keys with type "1" for a designer
                            // row.
                            Intent intent=new Intent(mContext, DesignerDetailActivity.class);
                            intent.putExtra("id",items.get(position).getCuid());
                            intent.putExtra("type","2");
                            intent.putExtra("name",items.get(position).getCname());
                            mContext.startActivity(intent);
                     }
              });
       }

       @Override
       public int getItemCount() {
              return items.size();
       }
}
