/*
 * Date helpers for the calendar that work on {year, month, day} int arrays with months 1 to 12,
 * converting to and from java.util.Calendar's zero-based months. parse() turns loose text into
 * such an array clamped to a real date. compare() orders two of them field by field.
 */
package manage.breathe.com.calendar;

import java.util.Calendar;

/**
 * 日历用到的日期计算。月份都从 1 开始。
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /**
     * @return 今天的 {年, 月, 日}
     */
    public static int[] getCurrentDate() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH runs 0 to 11, hence the plus one.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 解析 "2026.12"、"2026.12.17"、"2026-12-17" 之类的日期，缺少的月 / 日按 1 算。
     *
     * @return {年, 月, 日}；无法解析时为 null
     */
    static int[] parse(String date) {
        if (date == null) {
            return null;
        }
        // Any run of non-digits is a separator, so "2026-12-17" gives 2026, 12, 17. A leading
        // separator yields an empty first part, which is skipped below.
        String[] parts = date.trim().split("[^0-9]+");
        int[] result = {0, 1, 1};
        int n = 0;
        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }
            if (n >= 3) {
                break;
            }
            try {
                // Only a group too large for an int fails here, and then the whole result is null.
                result[n++] = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (n == 0) {
            return null;
        }
        // Out-of-range values move to the nearest valid one: month 13 becomes 12, and "2026.2.31"
        // gives day 28.
        result[1] = Math.max(1, Math.min(12, result[1]));
        result[2] = Math.max(1, Math.min(getMonthDays(result[0], result[1]), result[2]));
        return result;
    }

    static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time so that only year, month and day 1 are set;
        // getActualMaximum then counts leap years, so February 2024 gives 29.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * @return 该月 1 号是星期几：0 周日 … 6 周六
     */
    static int getFirstWeekOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 比较两个 {年, 月, 日}。
     */
    static int compare(int[] a, int[] b) {
        // Both arrays need at least three entries; year decides first, then month, then day.
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }
}
