package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for Android-PickerView (not served here): one wheel of items, or two where the second
 * lists the entries that belong to the first wheel's item. Rows show each item's text.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker first;
    private final NumberPicker second;
    private List<List<T>> subItems;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        first = addWheel();
        second = addWheel();
        second.setVisibility(View.GONE);
        first.setOnValueChangedListener((wheel, oldValue, newValue) -> fillSecond(0));
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    public void setPicker(List<T> items, List<List<T>> subItems) {
        this.subItems = subItems;
        fill(first, rows(items));
        setSelectOptions(0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        first.setValue(option1);
        fillSecond(option2);
    }

    /** An item of the first wheel with no entries leaves the second wheel empty. */
    private void fillSecond(int selected) {
        if (subItems == null) return;
        List<T> entries = subItems.get(first.getValue());
        second.setVisibility(entries.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (entries.isEmpty()) return;
        fill(second, rows(entries));
        second.setValue(selected);
    }

    private String[] rows(List<T> items) {
        String[] rows = new String[items.size()];
        for (int i = 0; i < rows.length; i++) rows[i] = String.valueOf(items.get(i));
        return rows;
    }

    @Override
    protected void onSubmit(View clickView) {
        int option2 = second.getVisibility() == View.VISIBLE ? second.getValue() : 0;
        // The third position is always 0: only two linked wheels exist here, while the library
        // also offers a third.
        options.optionsListener.onOptionsSelect(first.getValue(), option2, 0, clickView);
    }
}
