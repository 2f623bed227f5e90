/*
 * Adds spacing around grid cells that contain an img_item view and leaves all other views with no
 * offsets. Cells alternate by position between two mirrored margin patterns, and every cell also
 * gets a full-space bottom margin.
 */
package com.rennovia.plainclothesnet.ui.itemdecration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.rennovia.plainclothesnet.R;

public class InspirationSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public InspirationSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.findViewById(R.id.img_item) != null) {
            // Positions count from 0, so position + 1 is even for positions 1, 3, 5 and so on.
            // With space 20, those cells get left 20 and right 10, and the others get left 10 and
            // right 20.
            if ((parent.getChildLayoutPosition(view) + 1) % 2 == 0) {
                outRect.left = space;
                outRect.bottom = space;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.bottom = space;
                outRect.right = space;
            }
            Log.i("Jun", "position" + parent.getChildLayoutPosition(view));
        }
    }
}
