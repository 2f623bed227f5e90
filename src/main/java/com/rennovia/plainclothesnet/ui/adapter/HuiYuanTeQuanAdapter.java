/*
 * Shows a short list of entries, each with an icon and a label. Each string in mList is split at
 * ":" and only the part before the first colon is displayed. Icons come from a three-entry
 * drawable array indexed by position, so position 0 uses the first drawable. Unlike the other
 * adapters here, the click handler is attached during binding, and only if a listener has been set
 * by then. The handler reads the holder's layout position at the moment of the click.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;

import java.util.List;

public class HuiYuanTeQuanAdapter extends RecyclerView.Adapter<HuiYuanTeQuanAdapter.HuiYuanTeQuanViewHolder> {
    private Context mContext;
    private List<String> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Icons are matched to rows by position: position 0 uses the first drawable, 1 the second and
     * 2 the third.
     */
    int[] imageId = {R.drawable.dengjiqian,R.drawable.dengjimian,R.drawable.dengjite};

    public HuiYuanTeQuanAdapter(Context mContext, List<String> mList){
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public HuiYuanTeQuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rrrrrr, parent, false);
        HuiYuanTeQuanViewHolder huiYuanTeQuanViewHolder = new HuiYuanTeQuanViewHolder(inflate);
        return huiYuanTeQuanViewHolder;
    }

    @Override
    public void onBindViewHolder(final HuiYuanTeQuanViewHolder holder, int position) {
        // The listener is checked at bind time, so a listener set later only applies to rows bound
        // after that point.
        if (mOnItemClickListener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Reading the layout position inside the click handler gives the row's current
                    // position, even if it has moved since it was bound.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        ImageView img_app  = holder.img_app;
        TextView tv_app = holder.tv_app;
        // An entry that is exactly ":" splits into an empty array, so indexing [0] would throw.
        // This check skips that case and leaves the row's old text and image in place. For
        // example, "Gold:5" shows "Gold".
        if (!mList.get(position).equals(":")){
            tv_app.setText(mList.get(position).split(":")[0]);
            img_app.setImageResource(imageId[position]);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class HuiYuanTeQuanViewHolder extends RecyclerView.ViewHolder{

        private final ImageView img_app;
        private final TextView tv_app;

        public HuiYuanTeQuanViewHolder(View itemView) {
            super(itemView);
            img_app = (ImageView) itemView.findViewById(R.id.img_app);
            tv_app = (TextView) itemView.findViewById(R.id.tv_app);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
