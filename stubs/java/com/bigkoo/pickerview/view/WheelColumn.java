// Stands in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of a picker: a {@link NumberPicker} showing a list of texts. It can also show a range
 * of numbers (min..max, each followed by a label), in which case {@link #getValue()} is the number.
 */
public class WheelColumn {

    /** Told of every turn of the wheel (not of programmatic changes). */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final NumberPicker picker;
    private int min;
    private int size;
    private OnItemSelectedListener listener;

    public WheelColumn(Context context) {
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onItemSelected(newVal);
                }
            }
        });
        setItems(new ArrayList<String>(), 0);
    }

    public NumberPicker getView() {
        return picker;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    /** Shows the texts (an empty list shows one blank item) and selects {@code current}, clamped. */
    public void setItems(List<String> items, int current) {
        min = 0;
        size = items == null ? 0 : items.size();
        String[] values = size == 0 ? new String[]{""} : items.toArray(new String[0]);
        boolean wrap = picker.getWrapSelectorWheel();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(current, values.length - 1)));
        picker.setWrapSelectorWheel(wrap);
    }

    /** Shows the numbers from..to with the label after each and selects {@code value}, clamped. */
    public void setRange(int from, int to, String label, int value, boolean twoDigits) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            String n = twoDigits && i < 10 ? "0" + i : String.valueOf(i);
            items.add(label == null ? n : n + label);
        }
        setItems(items, Math.max(from, Math.min(value, to)) - from);
        min = from;
    }

    /** Index of the shown item (0 when the list is empty). */
    public int getCurrentItem() {
        return size == 0 ? 0 : picker.getValue();
    }

    public void setCurrentItem(int index) {
        picker.setValue(Math.max(picker.getMinValue(), Math.min(index, picker.getMaxValue())));
    }

    /** The number shown, for a range column. */
    public int getValue() {
        return min + picker.getValue();
    }

    public int getItemCount() {
        return size;
    }
}
