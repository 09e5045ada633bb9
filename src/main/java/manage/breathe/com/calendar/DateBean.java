/*
 * Holds one calendar cell: the constructor copies the first three entries of the given array as
 * {year, month, day} and fails if it has fewer. The type says whether the day belongs to the shown
 * month or pads it from the previous or next month.
 */
package manage.breathe.com.calendar;

/**
 * 日历上的一天。
 */
public class DateBean {
    /**
     * 上个月的日期（本月格子前面补的）
     */
    public static final int TYPE_LAST_MONTH = 0;
    /**
     * 本月的日期
     */
    public static final int TYPE_THIS_MONTH = 1;
    /**
     * 下个月的日期（本月格子后面补的）
     */
    public static final int TYPE_NEXT_MONTH = 2;

    private final int[] solar;
    private final int type;

    public DateBean(int[] solar, int type) {
        this.solar = new int[]{solar[0], solar[1], solar[2]};
        this.type = type;
    }

    /**
     * @return {年, 月, 日}，月从 1 开始
     */
    public int[] getSolar() {
        return solar;
    }

    /**
     * @return 0 上个月，1 本月，2 下个月（相对于所在的月份页）
     */
    public int getType() {
        return type;
    }
}
