/*
 * Shows a calendar with the chosen date written above it. initViewsAndEvents first writes the
 * calendar's current date with its weekday, then a date-change listener rewrites the text from the
 * year, month and day it receives.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 黄历: 日历, 选中的日期显示在上方
 */
public class ActivityData extends BaseActivity {

    private TextView tv_date;
    private CalendarView calendar;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_data;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.icon_back_blue, "黄历", -1, "", "");
        registBack();
        tv_date = (TextView) findViewById(R.id.tv_date);
        calendar = (CalendarView) findViewById(R.id.calendar);
        // getDate gives the selected day in milliseconds. The pattern pads month and day to two
        // digits and adds the weekday name in the default locale.
        tv_date.setText(new SimpleDateFormat("yyyy年MM月dd日 EEEE").format(new Date(calendar.getDate())));
        // Text written by this listener has no weekday and no zero padding, so it reads
        // differently from the first text. A month of 2 shows as 3月.
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // month 从 0 开始
                tv_date.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
            }
        });
    }

    /**
     * The remaining hooks opt out of translucency, the event bus, custom transitions, a loading
     * view and network callbacks.
     */
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
