/*
 * Shows the level-one names from a MfenlieListBean list as rows of item_search and reports taps to
 * an optional OnItemClickListener. The listener is attached during binding only if one is already
 * set. setOnItemClickListener must therefore be called before rows are bound; rows bound earlier
 * stay unclickable until they are bound again.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.MfenlieListBean;

import java.util.List;

public class FenleiAdapter extends RecyclerView.Adapter<FenleiAdapter.FenleiViewholder>{
 private Context mContext;
       private List<MfenlieListBean> mlist;
        public FenleiAdapter(Context mContext, List<MfenlieListBean> mlist) {
        this.mContext = mContext;
               this.mlist =mlist;
       }

    @Override
    public FenleiViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false);
        FenleiViewholder fenleiViewholder = new FenleiViewholder(inflate);
        return fenleiViewholder;
    }

    @Override
    public void onBindViewHolder(final FenleiViewholder holder, int position) {
        holder.tv_content.setText(mlist.get(position).getLevel1Name());
        if (mOnItemClickListener != null) {
               holder.itemView.setOnClickListener(new View.OnClickListener() {
                     @Override
                        public void onClick(View v) {
                              // Reads the holder's layout position at tap time rather than the
                              // bound index, so the index stays correct if rows have moved since
                              // binding.
                              int position = holder.getLayoutPosition();
                                    mOnItemClickListener.onItemClick(holder.itemView, position);

                           }
                 });
         }
       }

       @Override
      public int getItemCount() {
       // mlist is held as passed and must not be null.
       return mlist.size();
       }


   class FenleiViewholder extends RecyclerView.ViewHolder{

             private final TextView tv_content;

          public FenleiViewholder(View itemView) {
               super(itemView);
          tv_content = ((TextView) itemView.findViewById(R.id.tv_content));
         }


        }
     private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
          /**
           * position is the row's layout position at the moment of the tap.
           */
          public void onItemClick(View view, int position);
      }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
       this.mOnItemClickListener = mOnItemClickListener;
     }

}
