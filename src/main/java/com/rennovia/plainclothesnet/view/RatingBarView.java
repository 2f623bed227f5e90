/*
 * A five-star rating row built in the constructor, one TextView star per score. Tapping a star
 * colours it and every star before it. It then reports the score, together with this view's tag,
 * to an optional listener.
 */
package com.rennovia.plainclothesnet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 五星评分: 点第几颗星就是几分
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private OnRatingListener onRatingListener;

    /**
     * Delegates with null attrs, so the stars are built the same way.
     */
    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured per star: the first star gives 1 and the fifth gives 5.
            final int score = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(24);
            star.setGravity(Gravity.CENTER);
            star.setPadding(4, 0, 4, 0);
            star.setTextColor(COLOR_OFF);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The colours update before the listener runs.
                    setStar(score);
                    if (onRatingListener != null) {
                        // getTag() is this view's tag, so whatever the caller stored with setTag
                        // comes back with the score.
                        onRatingListener.onRating(getTag(), score);
                    }
                }
            });
            addView(star);
        }
    }

    /**
     * For example, score 3 turns children 0 to 2 COLOR_ON and children 3 and 4 COLOR_OFF.
     */
    private void setStar(int score) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < score ? COLOR_ON : COLOR_OFF);
        }
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public interface OnRatingListener {
        void onRating(Object bindObject, int RatingScore);
    }
}
