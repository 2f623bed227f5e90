/*
 * A RecyclerView whose rows slide left to reveal their last child as a delete button. On each
 * down, onInterceptTouchEvent picks the row under the finger, closes any other open row, and binds
 * that row's click and delete listeners. A mostly horizontal move past the touch slop is then
 * intercepted. onTouchEvent scrolls the row's content and snaps it open or shut on release. All
 * other gestures get normal RecyclerView handling.
 */
package com.rennovia.plainclothesnet.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑删除的 RecyclerView.
 * 列表项根布局横排: 内容(占满宽度) + 最后一个子控件是删除按钮(在右边屏幕外), 左滑把删除按钮拉出来.
 */
public class DeleteRecyclerView extends RecyclerView {

    private OnItemClickListener mListener;
    private int mTouchSlop;
    /**
     * Only the row touched last can be open, because a down on another row closes it.
     */
    private View mItem;         //正在滑动的列表项
    /**
     * Zero means the row has no menu or has not been measured yet, and swiping is then disabled.
     */
    private int mMenuWidth;     //删除按钮宽度
    private int mDownX, mDownY, mLastX;
    private boolean mMoving;

    public DeleteRecyclerView(Context context) {
        this(context, null);
    }

    public DeleteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View item = findChildViewUnder(x, y);
                //按到别的项时收起已打开的项
                if (mItem != null && mItem != item) {
                    mItem.scrollTo(0, 0);
                }
                mItem = item;
                mDownX = mLastX = x;
                mDownY = y;
                mMoving = false;
                // Cleared so that a row without a menu cannot reuse the previous row's width.
                mMenuWidth = 0;
                if (item != null) {
                    // Listeners are bound again on every down, so the position they capture is
                    // current.
                    bindItem(item, getChildAdapterPosition(item));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.abs(x - mDownX);
                // Horizontal movement must beat vertical movement, so vertical list scrolls are
                // left alone.
                if (mItem != null && mMenuWidth > 0 && dx > mTouchSlop && dx > Math.abs(y - mDownY)) {
                    mMoving = true;
                    // Scrolling starts from the intercept point, so the slop distance is not added
                    // to the scroll.
                    mLastX = x;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    private void bindItem(final View item, final int position) {
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an open row closes it instead of reporting a click.
                if (item.getScrollX() != 0) {
                    item.scrollTo(0, 0);
                } else if (mListener != null) {
                    mListener.onItemClick(item, position);
                }
            }
        });
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) item;
            View menu = group.getChildAt(group.getChildCount() - 1);
            // Read at bind time, so a row that is not laid out yet gives 0.
            mMenuWidth = menu.getWidth();
            menu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.scrollTo(0, 0);
                    if (mListener != null) {
                        mListener.onDeleteClick(position);
                    }
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mMoving) {
            return super.onTouchEvent(e);
        }
        int x = (int) e.getX();
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving left makes x smaller and scrollX larger. For example, with a menu of 200,
                // scrollX 50, mLastX 300 and x 260, scrollX becomes 90, clamped to 0..200.
                int scrollX = mItem.getScrollX() + mLastX - x;
                mItem.scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                mLastX = x;
                break;
            // On release or cancel the row snaps: with a menu of 200, release at 120 opens it to
            // 200, and release at 100 closes it to 0.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //过半打开, 否则收起
                mItem.scrollTo(mItem.getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0, 0);
                mMoving = false;
                break;
        }
        return true;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(int position);
    }
}
