// Stands in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker: wheels for year, month, day, hour, minute and second (those switched on by
 * the builder's type), kept within the start..end range. 确定 reports the chosen date.
 */
public class TimePickerView extends BasePickerView {

    private final WheelColumn year;
    private final WheelColumn month;
    private final WheelColumn day;
    private final WheelColumn hour;
    private final WheelColumn minute;
    private final WheelColumn second;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initViews();
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (end.before(start)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        year = new WheelColumn(context);
        month = new WheelColumn(context);
        day = new WheelColumn(context);
        hour = new WheelColumn(context);
        minute = new WheelColumn(context);
        second = new WheelColumn(context);
        WheelColumn[] wheels = {year, month, day, hour, minute, second};
        boolean[] type = options.type == null || options.type.length < 6
                ? new boolean[]{true, true, true, false, false, false} : options.type;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setCyclic(options.cyclic);
            wheels[i].getView().setVisibility(type[i] ? View.VISIBLE : View.GONE);
            contentContainer.addView(wheels[i].getView(),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, i == 0 ? 1.4f : 1f));
            wheels[i].setOnItemSelectedListener(new WheelColumn.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    updateRanges();
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
        }
        setDate(options.date);
    }

    /** Turns the wheels to {@code date} (now when null), kept within the range. */
    public void setDate(Calendar date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTimeInMillis(date.getTimeInMillis());
        }
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        // Each label is joined to every number's text through setRange, unlike the library, which
        // with isCenterLabel on draws it once beside the centre item.
        year.setRange(start.get(Calendar.YEAR), end.get(Calendar.YEAR), options.labelYear, c.get(Calendar.YEAR), false);
        month.setRange(1, 12, options.labelMonth, c.get(Calendar.MONTH) + 1, true);
        day.setRange(1, 31, options.labelDay, c.get(Calendar.DAY_OF_MONTH), true);
        hour.setRange(0, 23, options.labelHours, c.get(Calendar.HOUR_OF_DAY), true);
        minute.setRange(0, 59, options.labelMinutes, c.get(Calendar.MINUTE), true);
        second.setRange(0, 59, options.labelSeconds, c.get(Calendar.SECOND), true);
        updateRanges();
    }

    /** Limits months and days to the range and to the length of the chosen month. */
    private void updateRanges() {
        int y = year.getValue();
        int sy = start.get(Calendar.YEAR);
        int ey = end.get(Calendar.YEAR);
        int sm = start.get(Calendar.MONTH) + 1;
        int em = end.get(Calendar.MONTH) + 1;
        int mMin = y == sy ? sm : 1;
        int mMax = y == ey ? em : 12;
        month.setRange(mMin, mMax, options.labelMonth, month.getValue(), true);
        int m = month.getValue();
        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(y, m - 1, 1);
        int daysInMonth = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dMin = (y == sy && m == sm) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int dMax = (y == ey && m == em) ? Math.min(daysInMonth, end.get(Calendar.DAY_OF_MONTH)) : daysInMonth;
        day.setRange(dMin, dMax, options.labelDay, day.getValue(), true);
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                hour.getValue(), minute.getValue(), second.getValue());
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        return c.getTime();
    }

    /** Reports the chosen date as if 确定 had been pressed. */
    public void returnData() {
        onSubmit(btnSubmit);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate(), v);
        }
    }
}
