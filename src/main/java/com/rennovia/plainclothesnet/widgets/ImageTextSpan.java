/*
 * Draws a text range over a rounded rectangle, either filled in one colour or outlined with a
 * border ring. getSize measures the text, adds padding and stores the width in mWidth, and draw
 * reuses that width, so draw depends on getSize having run for the same range first. Every
 * constructor chains to the six-argument one, giving zero for any colour or border width it omits.
 */
package com.rennovia.plainclothesnet.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

public class ImageTextSpan extends ReplacementSpan {

    private int textColor;
    private int borderColor;
    private int solidColor;
    /**
     * Set by getSize and read by draw, so one instance should cover one range.
     */
    private int mWidth;
    /**
     * The defaults are replaced by every constructor, and only pad stays fixed at 10.
     */
    private int borderWidth = 5;
    private int radus = 8;
    private int pad = 10;//内边距
    private boolean isSolid;

    /**
     * @param isSolid     true实心矩形
     * @param t           文字色彩
     * @param c           边框色彩
     * @param sc          实体色彩
     * @param borderWidth 边框宽度
     * @param radius      背景圆角弧度
     */
    public ImageTextSpan(boolean isSolid, int t, int c, int sc, int borderWidth, int radius) {
        this.isSolid = isSolid;
        this.radus = radius;
        this.textColor = t;
        this.borderColor = c;
        this.borderWidth = borderWidth;
        this.solidColor = sc;
    }
    /**
     * @param t           文字色彩
     * @param c           边框色彩
     * @param sc          实体色彩
     * @param borderWidth 边框宽度  false空心矩形
     * @param radius      背景圆角弧度
     */
    public ImageTextSpan(int t, int c, int sc, int borderWidth, int radius) {
        this(false, t, c, sc, borderWidth, radius);
    }
    /**
     * @param c           边框色
     * @param sc          实心色
     * @param borderWidth 宽度
     * @param radius      背景圆角弧度
     */
    public ImageTextSpan(int c, int sc, int borderWidth, int radius) {
        // A text colour of 0 is a fully transparent colour int.
        this(false,0, c, sc, borderWidth, radius);
    }

    /**
     * @param t     文字色彩
     * @param sc    实体色彩
     * @param radus 背景圆角弧度
     */
    public ImageTextSpan(int t,int sc, int radus) {
        // Filled variant that uses no border colour and no border width.
        this(true,t,0, sc, 0, radus);
    }

    /**
     * @param sc    实体色彩
     * @param radus 背景圆角弧度
     */
    public ImageTextSpan(int sc, int radus) {
        this(0, sc, radus);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        // A range at either edge of the text gets three pads and an interior one gets four, so
        // text 40 px wide measures 70 at an edge and 80 inside.
        if ( start == 0 || end == text.length()){
            mWidth = (int) paint.measureText(text, start, end) + pad * 3;
        }else{
            mWidth = (int) paint.measureText(text, start, end) + pad * 4;
        }

        return mWidth;

    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        String c = text.subSequence(start, end).toString();
        Rect mrect = new Rect();
        paint.getTextBounds(c, 0, c.length(), mrect);
        if (isSolid) {
            paint.setColor(solidColor);
        } else {
            paint.setColor(borderColor);
        }
        RectF rectF = new RectF();
        // The rectangle is inset by pad on the left unless the range starts at 0, and on the right
        // unless it ends the text; for x = 100 and mWidth 80 inside the text it spans 110 to 170.
        if (start == 0){
            rectF.left = x;
        }else{
            rectF.left = x + pad;
        }
        if (end == text.length()){
            rectF.right = x + mWidth;
        }else{
            rectF.right = x + mWidth - pad;
        }
        rectF.top = top;
        // It reaches from the line top to pad below the baseline.
        rectF.bottom = y + pad;
        canvas.drawRoundRect(rectF, radus, radus, paint);
        // In outline mode a second rectangle, shrunk by borderWidth on each side, is filled with
        // solidColor over the border colour and leaves a ring; with a radius of 0 the whole
        // rectangle stays the border colour.
        if (radus > 0 && !isSolid) {
            paint.setColor(solidColor);
            rectF.left += borderWidth;
            rectF.right -= borderWidth;
            rectF.top += borderWidth;
            rectF.bottom -= borderWidth;
            canvas.drawRoundRect(rectF, radus, radus, paint);
        }
        paint.setColor(textColor);

        // Text starts one pad from x at the line start and two pads otherwise, so x = 100 puts it
        // at 120, one pad inside the inset rectangle edge.
        if (x == 0){
            canvas.drawText(text, start, end, x+pad, y, paint);
        }else{
            canvas.drawText(text, start, end, x + pad + pad, y, paint);
        }

    }
}
