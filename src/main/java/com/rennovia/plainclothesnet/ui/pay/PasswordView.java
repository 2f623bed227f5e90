/*
 * Custom layout for entering a six-digit password. It inflates six frames, each holding a dot
 * image, and keeps a matching array of entered digits. The arrays are handed out through getters
 * so other code fills in digits and shows dots. getPassword joins the digits, and clear empties
 * every slot and hides every dot.
 */
package com.rennovia.plainclothesnet.ui.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennovia.plainclothesnet.R;

public class PasswordView extends RelativeLayout {

    /**
     * 保存输入的数字
     */
    private String[] numbers;
    /**
     * 显示输入的点
     */
    private ImageView[] points;

    /**
     * One frame per digit slot, at the same index as numbers and points.
     */
    private FrameLayout[] frameLayouts;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化控件
     */
    private void init(Context ctx) {
        numbers = new String[6];
        points = new ImageView[6];
        frameLayouts = new FrameLayout[6];

        // Passing this view as the root attaches the inflated views to it, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(ctx).inflate(R.layout.layout_password, this);
        points[0] = (ImageView) findViewById(R.id.iv_0);
        points[1] = (ImageView) findViewById(R.id.iv_1);
        points[2] = (ImageView) findViewById(R.id.iv_2);
        points[3] = (ImageView) findViewById(R.id.iv_3);
        points[4] = (ImageView) findViewById(R.id.iv_4);
        points[5] = (ImageView) findViewById(R.id.iv_5);
        frameLayouts[0] = (FrameLayout) findViewById(R.id.fl_0);
        frameLayouts[1] = (FrameLayout) findViewById(R.id.fl_1);
        frameLayouts[2] = (FrameLayout) findViewById(R.id.fl_2);
        frameLayouts[3] = (FrameLayout) findViewById(R.id.fl_3);
        frameLayouts[4] = (FrameLayout) findViewById(R.id.fl_4);
        frameLayouts[5] = (FrameLayout) findViewById(R.id.fl_5);
    }


    /**
     * Returns the live array, not a copy, so writing into it changes what getPassword returns.
     */
    public String[] getNumbers() {
        return numbers;
    }

    public ImageView[] getPoints() {
        return points;
    }

    public FrameLayout[] getFrameLayouts() {
        return frameLayouts;
    }

    /**
     * Empty slots are skipped, not treated as the end. With digits in slots 0, 2 and 3 and slot 1
     * empty, the result has three characters. An untouched view gives an empty string.
     */
    public String getPassword() {
        StringBuilder psw = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] != null) {
                psw.append(numbers[i]);
            }
        }
        return psw.toString();
    }


    /**
     * 清空所有数字
     */
    public void clear() {
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = null;
        }
        // GONE makes the dots take no space as well as hiding them. The frames are left as they
        // are.
        for (int i = 0; i < points.length; i++) {
            points[i].setVisibility(View.GONE);
        }
    }
}
