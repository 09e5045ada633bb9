// Stands in for the DoubleDatePicker library (com.fantasy.doubledatepicker), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.fantasy.doubledatepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog choosing a period: a start date and an end date (year / month / day wheels each),
 * both within the allowed smallest..biggest dates. 确定 checks that the start is not after the
 * end and reports both as "yyyy-MM-dd".
 */
public class DoubleDateSelectDialog extends Dialog {

    /** Gets the chosen period. */
    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy.MM.dd", "yyyy/MM/dd", "yyyyMMdd"};

    private final Calendar smallest;
    private final Calendar biggest;
    private final DateWheels startWheels;
    private final DateWheels endWheels;
    private OnDateSelectFinished onDateSelectFinished;

    /**
     * @param allowedSmallestTime earliest date that can be chosen
     * @param allowedBiggestTime  latest date that can be chosen
     * @param defaultChooseDate   date both wheels show first
     */
    public DoubleDateSelectDialog(Context context, String allowedSmallestTime, String allowedBiggestTime,
                                  String defaultChooseDate) {
        super(context);
        smallest = parse(allowedSmallestTime, null);
        biggest = parse(allowedBiggestTime, null);
        if (smallest.after(biggest)) {
            biggest.setTimeInMillis(smallest.getTimeInMillis());
        }
        Calendar initial = parse(defaultChooseDate, smallest);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("选择时间段");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        startWheels = new DateWheels(context, initial);
        endWheels = new DateWheels(context, initial);
        root.addView(label("开始时间"));
        root.addView(startWheels.row);
        root.addView(label("结束时间"));
        root.addView(endWheels.row);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        setContentView(root);
    }

    public void setOnDateSelectFinished(OnDateSelectFinished listener) {
        this.onDateSelectFinished = listener;
    }

    private void confirm() {
        Calendar start = startWheels.get();
        Calendar end = endWheels.get();
        if (start.after(end)) {
            Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (onDateSelectFinished != null) {
            onDateSelectFinished.onSelectFinished(format.format(start.getTime()), format.format(end.getTime()));
        }
        dismiss();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(0, dp(10), 0, 0);
        return view;
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF057DFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(12), 0, dp(4));
        return view;
    }

    /** Reads a date in one of the usual forms; today (or {@code fallback}) when it cannot. */
    private static Calendar parse(String text, Calendar fallback) {
        Calendar c = Calendar.getInstance();
        if (text != null) {
            for (String pattern : PATTERNS) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
                    f.setLenient(false);
                    Date d = f.parse(text.trim());
                    c.setTime(d);
                    return dayOnly(c);
                } catch (ParseException ignored) {
                    // try the next form
                }
            }
        }
        if (fallback != null) {
            c.setTimeInMillis(fallback.getTimeInMillis());
        }
        return dayOnly(c);
    }

    private static Calendar dayOnly(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Year, month and day wheels kept within smallest..biggest. */
    private class DateWheels {
        final LinearLayout row;
        final NumberPicker year;
        final NumberPicker month;
        final NumberPicker day;

        DateWheels(Context context, Calendar initial) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            year = wheel(context);
            month = wheel(context);
            day = wheel(context);
            Calendar c = (Calendar) initial.clone();
            if (c.before(smallest)) {
                c.setTimeInMillis(smallest.getTimeInMillis());
            } else if (c.after(biggest)) {
                c.setTimeInMillis(biggest.getTimeInMillis());
            }
            set(year, smallest.get(Calendar.YEAR), biggest.get(Calendar.YEAR), c.get(Calendar.YEAR), "年");
            set(month, 1, 12, c.get(Calendar.MONTH) + 1, "月");
            set(day, 1, 31, c.get(Calendar.DAY_OF_MONTH), "日");
            limit();
            NumberPicker.OnValueChangeListener relimit = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    limit();
                }
            };
            year.setOnValueChangedListener(relimit);
            month.setOnValueChangedListener(relimit);
        }

        private NumberPicker wheel(Context context) {
            NumberPicker p = new NumberPicker(context);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(false);
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return p;
        }

        private void set(NumberPicker p, int min, int max, int value, String label) {
            String[] values = new String[max - min + 1];
            for (int i = min; i <= max; i++) {
                values[i - min] = (i < 10 ? "0" + i : String.valueOf(i)) + label;
            }
            p.setDisplayedValues(null);
            p.setMinValue(min);
            p.setMaxValue(max);
            p.setDisplayedValues(values);
            p.setValue(Math.max(min, Math.min(value, max)));
            p.setWrapSelectorWheel(false);
        }

        /** Months of the first/last allowed year and days of the month, within the range. */
        private void limit() {
            int y = year.getValue();
            int mMin = y == smallest.get(Calendar.YEAR) ? smallest.get(Calendar.MONTH) + 1 : 1;
            int mMax = y == biggest.get(Calendar.YEAR) ? biggest.get(Calendar.MONTH) + 1 : 12;
            set(month, mMin, mMax, month.getValue(), "月");
            int m = month.getValue();
            Calendar probe = Calendar.getInstance();
            probe.clear();
            probe.set(y, m - 1, 1);
            int dMax = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
            int dMin = 1;
            if (y == smallest.get(Calendar.YEAR) && m == smallest.get(Calendar.MONTH) + 1) {
                dMin = smallest.get(Calendar.DAY_OF_MONTH);
            }
            if (y == biggest.get(Calendar.YEAR) && m == biggest.get(Calendar.MONTH) + 1) {
                dMax = Math.min(dMax, biggest.get(Calendar.DAY_OF_MONTH));
            }
            set(day, dMin, dMax, day.getValue(), "日");
        }

        Calendar get() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            return c;
        }
    }
}
