/*
 * Binds construction log entries into list rows. Each row shows a stage label with the entry's
 * date, an optional tag, up to six photo thumbnails in two rows of three, and the entry's title
 * above its content. onCreateViewHolder inflates the row layout into the nested ViewHolder, and
 * onBindViewHolder fills it from one bean of the list given to the constructor. The photo paths
 * arrive as one comma-separated string. Splitting it and adding the host prefix decides which
 * thumbnails are shown, and the same step builds the URL list that a thumbnail tap sends to
 * ImagePagerActivity.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.LogListBean;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.widgets.image.ImagePagerActivity;

import java.util.ArrayList;

public class DecorationAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the caller. getItemCount and onBindViewHolder read it directly, so a
     * change to it only appears after a notify call on this adapter.
     */
    private ArrayList<LogListBean.DetailListBean> items = null;
    private Context mContext;
    /**
     * One list shared by all six tap handlers of every row. Each handler clears and refills it
     * just before starting the pager, so it always holds the URLs of the last tapped row.
     */
    private ArrayList<String> murls = new ArrayList<>();
    /**
     * Set in onBindViewHolder only when the row has photos, and it holds the split paths of the
     * row bound most recently. The tap handlers split the photo string again into a local array
     * and do not read this field.
     */
    private String[] sourceStrArray;


    /**
     * mContext is used for the Glide loads and to start ImagePagerActivity. The list must not be
     * null, because getItemCount calls size on it.
     */
    public DecorationAccountAdapter(Context mContext, ArrayList<LogListBean.DetailListBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false. The row gets the parent's layout
        // params, and RecyclerView attaches the view itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_decoration_accounting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Listeners are set again on every bind and replace those from the holder's previous row,
        // so each tap reads the bean captured here.
        final LogListBean.DetailListBean bean = items.get(i);
        // All six thumbnails build the same URL list and open the pager at the tapped
        // thumbnail's index. Photo paths are server-relative and get the host prefix added. For
        // example, "/a.jpg,/b.jpg" gives two URLs.
        viewHolder.one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Splitting on commas gives one entry per path. A string with no comma gives a
                // single entry, so the pager gets a single URL.
                String[] sourceStrArray= bean.getPhoto().split(",");
                murls.clear();
                for(int j=0;j<sourceStrArray.length;j++){
                    murls.add("http://203.0.113.1:8081"+sourceStrArray[j]);
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",murls);
                intent.putExtra("image_index",0);
                // The id extra is always empty here, unlike the design-case pager, which passes
                // the bean's id.
                intent.putExtra("id", "");
                mContext.startActivity(intent);
            }
        });
        viewHolder.two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] sourceStrArray= bean.getPhoto().split(",");
                murls.clear();
                for(int j=0;j<sourceStrArray.length;j++){
                    murls.add("http://203.0.113.1:8081"+sourceStrArray[j]);
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",murls);
                intent.putExtra("image_index",1);
                intent.putExtra("id", "");
                mContext.startActivity(intent);
            }
        });
        viewHolder.three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] sourceStrArray= bean.getPhoto().split(",");
                murls.clear();
                for(int j=0;j<sourceStrArray.length;j++){
                    murls.add("http://203.0.113.1:8081"+sourceStrArray[j]);
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",murls);
                intent.putExtra("image_index",2);
                intent.putExtra("id", "");
                mContext.startActivity(intent);
            }
        });
        viewHolder.four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] sourceStrArray= bean.getPhoto().split(",");
                murls.clear();
                for(int j=0;j<sourceStrArray.length;j++){
                    murls.add("http://203.0.113.1:8081"+sourceStrArray[j]);
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",murls);
                intent.putExtra("image_index",3);
                intent.putExtra("id", "");
                mContext.startActivity(intent);
            }
        });
        viewHolder.five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] sourceStrArray= bean.getPhoto().split(",");
                murls.clear();
                for(int j=0;j<sourceStrArray.length;j++){
                    murls.add("http://203.0.113.1:8081"+sourceStrArray[j]);
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",murls);
                intent.putExtra("image_index",4);
                intent.putExtra("id", "");
                mContext.startActivity(intent);
            }
        });
        viewHolder.six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] sourceStrArray= bean.getPhoto().split(",");
                murls.clear();
                for(int j=0;j<sourceStrArray.length;j++){
                    murls.add("http://203.0.113.1:8081"+sourceStrArray[j]);
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",murls);
                intent.putExtra("image_index",5);
                intent.putExtra("id", "");
                mContext.startActivity(intent);
            }
        });
        // Stage numbers 1 to 8 each have their own label. The checks are independent, so at most
        // one matches. The label is joined to the date with no separator, so stage 3 with date D
        // gives the third label followed directly by D.
        if (bean.getStage()==1){
            viewHolder.time.setText("准备阶段"+bean.getDate());
        }

        if (bean.getStage()==2){
            viewHolder.time.setText("拆改阶段"+bean.getDate());
        }

        if (bean.getStage()==3){
            viewHolder.time.setText("水电阶段"+bean.getDate());
        }
        if (bean.getStage()==4){
            viewHolder.time.setText("泥木阶段"+bean.getDate());
        }
        if (bean.getStage()==5){
            viewHolder.time.setText("油漆阶段"+bean.getDate());
        }
        if (bean.getStage()==6){
            viewHolder.time.setText("竣工阶段"+bean.getDate());
        }

        if (bean.getStage()==7){
            viewHolder.time.setText("软装阶段"+bean.getDate());
        }

        if (bean.getStage()==8){
            viewHolder.time.setText("入住阶段"+bean.getDate());
        }


        // GONE removes the tag's space instead of leaving a blank gap. VISIBLE is set back
        // explicitly because a recycled holder may have hidden it for an earlier row.
        if (Utils.isEmpty(bean.getTag())){
            viewHolder.tag.setVisibility(View.GONE);
        }else {
            viewHolder.tag.setVisibility(View.VISIBLE);
            viewHolder.tag.setText(bean.getTag());
        }

        // ll_one holds thumbnails one to three and ll_two holds four to six. Counts of three or
        // fewer therefore hide the second row, and counts of four to six show both rows.
        if (!Utils.isEmpty(bean.getPhoto())) {
         sourceStrArray= bean.getPhoto().split(",");
                // With a single path only slot one loads. For example, "/a.jpg" splits to one
                // entry, which goes into the first thumbnail.
                if (sourceStrArray.length==1){
                    // Slots beyond the photo count in a shown row are cleared, so a recycled holder
                    // does not show images from an earlier row in those slots.
                    Glide.clear(viewHolder.two);
                    Glide.clear(viewHolder.three);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[0]).asBitmap().into(viewHolder.one);
                    viewHolder.ll_one.setVisibility(View.VISIBLE);
                    viewHolder.ll_two.setVisibility(View.GONE);
                }
                // With two paths, slots one and two are filled and slot three is cleared, so the
                // first row shows exactly two images.
                if (sourceStrArray.length==2){
                    Glide.clear(viewHolder.three);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[0]).asBitmap().into(viewHolder.one);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[1]).asBitmap().into(viewHolder.two);
                    viewHolder.ll_one.setVisibility(View.VISIBLE);
                    viewHolder.ll_two.setVisibility(View.GONE);
                }
                // Three paths fill the whole first row, so no slot is cleared and the second row
                // stays hidden.
                if (sourceStrArray.length==3){
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[0]).asBitmap().into(viewHolder.one);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[1]).asBitmap().into(viewHolder.two);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[2]).asBitmap().into(viewHolder.three);
                    viewHolder.ll_one.setVisibility(View.VISIBLE);
                    viewHolder.ll_two.setVisibility(View.GONE);
                }
                // With four paths the first row is full and the second row shows only slot four,
                // with five and six cleared. For example, "/a,/b,/c,/d" puts /d in slot four.
                if (sourceStrArray.length==4){
                    Glide.clear(viewHolder.five);
                    Glide.clear(viewHolder.six);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[0]).asBitmap().into(viewHolder.one);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[1]).asBitmap().into(viewHolder.two);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[2]).asBitmap().into(viewHolder.three);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[3]).asBitmap().into(viewHolder.four);
                    viewHolder.ll_one.setVisibility(View.VISIBLE);
                    viewHolder.ll_two.setVisibility(View.VISIBLE);
                }
                // With five paths, only slot six is left empty in the second row.
                if (sourceStrArray.length==5){
                    Glide.clear(viewHolder.six);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[0]).asBitmap().into(viewHolder.one);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[1]).asBitmap().into(viewHolder.two);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[2]).asBitmap().into(viewHolder.three);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[3]).asBitmap().into(viewHolder.four);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[4]).asBitmap().into(viewHolder.five);
                    viewHolder.ll_one.setVisibility(View.VISIBLE);
                    viewHolder.ll_two.setVisibility(View.VISIBLE);
                }
                // Six paths fill both rows, so no slot is cleared.
                if (sourceStrArray.length==6){
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[0]).asBitmap().into(viewHolder.one);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[1]).asBitmap().into(viewHolder.two);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[2]).asBitmap().into(viewHolder.three);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[3]).asBitmap().into(viewHolder.four);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[4]).asBitmap().into(viewHolder.five);
                    Glide.with(mContext).load("http://203.0.113.1:8081"+sourceStrArray[5]).asBitmap().into(viewHolder.six);
                    viewHolder.ll_one.setVisibility(View.VISIBLE);
                    viewHolder.ll_two.setVisibility(View.VISIBLE);
                }
        }else {
            // With no photo string, both rows are hidden and no thumbnail space is reserved.
            viewHolder.ll_one.setVisibility(View.GONE);
            viewHolder.ll_two.setVisibility(View.GONE);
        }

        // The title and the content share one TextView and are separated by a newline.
        viewHolder.content.setText(bean.getTitle()+"\n"+bean.getContent());

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor.
        return items.size();
    }

    /**
     * A static class, so it holds no reference to the adapter. It looks up each child view once
     * per inflated row, and onBindViewHolder casts the generic holder back to this type.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView content,time,tag;
        private ImageView one,two,three,four,five,six;
        private LinearLayout ll_one,ll_two;

        public ViewHolder(View itemView) {
            super(itemView);
            tag=(TextView) itemView.findViewById(R.id.tv_tag);
            content=(TextView) itemView.findViewById(R.id.tv_content);
            time=(TextView) itemView.findViewById(R.id.tv_time);
            one=(ImageView) itemView.findViewById(R.id.one);
            two=(ImageView) itemView.findViewById(R.id.two);
            three=(ImageView) itemView.findViewById(R.id.three);
            four=(ImageView) itemView.findViewById(R.id.four);
            five=(ImageView) itemView.findViewById(R.id.five);
            six=(ImageView) itemView.findViewById(R.id.six);
            // The two photo rows. The bind logic treats the first as holding slots one to three
            // and the second as holding slots four to six.
            ll_one=(LinearLayout)itemView.findViewById(R.id.item_fragment_post_bar_image_layout1);
            ll_two=(LinearLayout) itemView.findViewById(R.id.item_fragment_post_bar_image_layout2);
        }
    }
}
