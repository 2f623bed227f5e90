/*
 * Shows a popup anchored to the bottom of a parent view, with a key grid that edits PasswordView's
 * digit slots and dot images directly. Each press either fills the first empty slot or clears the
 * last filled one. Filling the final slot passes PasswordView's assembled password to the
 * listener. The listener has to be set before the last digit is entered, or that completion is not
 * reported.
 */
package com.rennovia.plainclothesnet.ui.pay;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.view.listener.OnPasswordFinishedListener;

/**
 * 余额支付的密码窗口: 底部弹出, 数字键盘输入六位密码, 输满六位交给 OnPasswordFinishedListener
 */
public class AliPayWindow extends PopupWindow {

    //键盘: 第 10 格空, 第 12 格删除
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private PasswordView passwordView;
    private OnPasswordFinishedListener onPasswordFinishedListener;

    public AliPayWindow(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alipay_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        passwordView = (PasswordView) view.findViewById(R.id.password_view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        GridView keyboard = (GridView) view.findViewById(R.id.gv_keyboard);
        // A plain ArrayAdapter over KEYS makes the grid position equal to the index in KEYS, and
        // the click handler relies on that mapping.
        keyboard.setAdapter(new ArrayAdapter<String>(context, R.layout.item_text, R.id.item_filter_text, KEYS));
        keyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String[] numbers = passwordView.getNumbers();
                ImageView[] points = passwordView.getPoints();
                // Position 11 is the delete key. Scanning from the end clears the highest filled
                // slot: with three digits entered, slot 2 becomes null and its dot is hidden. With
                // no digits entered, nothing changes.
                if (position == 11) {
                    //删掉最后一位
                    for (int i = numbers.length - 1; i >= 0; i--) {
                        if (numbers[i] != null) {
                            numbers[i] = null;
                            points[i].setVisibility(View.GONE);
                            break;
                        }
                    }
                } else if (position != 9) {
                    //填入第一个空位, 填满六位即输完
                    for (int i = 0; i < numbers.length; i++) {
                        if (numbers[i] == null) {
                            numbers[i] = KEYS[position];
                            points[i].setVisibility(View.VISIBLE);
                            // i equal to the last index means this press filled the final slot.
                            // Once every slot is full, further digit presses find no null slot and
                            // change nothing; the slots are not emptied here.
                            if (i == numbers.length - 1 && onPasswordFinishedListener != null) {
                                onPasswordFinishedListener.onFinish(passwordView.getPassword());
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    public void setOnPasswordFinishedListener(OnPasswordFinishedListener onPasswordFinishedListener) {
        this.onPasswordFinishedListener = onPasswordFinishedListener;
    }

    /**
     * Places the window at the bottom of the window that holds parent, with no offset; the width
     * fills the screen and the height wraps the keyboard.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
