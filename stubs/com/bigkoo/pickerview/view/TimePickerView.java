package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Stand-in for Android-PickerView (not served here): wheels for year, month, day, hour, minute and
 * second, those the builder's type asks for shown. The day wheel follows the month's length; a
 * column not shown counts as its lowest value (day 1, hour, minute and second 0).
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        // Only the years of startDate and endDate bound the wheels in this stub; months and days
        // stay free. The library also limits the first and last year's months and days to those
        // dates.
        int[] min = {options.startDate == null ? 1900 : options.startDate.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {options.endDate == null ? 2100 : options.endDate.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            final String label = options.labels == null ? "" : options.labels[i];
            final boolean year = i == 0;
            wheels[i] = addWheel();
            wheels[i].setFormatter(value -> String.format(Locale.ROOT, year ? "%d" : "%02d", value) + label);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setWrapSelectorWheel(options.cyclic);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        wheels[0].setOnValueChangedListener((wheel, oldValue, newValue) -> fitDays());
        wheels[1].setOnValueChangedListener((wheel, oldValue, newValue) -> fitDays());
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (i == 1) fitDays();
        }
    }

    private void fitDays() {
        Calendar month = new GregorianCalendar(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View clickView) {
        Calendar date = Calendar.getInstance();
        date.clear();
        for (int i = 0; i < 6; i++) {
            int value = wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getValue() : wheels[i].getMinValue();
            date.set(FIELDS[i], value - (i == 1 ? 1 : 0));
        }
        options.timeListener.onTimeSelect(date.getTime(), clickView);
    }
}
