package manage.breathe.com.calendar;

/**
 * 日历翻到另一个月时回调。
 */
public interface OnPagerChangeListener {
    /**
     * @param date {年, 月, 日}：日为该月中已选中的日子，没有则为 1
     */
    void onPagerChanged(int[] date);
}
