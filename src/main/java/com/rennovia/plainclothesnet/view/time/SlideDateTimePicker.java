/*
 * Shows a date dialog, then a time dialog, and reports the combined Date to a
 * SlideDateTimeListener. The Builder fills one picker instance, and show() hands it to a
 * DateTimeDialogFragment. The fragment's date dialog opens the time dialog once a date is set, and
 * the time dialog calls onDateTimeSet. Cancelling either dialog calls onDateTimeCancel.
 */
package com.rennovia.plainclothesnet.view.time;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间选择: 先选日期, 再选时间
 */
public class SlideDateTimePicker {

    private FragmentManager mFragmentManager;
    private SlideDateTimeListener mListener;
    private Date mInitialDate;
    private boolean mIs24HourTime;

    /**
     * Private, so instances come only from the Builder.
     */
    private SlideDateTimePicker(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public void show() {
        DateTimeDialogFragment fragment = new DateTimeDialogFragment();
        // The picker is passed as a field rather than in the fragment arguments, so every use
        // inside the fragment checks it for null.
        fragment.picker = this;
        fragment.show(mFragmentManager, "SlideDateTimePicker");
    }

    public static class Builder {

        /**
         * build() returns this same object, so setters called after build() still change it.
         */
        private SlideDateTimePicker picker;

        public Builder(FragmentManager fm) {
            picker = new SlideDateTimePicker(fm);
        }

        public Builder setListener(SlideDateTimeListener listener) {
            picker.mListener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            picker.mInitialDate = initialDate;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            picker.mIs24HourTime = is24HourTime;
            return this;
        }

        /**
         * 只有系统样式一种
         */
        public Builder setTheme(int theme) {
            return this;
        }

        public SlideDateTimePicker build() {
            return picker;
        }
    }

    public static class DateTimeDialogFragment extends DialogFragment {

        SlideDateTimePicker picker;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Starts from the current time unless an initial date was given.
            final Calendar calendar = Calendar.getInstance();
            if (picker != null && picker.mInitialDate != null) {
                calendar.setTime(picker.mInitialDate);
            }
            return new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Only year, month and day change here. DatePicker months and Calendar months
                    // are both 0-based, so the month passes through unchanged. Hour and minute
                    // stay from the start value and become the time dialog's defaults.
                    calendar.set(year, month, dayOfMonth);
                    showTime(calendar);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        private void showTime(final Calendar calendar) {
            // The 24-hour flag falls back to false when picker is null.
            TimePickerDialog dialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Seconds and milliseconds are left as they were, taken from the initial date
                    // or the current time.
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minute);
                    if (picker != null && picker.mListener != null) {
                        picker.mListener.onDateTimeSet(calendar.getTime());
                    }
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), picker != null && picker.mIs24HourTime);
            // Cancelling the time dialog is reported here, because it is not the fragment's own
            // dialog.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (picker != null && picker.mListener != null) {
                        picker.mListener.onDateTimeCancel();
                    }
                }
            });
            dialog.show();
        }

        /**
         * Handles cancelling the date dialog, which is the fragment's own dialog.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker != null && picker.mListener != null) {
                picker.mListener.onDateTimeCancel();
            }
        }
    }
}
