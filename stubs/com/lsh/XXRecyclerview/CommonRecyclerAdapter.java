// Stand-in for CommonRecyclerAdapter of the XXRecyclerview library (com.lsh), which no registry
// serves: a RecyclerView adapter over a list that inflates one layout (or one per item through
// MultiTypeSupport), lets the subclass fill each row in convert, and reports row clicks with the
// row's position in the list view (header rows included).
package com.lsh.XXRecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private int mLayoutId;
    private MultiTypeSupport<T> mTypeSupport;
    private OnItemClickListener mItemClickListener;

    public CommonRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mLayoutId = layoutId;
    }

    public CommonRecyclerAdapter(Context context, List<T> datas, MultiTypeSupport<T> typeSupport) {
        this(context, datas, 0);
        mTypeSupport = typeSupport;
    }

    public abstract void convert(CommonViewHolder holder, T item, int position, boolean isScrolling);

    public interface OnItemClickListener {
        void onItemClickListener(CommonViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mTypeSupport != null ? mTypeSupport.getLayoutId(mDatas.get(position), position) : mLayoutId;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(holder, holder.getLayoutPosition());
                }
            }
        });
        convert(holder, mDatas.get(position), position, false);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void replaceAll(List<T> datas) {
        List<T> copy = new ArrayList<>(datas);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void add(T item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
