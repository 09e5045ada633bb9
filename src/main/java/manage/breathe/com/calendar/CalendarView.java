/*
 * Shows a month calendar as a ViewPager with one page per month between a start and an end month.
 * The setters store parsed {year, month, day} arrays, and init() creates a MonthAdapter and jumps
 * to the first month to show. The adapter builds each page as a week row plus six rows of seven
 * TextViews, and fillMonth() fills them. mSelected is shared by painting, the click listener and
 * the page callback, and every change to it repaints the cached pages in mPages.
 */
package manage.breathe.com.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 月历：每页一个月（星期行 + 6 行日期），左右滑动或 lastMonth()/nextMonth() 翻月。
 * <p>
 * 用法：setStartEndDate("yyyy.M", "yyyy.M") 定可翻动的月份范围，
 * setDisableStartEndDate("yyyy.M.d", "yyyy.M.d") 定可选日期范围（范围外置灰不能点），
 * setInitDate("yyyy.M") 定首先显示的月份，setSingleDate("yyyy.M.d") 定选中的日子，最后 init()。
 * 点一天回调 OnSingleChooseListener，同一天快速点两下回调 OnCalendarDoubleClickListener，
 * 翻页回调 OnPagerChangeListener。
 */
public class CalendarView extends ViewPager {

    /**
     * 在已选中的同一天上快速点第二下。
     */
    public interface OnCalendarDoubleClickListener {
        /**
         * Receives the tapped cell and its date, typed as this month.
         */
        void onDoubleChoose(View view, DateBean date);
    }

    /**
     * Starts on Sunday to match getFirstWeekOfMonth(), where 0 is Sunday.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows always suffice: a 31-day month starting on Saturday uses 6 + 31 = 37 of the 42
     * cells.
     */
    private static final int ROWS = 6;

    private static final int COLOR_WEEK = 0xFF999999;
    private static final int COLOR_DAY = 0xFF333333;
    private static final int COLOR_OTHER_MONTH = 0xFFD0D0D0;
    private static final int COLOR_DISABLED = 0xFFB0B0B0;
    private static final int COLOR_TODAY = 0xFF3F7DF7;
    private static final int COLOR_SELECTED_BG = 0xFF3F7DF7;

    /**
     * 可翻动范围 {年, 月, 1}
     */
    private int[] mStartMonth = {1900, 1, 1};
    private int[] mEndMonth = {2100, 12, 1};
    /**
     * 可选日期范围（含两端），null 表示不限
     */
    private int[] mEnableStart;
    private int[] mEnableEnd;
    /**
     * The month to show first; only its year and month are used.
     */
    private int[] mInitMonth;
    /**
     * The selected {year, month, day}, or null before any choice.
     */
    private int[] mSelected;

    private OnPagerChangeListener mPagerChangeListener;
    private OnSingleChooseListener mSingleChooseListener;
    private OnCalendarDoubleClickListener mDoubleClickListener;

    /**
     * Live pages keyed by pager position, added in instantiateItem and removed in destroyItem, so
     * refreshPages() repaints only the pages that exist.
     */
    private final SparseArray<LinearLayout> mPages = new SparseArray<>();
    private MonthAdapter mAdapter;
    /**
     * Time of the last single choose. It is reset to zero after a double click, so a third quick
     * tap counts as a new single choose.
     */
    private long mLastClickTime;
    /**
     * Height of the week row and of each date row, 40dp.
     */
    private final int mRowHeight;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRowHeight = dp2px(40);
        // On each page change the listener gets the new month with day 1, or with the selected day
        // when the selection lies in that month.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPagerChangeListener != null) {
                    int[] ym = positionToMonth(position);
                    int day = 1;
                    if (mSelected != null && mSelected[0] == ym[0] && mSelected[1] == ym[1]) {
                        day = mSelected[2];
                    }
                    mPagerChangeListener.onPagerChanged(new int[]{ym[0], ym[1], day});
                }
            }
        });
    }

    /* ------------------------------ 设置 ------------------------------ */

    /**
     * 可翻动的月份范围，如 ("2026.1", "2030.12")。
     */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        int[] start = CalendarUtil.parse(startDate);
        int[] end = CalendarUtil.parse(endDate);
        // A bound that doesn't parse keeps its previous value. The day is forced to 1 so that
        // comparisons work per month.
        if (start != null) {
            mStartMonth = new int[]{start[0], start[1], 1};
        }
        if (end != null) {
            mEndMonth = new int[]{end[0], end[1], 1};
        }
        // If start falls after end, the range collapses to the start month, so the pager keeps one
        // page. Positions are offsets from mStartMonth, so this belongs before init().
        if (CalendarUtil.compare(mStartMonth, mEndMonth) > 0) {
            mEndMonth = mStartMonth.clone();
        }
        return this;
    }

    /**
     * 可选的日期范围（含两端），如 ("2026.12.17", "2030.10.10")；范围外的日子置灰不能点。
     */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        // Each side is inclusive; a string that doesn't parse leaves that side unbounded.
        mEnableStart = CalendarUtil.parse(startDate);
        mEnableEnd = CalendarUtil.parse(endDate);
        return this;
    }

    /**
     * 初始显示的月份，如 "2026.12"。
     */
    public CalendarView setInitDate(String date) {
        mInitMonth = CalendarUtil.parse(date);
        return this;
    }

    /**
     * 选中某一天，如 "2026.12.17"（也接受 "2026-12-17"）。init() 之后调用会翻到那一月。
     */
    public CalendarView setSingleDate(String date) {
        int[] d = CalendarUtil.parse(date);
        // A date that doesn't parse leaves the current selection unchanged.
        if (d == null) {
            return this;
        }
        mSelected = d;
        // Before init() the date is only stored, and init() falls back to it when no init month is
        // set. After init(), pages are repainted and the pager jumps without animation if the
        // month is in range.
        if (mAdapter != null) {
            refreshPages();
            int position = monthToPosition(d[0], d[1]);
            if (position >= 0 && position < mAdapter.getCount()) {
                setCurrentItem(position, false);
            }
        }
        return this;
    }

    /**
     * 按前面的设置建立月份页并显示初始月份。
     */
    public void init() {
        mPages.clear();
        mAdapter = new MonthAdapter();
        setAdapter(mAdapter);
        // The first month shown is the init month if set, else the selected date's month, else
        // today's.
        int[] month = mInitMonth != null ? mInitMonth : (mSelected != null ? mSelected : CalendarUtil.getCurrentDate());
        int position = monthToPosition(month[0], month[1]);
        // Clamped into the range: with pages starting at 2026.1, a date in 2025.6 gives position
        // -7 and shows page 0.
        position = Math.max(0, Math.min(mAdapter.getCount() - 1, position));
        setCurrentItem(position, false);
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        mPagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        mSingleChooseListener = listener;
    }

    public void setOnCalendarDoubleListener(OnCalendarDoubleClickListener listener) {
        mDoubleClickListener = listener;
    }

    /**
     * @return 选中的日子（type 为本月），没有选中时为 null
     */
    public DateBean getSingleDate() {
        // Wraps the stored array as a this-month DateBean.
        return mSelected == null ? null : new DateBean(mSelected, DateBean.TYPE_THIS_MONTH);
    }

    /**
     * 翻到上个月（已是第一个月时不动）。
     */
    public void lastMonth() {
        if (getCurrentItem() > 0) {
            // Animated, like the swipe it stands for.
            setCurrentItem(getCurrentItem() - 1, true);
        }
    }

    /**
     * 翻到下个月（已是最后一个月时不动）。
     */
    public void nextMonth() {
        // Does nothing before init(), when there is no adapter yet.
        if (mAdapter != null && getCurrentItem() < mAdapter.getCount() - 1) {
            setCurrentItem(getCurrentItem() + 1, true);
        }
    }

    /* ------------------------------ 测量 ------------------------------ */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a wrap_content height the view asks for 7 rows × 40dp = 280dp plus padding, capped
        // at the parent's limit under AT_MOST. An exact height is passed through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // ViewPager 不会按内容定高，这里按 星期行 + 6 行 的高度算。
            int height = mRowHeight * (ROWS + 1) + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /* ------------------------------ 月份页 ------------------------------ */

    private int monthToPosition(int year, int month) {
        // Months since the start month: starting at 2026.1, 2027.3 gives 12 + 2 = 14. The result
        // can be negative or past the last page, so callers check its range.
        return (year - mStartMonth[0]) * 12 + (month - mStartMonth[1]);
    }

    private int[] positionToMonth(int position) {
        // The inverse of monthToPosition, via a total month count. Starting at 2026.1, position 14
        // gives 24312 + 14 = 24326, which divides by 12 into year 2027 with remainder 2, so month
        // 3.
        int index = mStartMonth[0] * 12 + (mStartMonth[1] - 1) + position;
        return new int[]{index / 12, index % 12 + 1};
    }

    private boolean isSelectable(int[] date) {
        // Bounds compare full dates and include both ends, so a range of 2026.12.17 to 2030.10.10
        // allows both end days.
        if (mEnableStart != null && CalendarUtil.compare(date, mEnableStart) < 0) {
            return false;
        }
        return mEnableEnd == null || CalendarUtil.compare(date, mEnableEnd) <= 0;
    }

    private void refreshPages() {
        // Rewrites every cached page, which also removes the highlight from a previously selected
        // cell.
        for (int i = 0; i < mPages.size(); i++) {
            fillMonth(mPages.valueAt(i), mPages.keyAt(i));
        }
    }

    /**
     * Child 0 is the week row, and children 1 to 6 are date rows of seven equal-weight cells;
     * fillMonth() relies on this layout. All cells share mCellClick.
     */
    private LinearLayout createMonthView() {
        Context context = getContext();
        LinearLayout month = new LinearLayout(context);
        month.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekRow = new LinearLayout(context);
        for (String week : WEEKS) {
            TextView tv = new TextView(context);
            tv.setText(week);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(COLOR_WEEK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            weekRow.addView(tv, new LinearLayout.LayoutParams(0, mRowHeight, 1));
        }
        month.addView(weekRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight));
        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                cell.setOnClickListener(mCellClick);
                row.addView(cell, new LinearLayout.LayoutParams(0, mRowHeight, 1));
            }
            month.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight));
        }
        return month;
    }

    /**
     * 把 position 对应月份的 42 个日子填进格子：前面补上个月，后面补下个月。
     */
    private void fillMonth(LinearLayout monthView, int position) {
        // Take a month whose 1st is a Wednesday (firstWeek 3), with 30 days and a 31-day previous
        // month. Cells 0–2 show 29, 30, 31 of last month, cells 3–32 show 1–30, and cells 33–41
        // show next month's 1–9.
        int[] ym = positionToMonth(position);
        int year = ym[0];
        int month = ym[1];
        int firstWeek = CalendarUtil.getFirstWeekOfMonth(year, month);
        int days = CalendarUtil.getMonthDays(year, month);
        // January borrows December of the year before, and December leads into January of the next
        // year.
        int lastYear = month == 1 ? year - 1 : year;
        int lastMonth = month == 1 ? 12 : month - 1;
        int lastMonthDays = CalendarUtil.getMonthDays(lastYear, lastMonth);
        int nextYear = month == 12 ? year + 1 : year;
        int nextMonth = month == 12 ? 1 : month + 1;
        int[] today = CalendarUtil.getCurrentDate();

        for (int i = 0; i < ROWS * 7; i++) {
            LinearLayout row = (LinearLayout) monthView.getChildAt(1 + i / 7);
            TextView cell = (TextView) row.getChildAt(i % 7);
            DateBean bean;
            if (i < firstWeek) {
                bean = new DateBean(new int[]{lastYear, lastMonth, lastMonthDays - firstWeek + 1 + i}, DateBean.TYPE_LAST_MONTH);
            } else if (i < firstWeek + days) {
                bean = new DateBean(new int[]{year, month, i - firstWeek + 1}, DateBean.TYPE_THIS_MONTH);
            } else {
                bean = new DateBean(new int[]{nextYear, nextMonth, i - firstWeek - days + 1}, DateBean.TYPE_NEXT_MONTH);
            }
            // The tag carries the cell's date for the click listener.
            cell.setTag(bean);
            cell.setText(String.valueOf(bean.getSolar()[2]));
            boolean enabled = isSelectable(bean.getSolar());
            boolean thisMonth = bean.getType() == DateBean.TYPE_THIS_MONTH;
            // Only this-month cells show the selection, so a date that also appears as padding on
            // a neighbouring page isn't highlighted there.
            boolean selected = thisMonth && mSelected != null && CalendarUtil.compare(mSelected, bean.getSolar()) == 0;
            cell.setEnabled(enabled);
            // Colours apply in this order: selected, then other month, then outside the range,
            // then today, then normal.
            if (selected) {
                cell.setTextColor(Color.WHITE);
                cell.setBackground(selectedBackground());
            } else {
                // Cells are refilled in place, so the old selection background must be removed.
                cell.setBackground(null);
                if (!thisMonth) {
                    cell.setTextColor(COLOR_OTHER_MONTH);
                } else if (!enabled) {
                    cell.setTextColor(COLOR_DISABLED);
                } else if (CalendarUtil.compare(today, bean.getSolar()) == 0) {
                    cell.setTextColor(COLOR_TODAY);
                } else {
                    cell.setTextColor(COLOR_DAY);
                }
            }
        }
    }

    private android.graphics.drawable.Drawable selectedBackground() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(COLOR_SELECTED_BG);
        shape.setCornerRadius(dp2px(6));
        int inset = dp2px(3);
        // The inset is twice as wide left and right as top and bottom, so the rounded highlight
        // sits inside the cell.
        return new InsetDrawable(shape, inset * 2, inset, inset * 2, inset);
    }

    private final OnClickListener mCellClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            DateBean bean = (DateBean) v.getTag();
            // Checks the range again even though out-of-range cells are disabled.
            if (bean == null || !isSelectable(bean.getSolar())) {
                return;
            }
            int[] solar = bean.getSolar();
            long now = System.currentTimeMillis();
            boolean sameDay = mSelected != null && CalendarUtil.compare(mSelected, solar) == 0;
            // A double click needs the tap to land on the selected date, in its own month's cell,
            // within the system double-tap timeout. It fires the double listener without changing
            // or repainting the selection.
            if (bean.getType() == DateBean.TYPE_THIS_MONTH && sameDay
                    && now - mLastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                mLastClickTime = 0;
                if (mDoubleClickListener != null) {
                    mDoubleClickListener.onDoubleChoose(v, bean);
                }
                return;
            }
            mLastClickTime = now;
            // Copied so that mSelected doesn't share the array held by the cell's DateBean.
            mSelected = solar.clone();
            refreshPages();
            // A padding cell from the previous or next month flips the pager to that month when it
            // is in range. The listener then receives the date typed as this month.
            if (bean.getType() != DateBean.TYPE_THIS_MONTH) {
                // 点了上 / 下个月补位的日子：翻到那个月，按那个月的日子回调。
                int position = monthToPosition(solar[0], solar[1]);
                if (mAdapter != null && position >= 0 && position < mAdapter.getCount()) {
                    setCurrentItem(position, true);
                }
                bean = new DateBean(solar, DateBean.TYPE_THIS_MONTH);
            }
            if (mSingleChooseListener != null) {
                mSingleChooseListener.onSingleChoose(v, bean);
            }
        }
    };

    private int dp2px(float dp) {
        // Converts through the display density and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Counts start and end month inclusive: 2026.1 to 2030.12 gives 4 × 12 + 11 + 1 = 60
            // pages, and never fewer than one.
            return Math.max(1, monthToPosition(mEndMonth[0], mEndMonth[1]) + 1);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the month view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is built for every instantiation; nothing is reused across positions.
            LinearLayout monthView = createMonthView();
            fillMonth(monthView, position);
            mPages.put(position, monthView);
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Removing the entry keeps refreshPages() from painting views that are no longer
            // attached.
            mPages.remove(position);
        }
    }
}
