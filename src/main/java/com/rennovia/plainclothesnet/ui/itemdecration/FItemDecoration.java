/*
 * Draws one-pixel grid lines on a RecyclerView: getItemOffsets reserves a pixel at each item's
 * right and bottom, and onDraw fills that gap under every visible child. The Paint is built on the
 * first draw, because resolving colorRes needs the parent's Context.
 */
package com.rennovia.plainclothesnet.ui.itemdecration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 表格线: 每项的右边和下边画一条 1 像素的线, 颜色为 colorRes
 */
public class FItemDecoration extends RecyclerView.ItemDecoration {
    private int colorRes;
    private Paint paint;

    public FItemDecoration(int colorRes) {
        this.colorRes = colorRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 1, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line reaches one pixel past the right edge, so it also fills the corner
            // where it meets the vertical line drawn next.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + 1, child.getBottom() + 1, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
        }
    }
}
