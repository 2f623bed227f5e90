/*
 * Builds a check-in calendar grid for the current month and marks the days found in a list of
 * signed dates. getDatas, run from the constructor, fills two parallel lists: data holds the text
 * of every cell (a blank corner, the week labels, blank padding before day 1, then the day
 * numbers) and state holds whether each cell is checked. getItemViewType splits cells by position
 * into the corner, the header row and the day cells, and only today's cell gets an enabled
 * CheckBox whose taps go to the AdapterClickListener. changeData rebuilds state from a new list of
 * dates and redraws the grid.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.ui.interfance.AdapterClickListener;
import com.rennovia.plainclothesnet.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class GetPointsAdapter extends RecyclerView.Adapter {

    //日历数据源
    private List<String> data;
    //签到数据源
    private List<String> checkList;
    //当前日期
    private int position;
    //保存当前签到数据
    private List<Boolean> state;

    /**
     * View types by position: 0 is the corner cell, 1 to 7 the week labels, 8 and beyond the
     * padding and day cells.
     */
    private final int VIEW_TYPE_0 = 0;
    private final int VIEW_TYPE_1 = 1;
    private final int VIEW_TYPE_2 = 2;

    /**
     * Week labels from R.array.week_desc fill the cells from position 1 on, which getItemViewType
     * treats as the header up to position 7.
     */
    private String[] weekArray;

    private AdapterClickListener listener;

    public GetPointsAdapter(Context context,
                            List<String> checkList,
                            AdapterClickListener listener) {

        weekArray = context.getResources().getStringArray(R.array.week_desc);
        this.listener = listener;
        this.checkList = checkList;
        // -1 means today was not found in the month built by getDatas, so no cell gets an enabled
        // CheckBox.
        this.position = -1;
        this.state = new ArrayList<>();
        this.data = new ArrayList<>();
        getDatas();
    }

    /**
     * data and state must stay the same length and aligned by index, because onBindViewHolder
     * reads state.get(position) for every day cell.
     */
    private void getDatas() {
        data.add("");
        // These eight false entries line up with the corner cell and the week-label cells, which
        // are never checked.
        for (int i = 0; i < 8; i++) {
            state.add(false);
        }

        Collections.addAll(this.data, weekArray);

        // Uses the GMT+8 zone; max is the number of days in the current month, e.g. 30 for April,
        // and is read before the date is moved to the 1st.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        int start = 0;

        // start is the number of blank cells before day 1, counting from Sunday: a month whose 1st
        // is a Wednesday gets 3 blanks, one that starts on a Sunday gets none.
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                start = 1;
                for (int i = 0; i < start; i++) {
                    data.add("");
                    state.add(false);
                }
                break;
            case Calendar.TUESDAY:
                start = 2;
                for (int i = 0; i < start; i++) {
                    data.add("");
                    state.add(false);
                }
                break;
            case Calendar.WEDNESDAY:
                start = 3;
                for (int i = 0; i < start; i++) {
                    data.add("");
                    state.add(false);

                }
                break;
            case Calendar.THURSDAY:
                start = 4;
                for (int i = 0; i < start; i++) {
                    data.add("");
                    state.add(false);
                }
                break;
            case Calendar.FRIDAY:
                start = 5;
                for (int i = 0; i < start; i++) {
                    data.add("");
                    state.add(false);
                }
                break;
            case Calendar.SATURDAY:
                start = 6;
                for (int i = 0; i < start; i++) {
                    data.add("");
                    state.add(false);
                }
                break;
            case Calendar.SUNDAY:
                start = 0;
                break;
        }
        //月份
        String currentYM = Utils.getCurrentYear()+"-"+ Utils.getCurrentMonth();
        //设置该月的天数
        boolean b = false;
        // Each day adds its number as text and a checked flag; b is reset after each day so one
        // match does not carry over to the next.
        for (int i = 0; i < max; i++) {
            data.add((i + 1) + "");

            //某月某时某天
            String currentDay = currentYM +"-"+((i+1)<=9?("0"+(i+1)):((i+1)+""));


            // Dates in checkList must equal currentYM plus a two-digit day exactly, e.g. day 5 is
            // compared as "-05", so they have to use the same year-month form that Utils returns.
            for (String items : checkList) {
                if (items.equals(currentDay)) {
                    Log.e("DataCache", "dates=" + i);
                    b = true;
                    break;
                }
            }
            //判断是否是当天
            if (currentDay.equals(Utils.getCurrentDate())) {
                // Today's index is the day index plus 8 for the corner and week labels plus the
                // padding; for a month starting on a Wednesday, day 1 (i = 0) lands at 0 + 8 + 3 =
                // 11.
                this.position = i + 8 + start;
            }
            state.add(b);
            b = false;
        }
    }

    /**
     * Rebuilds state for every cell of data, including corner, labels and padding, so state keeps
     * the same length as data; the grid itself is not rebuilt.
     */
    public void changeData(List<String> checkList) {
        this.checkList.clear();
        this.state.clear();
        this.checkList = checkList;

        boolean b = false;
        String currentYM = Utils.getCurrentYear()+"-"+ Utils.getCurrentMonth();

        for (String item : data) {
            // One-character cell text is padded with a zero so day "7" is matched as "-07";
            // two-digit days are used as they are.
            String currentDay = currentYM +"-"+(item.length() == 1?("0"+item):(item));
            for (String item2 : this.checkList) {
                if (item2.equals(currentDay)) {
                    b = true;
                    break;
                }
            }
            state.add(b);
            b = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example position 0 gives VIEW_TYPE_0, 3 gives VIEW_TYPE_1, and 8 or higher gives
        // VIEW_TYPE_2.
        return position == 0 ? VIEW_TYPE_0 : (position > 0 && position < 8 ? VIEW_TYPE_1 : VIEW_TYPE_2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh;

        // The corner cell is a bare TextView, header cells are 45dp tall centered white text on a
        // fixed background color, and day cells inflate item_get_points.
        if (viewType == VIEW_TYPE_0) {
            TextView tv = new TextView(parent.getContext());
            vh = new ViewHolder(tv, viewType);

        } else if (viewType == VIEW_TYPE_1) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);

            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utils.dip2px(parent.getContext(), 45.0F));
            tv.setLayoutParams(lp);
            tv.setTextColor(parent.getResources().getColor(R.color.white));
            tv.setBackgroundColor(0xfff54d2c);
            vh = new ViewHolder(tv, viewType);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_points, parent, false);
            vh = new ViewHolder(view, viewType);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;

        // Every cell shows its data text; padding cells show an empty string.
        vh.tv.setText(data.get(position));

        if (getItemViewType(position) == VIEW_TYPE_2) {
            // Only the cell at today's index is enabled and gets a listener; every other day cell
            // is disabled so it cannot be tapped.
            if (this.position == position) {
                vh.cb.setEnabled(true);
                vh.cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A CheckBox toggles itself before its click listener runs, so the next
                        // line turns it back; the callback is skipped for a tap within 500 ms of
                        // the previous one as judged by Utils.isFastClick, and it receives null as
                        // its first argument.
                        CheckBox cb = (CheckBox) v;
                        // change isChecked
                        cb.setChecked(!cb.isChecked());

                        // validate fast click and callback
                        if (!Utils.isFastClick(500L) && listener != null)
                            listener.onClick(null, v, position);
                    }
                });
            } else {
                vh.cb.setEnabled(false);
            }
            // The box is set from state on every bind, so a recycled holder does not keep another
            // cell's checked look.
            vh.cb.setChecked(state.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Counts every cell, including the corner, the week labels and the padding.
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private CheckBox cb;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Any type other than 2 is the corner or a header, whose item view is itself the
            // TextView; only day cells have the inner CheckBox, so cb stays null for the rest.
            if (viewType != 2) {
                tv = (TextView) itemView;
            } else {
                cb = (CheckBox) itemView.findViewById(R.id.item_get_points_cb);
                tv = (TextView) itemView.findViewById(R.id.item_get_points_tv);
            }
        }
    }
}
