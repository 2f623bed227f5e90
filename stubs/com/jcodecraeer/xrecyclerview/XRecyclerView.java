// Stand-in for XRecyclerView of the XRecyclerView library (com.jcodecraeer:xrecyclerview), which no
// registry serves. A RecyclerView whose rows are: a pull-to-refresh header (always row 0), the
// added header views, the adapter's items, then a load-more footer. Pulling down at the top calls
// onRefresh; reaching the end calls onLoadMore until setNoMore(true). Written from this app's calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = -1001, TYPE_FOOTER = -1002, TYPE_HEADER = -2000;

    private final List<View> headerViews = new ArrayList<>();
    private LinearLayout refreshHeader;
    private ImageView arrow;
    private TextView refreshText;
    private TextView footer;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true;
    private boolean refreshing, loadingData, noMore;
    private float lastY = -1, pulled;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        arrow = new ImageView(context);
        refreshHeader.addView(arrow);
        refreshText = new TextView(context);
        refreshHeader.addView(refreshText);
        setRowHeight(refreshHeader, 0);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        setRowHeight(footer, 0);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    /** Only one look is offered; the style number is accepted and ignored. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Only one look is offered; the style number is accepted and ignored. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    /** A header row spans the list's width, keeping the height its layout gives. */
    public void addHeaderView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        headerViews.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    /** Starts a refresh as if the user had pulled the list down. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) startRefresh();
    }

    public void refreshComplete() {
        // The refresh row closes at once here. The library's arrow header first shows a finished
        // state and collapses after a short delay.
        refreshing = false;
        setRowHeight(refreshHeader, 0);
    }

    public void loadMoreComplete() {
        loadingData = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        updateFooter();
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

    private void startRefresh() {
        refreshing = true;
        noMore = false;
        updateFooter();
        arrow.setVisibility(GONE);
        refreshText.setText("正在刷新...");
        setRowHeight(refreshHeader, dp(50));
        loadingListener.onRefresh();
    }

    private void updateFooter() {
        if (loadingData) {
            footer.setText("正在加载...");
        } else if (noMore) {
            footer.setText("没有更多了");
        }
        setRowHeight(footer, loadingData || noMore ? dp(40) : 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && loadingListener != null && !refreshing && refreshHeader.getParent() != null
                        && (dy > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + dy / 2);
                    arrow.setVisibility(VISIBLE);
                    arrow.setRotation(pulled > dp(60) ? 180 : 0);
                    refreshText.setText(pulled > dp(60) ? "释放立即刷新" : "下拉刷新");
                    setRowHeight(refreshHeader, (int) pulled);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (pulled > 0) {
                    boolean go = pulled > dp(60);
                    pulled = 0;
                    setRowHeight(refreshHeader, 0);
                    if (go) startRefresh();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingData
                || noMore || refreshing || lm == null) {
            return;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            last = 0;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
        } else {
            return;
        }
        // The footer row is empty until loading starts, so the last item row counts as the end.
        if (last >= lm.getItemCount() - 2 && lm.getItemCount() > lm.getChildCount()) {
            loadingData = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    private void setRowHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            lp.height = height;
            view.requestLayout();
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
            setIsRecyclable(false);
        }
    }

    /** Puts the refresh row, the header views and the footer row around the given adapter. */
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
                    notifyItemRangeChanged(start + offset(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + offset(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + offset(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + offset(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        int offset() {
            return 1 + headerViews.size();
        }

        int innerCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return offset() + innerCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH;
            if (position < offset()) return TYPE_HEADER - (position - 1);
            if (position - offset() < innerCount()) return adapter.getItemViewType(position - offset());
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH) return new FixedHolder(refreshHeader);
            if (viewType == TYPE_FOOTER) return new FixedHolder(footer);
            if (viewType <= TYPE_HEADER && TYPE_HEADER - viewType < headerViews.size()) {
                View header = headerViews.get(TYPE_HEADER - viewType);
                if (header.getParent() != null) ((ViewGroup) header.getParent()).removeView(header);
                return new FixedHolder(header);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int inner = position - offset();
            if (position >= offset() && inner < innerCount()) adapter.onBindViewHolder(holder, inner);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            int inner = holder.getLayoutPosition() - offset();
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && (inner < 0 || inner >= innerCount())) {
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
                        int inner = position - offset();
                        return position >= offset() && inner < innerCount() ? 1 : grid.getSpanCount();
                    }
                });
            }
        }
    }
}
