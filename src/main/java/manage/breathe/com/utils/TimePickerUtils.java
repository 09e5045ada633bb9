/*
 * Builds year-month-day pickers in one shared style, using the context and selection listener held
 * by the instance. The constructor only closes a previous picker that is still open. initDate and
 * initCurrentDate then differ only in the earliest selectable date. Both pass their range to
 * build, which returns a new picker without showing it.
 */
package manage.breathe.com.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 应用统一样式的日期选择器（年月日）。调用方把返回的选择器存回自己的 pvTime 再 show()；
 * 传进来的旧选择器如果还开着就先关掉。
 */
public class TimePickerUtils {

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerUtils(TimePickerView pvTime, Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
    }

    /**
     * 任意日期（1900-01-01 至 2100-12-31），默认今天
     */
    public TimePickerView initDate() {
        Calendar startDate = Calendar.getInstance();
        // set with year, month and day leaves the current time of day in place.
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);
        return build(Calendar.getInstance(), startDate, endDate);
    }

    /**
     * 只能选今天及以后的日期（如下次跟进时间），默认今天
     */
    public TimePickerView initCurrentDate() {
        // Today, at the current time, is the lower bound, so no earlier date can be chosen.
        Calendar today = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);
        return build(Calendar.getInstance(), today, endDate);
    }

    private TimePickerView build(Calendar selected, Calendar startDate, Calendar endDate) {
        return new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#4091FD"))
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleColor(Color.BLACK)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .isCyclic(false)
                .setOutSideCancelable(true)
                .setDate(selected)
                .setRangDate(startDate, endDate)
                .build();
    }
}
