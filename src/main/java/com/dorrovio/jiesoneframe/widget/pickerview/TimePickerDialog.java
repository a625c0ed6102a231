/*
 * Collects settings in fields and applies them to a wheel picker builder only in show, so every
 * setter must be called before show. The builder's pick callback forwards the chosen Date to the
 * listener, reading it at pick time.
 */
package com.dorrovio.jiesoneframe.widget.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Picks a date, or a date and time, on wheels; the chosen date goes to the listener, which formats
 * it as its screen needs.
 */
public class TimePickerDialog {

    /** The columns shown: ALL is year to minute (seconds 0), then year to day, and year to month. */
    public enum PickerType {
        ALL(true, true, true, true, true),
        YEAR_MONTH_DAY(true, true, true, false, false),
        YEAR_MONTH(true, true, false, false, false);

        /**
         * Six flags for year, month, day, hour, minute and second; the second flag is always
         * false.
         */
        final boolean[] columns;

        PickerType(boolean year, boolean month, boolean day, boolean hour, boolean minute) {
            columns = new boolean[]{year, month, day, hour, minute, false};
        }
    }

    public interface OnTimeSelectListener2 {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final PickerType type;
    private Calendar time;
    private Calendar start;
    private Calendar end;
    private boolean cyclic;
    private boolean cancelable = true;
    private boolean showLabel;
    private OnTimeSelectListener2 listener;

    public TimePickerDialog(Context context, PickerType type) {
        this.context = context;
        this.type = type;
    }

    public void setRange(int startYear, int endYear) {
        // Calendar months start at 0, so the range runs from 1 January of startYear to 31 December
        // of endYear.
        start = new GregorianCalendar(startYear, 0, 1);
        end = new GregorianCalendar(endYear, 11, 31);
    }

    /** The date the wheels open on. */
    public void setTime(Date date) {
        // Calendar.getInstance uses the default time zone and locale.
        time = Calendar.getInstance();
        time.setTime(date);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Whether a tap outside the picker closes it. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Shows 年 月 日 时 分 after the numbers. */
    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener2 listener) {
        this.listener = listener;
    }

    public void show() {
        TimePickerBuilder builder = new TimePickerBuilder(context, (date, v) -> {
            // The listener field is read when a date is picked, so a listener set after show is
            // still used. With none set, the pick is ignored.
            if (listener != null) listener.onTimeSelect(date);
        }).setType(type.columns).isCyclic(cyclic).setOutSideCancelable(cancelable).setDate(time).setRangDate(start, end);
        // Six labels fill the six columns the type array describes, including seconds even though
        // that column is hidden.
        if (showLabel) builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.build().show();
    }
}
