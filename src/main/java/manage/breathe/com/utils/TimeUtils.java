/*
 * Date helpers built on the default-zone Calendar. Each call creates a new formatter, so no
 * SimpleDateFormat is shared between threads.
 */
package manage.breathe.com.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：日期文字均为 yyyy-MM-dd。
 */
public class TimeUtils {

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** 今天 */
    public static String getCurrentTime() {
        return format(new Date());
    }

    /** 今天（供添加今日电话客户用） */
    public static String geYearMonthDay() {
        return format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 近 7 日的起始日：7 天前 */
    public static String geLastWeekDay() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so the result is a real date seven days
        // back.
        calendar.add(Calendar.DATE, -7);
        return format(calendar.getTime());
    }

    /** 双日期选择的最晚可选日：一年后的今天 */
    public static String getDoubleEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        return format(calendar.getTime());
    }

    /** time 是否晚于 limit（开始时间晚于结束时间时为 true） */
    public static boolean belongCalendar(Date time, Date limit) {
        // Equal moments give false.
        return time.after(limit);
    }

    /** date 所在周的周一 */
    public static Date getThisWeekMonday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday is first moved back to Saturday, so it counts as the end of the week that began
        // on Monday.
        if (dayOfWeek == Calendar.SUNDAY) {
            calendar.add(Calendar.DATE, -1);
        }
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // With Monday (2) first, the add moves back to Monday. For example, Wednesday (4) gives 2
        // - 4 = -2 days, and a Sunday, already moved to Saturday (7), gives 2 - 7 = -5. The time
        // of day is kept.
        calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day);
        return calendar.getTime();
    }

    /** 两个时刻（毫秒）相差的整分钟数 */
    public static long getDatePoor(long oldTime, long nowTime) {
        // Integer division truncates toward zero, e.g. 119999 ms gives 1 and -90000 ms gives -1.
        return (nowTime - oldTime) / (60 * 1000L);
    }
}
