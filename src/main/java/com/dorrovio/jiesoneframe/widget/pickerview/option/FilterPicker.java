/*
 * Both helpers build and show a picker at once and report the choice through a one-method
 * listener; neither keeps any state between calls.
 */
package com.dorrovio.jiesoneframe.widget.pickerview.option;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorrovio.jiesoneframe.widget.pickerview.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Opens the pickers that filters and forms use: one of a list of choices, whose rows show each
 * choice's text (toString), handing back the chosen position; or a date, handed back as text in
 * the caller's format.
 */
public class FilterPicker {

    public interface OnOptionSelectListener {
        void onOptionSelect(View view, int position);
    }

    public interface OnPickListener {
        void onPick(String time);
    }

    /** An empty list has nothing to choose, so no picker opens. */
    public static void show(Context context, List<?> options, final OnOptionSelectListener listener) {
        if (options == null || options.isEmpty()) return;
        // Only the first wheel is used, so options1 is the index into options.
        OptionsPickerView<Object> picker = new OptionsPickerBuilder(context,
                (options1, options2, options3, v) -> listener.onOptionSelect(v, options1)).build();
        // The unchecked cast lets a list of any element type feed the picker's Object list.
        picker.setPicker((List<Object>) options);
        picker.show();
    }

    /** Opens on today; the chosen date is formatted with the pattern, e.g. "yyyy-MM-dd". */
    public static void showTimePicker(Context context, TimePickerDialog.PickerType type, final String pattern, final OnPickListener listener) {
        TimePickerDialog dialog = new TimePickerDialog(context, type);
        dialog.setTime(new Date());
        // Formats in the default locale with a new SimpleDateFormat on each pick. A pattern that
        // asks for fields the type hides, such as minutes with YEAR_MONTH_DAY, prints whatever the
        // picked Date holds there.
        dialog.setOnTimeSelectListener(date -> listener.onPick(new SimpleDateFormat(pattern, Locale.getDefault()).format(date)));
        dialog.show();
    }
}
