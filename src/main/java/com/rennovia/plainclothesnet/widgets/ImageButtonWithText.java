/*
 * A centred, clickable TextView that shows an image above its text. The image comes from
 * android:src, which TextView itself ignores.
 */
package com.rennovia.plainclothesnet.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 上图下字的按钮: 图片取 android:src (或 android:drawableTop), 文字取 android:text
 */
public class ImageButtonWithText extends TextView {

    public ImageButtonWithText(Context context) {
        this(context, null);
    }

    public ImageButtonWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // Reads only android:src, since android:drawableTop is already applied by TextView's own
        // constructor.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        if (drawable != null) {
            // Replaces any drawableTop with src at its intrinsic size; without src, the XML
            // drawables stay.
            setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }
}
