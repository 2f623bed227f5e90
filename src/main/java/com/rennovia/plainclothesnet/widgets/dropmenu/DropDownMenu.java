/*
 * A vertical layout with a row of tabs at index 0 and a content view below it. setDropDownMenu
 * builds one tab per text. Tapping a tab closes any open panel and shows that tab's view in a
 * PopupWindow below the tab row; if that tab's panel is already open, the tap just closes it.
 * setTabText relabels the tab that was opened last.
 */
package com.rennovia.plainclothesnet.widgets.dropmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉筛选菜单: 一排标签, 点标签在下面弹出对应的面板, 下面是内容
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout tabMenuView;
    private PopupWindow popupWindow;
    /**
     * Stays set after the panel closes, and is -1 only before the first open.
     */
    private int current = -1;   //当前打开的标签

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * tabTexts 与 popupViews 按顺序一一对应
     */
    public void setDropDownMenu(List<String> tabTexts, final List<View> popupViews, View contentView) {
        // Closed first so that no panel from the old tabs stays open.
        closeMenu();
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            // popupViews needs at least as many entries as tabTexts, or get(i) throws.
            final View popupView = popupViews.get(i);
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(14);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowing() && current == index) {
                        closeMenu();
                    } else {
                        closeMenu();
                        open(index, popupView);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        //保留标签栏, 换掉旧内容
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        // A view may have only one parent, so it is detached before addView.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        addView(contentView);
    }

    private void open(int index, View popupView) {
        // The same applies to the panel, which an earlier PopupWindow may still hold.
        if (popupView.getParent() != null) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        current = index;
        // A new window is created each time; focusable true lets it take touches and the back key.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background plus outside-touchable lets a tap outside dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tabMenuView);
    }

    /**
     * 改当前打开的标签的文字
     */
    public void setTabText(String text) {
        // Before any tab has been opened, nothing changes.
        if (current != -1) {
            ((TextView) tabMenuView.getChildAt(current)).setText(text);
        }
    }

    public void closeMenu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
