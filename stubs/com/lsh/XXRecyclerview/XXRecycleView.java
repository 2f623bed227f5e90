// Stand-in for XXRecycleView of the XXRecyclerview library (com.lsh), which no registry serves: a
// PullRefreshRecycleView that puts added header views before the adapter's rows (so row positions
// count the headers), shows an empty view while the adapter has no rows, and when load-more is on
// and the list is scrolled to its end shows a status line and calls OnLoadMoreListener.onLoad;
// stopLoad() closes it and calls loadEnd(). Written from this app's calls.
package com.lsh.XXRecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XXRecycleView extends PullRefreshRecycleView {
    private static final int TYPE_EMPTY = -1001, TYPE_HEADER = -2000;

    private final List<View> headerViews = new ArrayList<>();
    private View emptyView;
    private WrapAdapter wrapAdapter;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled, loading;

    public XXRecycleView(Context context) {
        super(context);
    }

    public XXRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnLoadMoreListener {
        void onLoad();

        void loadEnd();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void stopLoad() {
        loading = false;
        showBottom(null, 0);
        if (loadMoreListener != null) loadMoreListener.loadEnd();
    }

    /** A header row spans the list's width, keeping the height its layout gives. */
    public void addHeaderView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        headerViews.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) wrapAdapter.onAttachedToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadMoreEnabled && loadMoreListener != null && !loading
                && !canScrollVertically(1)) {
            loading = true;
            showBottom("正在加载...", dp(40));
            loadMoreListener.onLoad();
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
            setIsRecyclable(false);
        }
    }

    /** Puts the header views before, and the empty view in place of, the given adapter's rows. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            if (adapter != null) adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        int innerCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        boolean isInner(int position) {
            int inner = position - headerViews.size();
            return inner >= 0 && inner < innerCount();
        }

        @Override
        public int getItemCount() {
            int inner = innerCount();
            return headerViews.size() + (inner == 0 && emptyView != null ? 1 : inner);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) return TYPE_HEADER - position;
            if (isInner(position)) return adapter.getItemViewType(position - headerViews.size());
            return TYPE_EMPTY;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType == TYPE_EMPTY) {
                fixed = emptyView;
            } else if (viewType <= TYPE_HEADER && TYPE_HEADER - viewType < headerViews.size()) {
                fixed = headerViews.get(TYPE_HEADER - viewType);
            }
            if (fixed == null) return adapter.onCreateViewHolder(parent, viewType);
            if (fixed.getParent() != null) ((ViewGroup) fixed.getParent()).removeView(fixed);
            return new FixedHolder(fixed);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isInner(position)) adapter.onBindViewHolder(holder, position - headerViews.size());
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && !isInner(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isInner(position) ? 1 : grid.getSpanCount();
                    }
                });
            }
        }
    }
}
