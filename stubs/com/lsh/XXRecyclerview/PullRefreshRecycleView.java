// Stand-in for PullRefreshRecycleView of the XXRecyclerview library (com.lsh), which no registry
// serves: a RecyclerView that, pulled down at its top, shows a status line above its rows and calls
// OnRefreshListener.onRefresh; stopRefresh() closes it and calls refreshEnd().
package com.lsh.XXRecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PullRefreshRecycleView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private boolean pullRefreshEnabled = true, refreshing;
    private float lastY = -1, pulled;
    private int baseTop = -1, baseBottom = -1;
    private String topText, bottomText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public interface OnRefreshListener {
        void onRefresh();

        void refreshEnd();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void stopRefresh() {
        refreshing = false;
        showTop(null, 0);
        if (refreshListener != null) refreshListener.refreshEnd();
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
                if (pullRefreshEnabled && refreshListener != null && !refreshing && !canScrollVertically(-1)
                        && (dy > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + dy / 2);
                    showTop(pulled > dp(60) ? "释放立即刷新" : "下拉刷新", (int) pulled);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (pulled > 0) {
                    boolean go = pulled > dp(60);
                    pulled = 0;
                    showTop(null, 0);
                    if (go) {
                        refreshing = true;
                        showTop("正在刷新...", dp(40));
                        refreshListener.onRefresh();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Shows a status line in extra room above the rows; null text removes it. */
    protected void showTop(String text, int height) {
        if (baseTop < 0) baseTop = getPaddingTop();
        topText = text;
        setPadding(getPaddingLeft(), baseTop + height, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    /** Shows a status line in extra room below the rows; null text removes it. */
    protected void showBottom(String text, int height) {
        if (baseBottom < 0) baseBottom = getPaddingBottom();
        bottomText = text;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), baseBottom + height);
        invalidate();
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        if (topText != null) c.drawText(topText, getWidth() / 2f, getPaddingTop() - dp(14), paint);
        if (bottomText != null) c.drawText(bottomText, getWidth() / 2f, getHeight() - dp(14), paint);
    }

    protected int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
