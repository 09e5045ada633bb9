/*
 * A PopupWindow that lists filter options grouped by FiltrateBean and keeps the selection in the
 * beans themselves through Children.setSelected. Every change, whether a box tap, reset,
 * setSingle, setBoxWidth or setChecked, goes through refresh, which discards and rebuilds all
 * group titles and option boxes from the data. refresh does nothing until build has been called
 * once, so reset before build only clears flags. The confirm button collects the selected values,
 * hands them to the listener and dismisses; reset clears the flags and redraws without closing.
 */
package manage.breathe.com.widgt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.bean.FiltrateBean;

/**
 * 客户列表的筛选弹窗：按组列出选项（FiltrateBean），点选后“确定”把选中的选项文字交给
 * OnConfirmClickListener，“重置”清空所有选择。
 * <p>
 * 用法：new ScreenPopWindow(activity, list).reset().build() 后 showAsDropDown(anchor)；
 * setSingle / setBoxWidth / setChecked 在显示前后调用都会立即生效。
 */
public class ScreenPopWindow extends PopupWindow {

    public interface OnConfirmClickListener {
        /**
         * @param selected 选中的选项文字，按组的顺序排列
         */
        void onConfirmClick(List<String> selected);
    }

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_BORDER = 0xFFDDDDDD;

    private final Context mContext;
    /**
     * The caller's list is kept (an empty one replaces null), so selection flags set here live on
     * in the caller's beans after the popup closes.
     */
    private final List<FiltrateBean> mData;
    private final LinearLayout mGroupsLayout;
    private final TextView mConfirmButton;

    /**
     * One selection per group when true; it is enforced both by setSingle and in the box click
     * handler.
     */
    private boolean mSingle;
    /**
     * Requested box width in pixels, 80dp by default; refresh may shrink it to fit the screen.
     */
    private int mBoxWidth;
    private int mCheckedColor = 0xFF3F7DF7;
    /**
     * Set by build; until then refresh returns at once.
     */
    private boolean mBuilt;
    private OnConfirmClickListener mConfirmClickListener;

    public ScreenPopWindow(Context context, List<FiltrateBean> data) {
        super(context);
        mContext = context;
        mData = data != null ? data : new ArrayList<FiltrateBean>();
        mBoxWidth = dp2px(80);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // The scroll area is capped at 60% of screen height: on a 2000px-tall screen the option
        // list stops at 1200px and scrolls past that.
        final int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        ScrollView scrollView = new ScrollView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // 选项太多时限制高度，底部按钮始终可见。
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
            }
        };
        mGroupsLayout = new LinearLayout(context);
        mGroupsLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp2px(12);
        mGroupsLayout.setPadding(padding, 0, padding, padding);
        scrollView.addView(mGroupsLayout, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView resetButton = createButton("重置", COLOR_TEXT, 0xFFF2F2F2);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        // Takes its background from the default checked colour; setChecked repaints it later.
        mConfirmButton = createButton("确定", Color.WHITE, mCheckedColor);
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are collected group by group in list order; groups with null children are
                // skipped, and an empty list is still sent when nothing is chosen.
                List<String> selected = new ArrayList<>();
                for (FiltrateBean group : mData) {
                    if (group.getChildren() == null) {
                        continue;
                    }
                    for (FiltrateBean.Children child : group.getChildren()) {
                        if (child.isSelected()) {
                            selected.add(child.getValue());
                        }
                    }
                }
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onConfirmClick(selected);
                }
                // Dismisses after the listener returns, and also when no listener is set.
                dismiss();
            }
        });
        buttons.addView(resetButton, new LinearLayout.LayoutParams(0, dp2px(46), 1));
        buttons.addView(mConfirmButton, new LinearLayout.LayoutParams(0, dp2px(46), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * 清空所有选择。
     */
    public ScreenPopWindow reset() {
        // Only the flags change here; the popup stays open.
        for (FiltrateBean group : mData) {
            if (group.getChildren() == null) {
                continue;
            }
            for (FiltrateBean.Children child : group.getChildren()) {
                child.setSelected(false);
            }
        }
        // Does nothing if build has not run yet.
        refresh();
        return this;
    }

    /**
     * 按数据生成各组选项。
     */
    public ScreenPopWindow build() {
        // Must be called once before anything is drawn; later refreshes rebuild everything.
        mBuilt = true;
        refresh();
        return this;
    }

    /**
     * true：每组只能选一个。
     */
    public void setSingle(boolean single) {
        mSingle = single;
        if (single) {
            // 已经多选的组只留第一个。
            for (FiltrateBean group : mData) {
                // found is reset for each group, so each group keeps its first selected child in
                // list order.
                boolean found = false;
                if (group.getChildren() == null) {
                    continue;
                }
                for (FiltrateBean.Children child : group.getChildren()) {
                    if (child.isSelected()) {
                        if (found) {
                            child.setSelected(false);
                        }
                        found = true;
                    }
                }
            }
        }
        refresh();
    }

    /**
     * 每个选项框的宽度（像素）。
     */
    public void setBoxWidth(int width) {
        // Zero or negative widths are ignored.
        if (width > 0) {
            mBoxWidth = width;
            refresh();
        }
    }

    /**
     * 选中项的颜色，如 "#ff3f7df7"。
     */
    public void setChecked(String color) {
        // A string that Color.parseColor rejects throws here and leaves the colour, the button and
        // the boxes unchanged.
        try {
            mCheckedColor = Color.parseColor(color);
        } catch (RuntimeException e) {
            return;
        }
        // The confirm button follows the checked colour.
        mConfirmButton.setBackgroundColor(mCheckedColor);
        refresh();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mConfirmClickListener = listener;
    }

    private void refresh() {
        if (!mBuilt) {
            return;
        }
        // Full rebuild: every option view is recreated, and each click handler holds its bean
        // rather than a position.
        mGroupsLayout.removeAllViews();
        int gap = dp2px(10);
        // Uses the full screen width minus the 12dp side padding of the groups layout.
        int available = mContext.getResources().getDisplayMetrics().widthPixels
                - mGroupsLayout.getPaddingLeft() - mGroupsLayout.getPaddingRight();
        // n boxes need n widths plus n-1 gaps: with 1008px available, a gap of 30 and boxes of
        // 240, (1008+30)/(240+30) = 3 columns; there is always at least one column.
        int columns = Math.max(1, (available + gap) / (mBoxWidth + gap));
        // A box wider than the available space is shrunk so a single column still fits.
        int boxWidth = Math.min(mBoxWidth, available);

        for (final FiltrateBean group : mData) {
            TextView title = new TextView(mContext);
            // The title is added even for a group with no children.
            title.setText(group.getTypeName());
            title.setTextColor(COLOR_TEXT);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp2px(12);
            titleParams.bottomMargin = dp2px(4);
            mGroupsLayout.addView(title, titleParams);

            List<FiltrateBean.Children> children = group.getChildren();
            if (children == null) {
                continue;
            }
            LinearLayout row = null;
            for (int i = 0; i < children.size(); i++) {
                // Starts a new row every columns items; index 0 always starts one, so row is set
                // before the first box is added.
                if (i % columns == 0) {
                    row = new LinearLayout(mContext);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowParams.topMargin = dp2px(6);
                    mGroupsLayout.addView(row, rowParams);
                }
                final FiltrateBean.Children child = children.get(i);
                TextView box = new TextView(mContext);
                box.setText(child.getValue());
                box.setGravity(Gravity.CENTER);
                box.setSingleLine(true);
                box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Selected boxes use the checked colour for both text and border.
                box.setTextColor(child.isSelected() ? mCheckedColor : COLOR_TEXT);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(dp2px(4));
                bg.setColor(Color.WHITE);
                bg.setStroke(dp2px(1), child.isSelected() ? mCheckedColor : COLOR_BORDER);
                box.setBackground(bg);
                box.setSelected(child.isSelected());
                box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping toggles the bean; in single mode a new selection first clears
                        // the rest of the group, so the tapped box ends up as the only choice,
                        // while tapping a selected box just deselects it.
                        boolean select = !child.isSelected();
                        if (select && mSingle) {
                            for (FiltrateBean.Children other : group.getChildren()) {
                                other.setSelected(false);
                            }
                        }
                        child.setSelected(select);
                        // Rebuilds all boxes so the new state shows.
                        refresh();
                    }
                });
                LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(boxWidth, dp2px(32));
                // The gap goes only between boxes, not before the first box of a row.
                if (i % columns != 0) {
                    boxParams.leftMargin = gap;
                }
                row.addView(box, boxParams);
            }
        }
    }

    /**
     * Flat text button with a solid background, used for both reset and confirm.
     */
    private TextView createButton(String text, int textColor, int bgColor) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(textColor);
        button.setBackgroundColor(bgColor);
        return button;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
}
