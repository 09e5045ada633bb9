/*
 * Builds icon-over-label tabs and a fixed-width line indicator for a ViewPager. Each getTitleView
 * call puts an ImageView and a TextView in a vertical LinearLayout inside a CommonPagerTitleView.
 * It then attaches a listener that sets or blends the label colour and icon alpha as the pager
 * moves. The tab count comes from titles alone, so icons may be shorter or null.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Study-area tabs: each tab is icons.get(i) (iconSize dp square) above titles.get(i); titles and
 * icons are matched by index. The current tab is fully opaque with a blue title, the others faded
 * with a grey title; a short blue line marks the current tab. Tapping a tab turns the pager.
 */
public class TabNavigatorImgAreaAdapter extends CommonNavigatorAdapter {
    private static final int SELECTED_COLOR = Color.parseColor("#2A7CF6");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final float NORMAL_ALPHA = 0.5f;

    private List<String> titles;
    private List<Drawable> icons;
    private ViewPager viewPager;
    /**
     * iconSize is in dp and is converted to pixels with each tab's context when the tab is built.
     */
    private int iconSize;

    public TabNavigatorImgAreaAdapter(List<String> titles, List<Drawable> icons, ViewPager viewPager, int iconSize) {
        this.titles = titles;
        this.icons = icons;
        this.viewPager = viewPager;
        this.iconSize = iconSize;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        final ImageView icon = new ImageView(context);
        int size = UIUtil.dip2px(context, iconSize);
        // An icon list that is null or shorter than titles leaves the ImageView empty but still
        // sized, so the labels stay aligned across tabs.
        if (icons != null && index < icons.size()) {
            icon.setImageDrawable(icons.get(index));
        }
        // Every tab starts faded, and onSelected brings the current one to full opacity.
        icon.setAlpha(NORMAL_ALPHA);
        content.addView(icon, new LinearLayout.LayoutParams(size, size));

        final TextView title = new TextView(context);
        title.setText(titles.get(index));
        // The label size is fixed at 13 sp rather than taken from the caller.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setTextColor(NORMAL_COLOR);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = UIUtil.dip2px(context, 3);
        content.addView(title, lp);

        titleView.setContentView(content);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int i, int totalCount) {
                title.setTextColor(SELECTED_COLOR);
                icon.setAlpha(1f);
            }

            @Override
            public void onDeselected(int i, int totalCount) {
                title.setTextColor(NORMAL_COLOR);
                icon.setAlpha(NORMAL_ALPHA);
            }

            // onLeave runs for the tab being left, with leavePercent rising from 0 to 1. At 0.5
            // the alpha is 1 - 0.5*0.5 = 0.75 and the colour is halfway from blue to grey.
            @Override
            public void onLeave(int i, int totalCount, float leavePercent, boolean leftToRight) {
                title.setTextColor(ArgbEvaluatorHolder.eval(leavePercent, SELECTED_COLOR, NORMAL_COLOR));
                icon.setAlpha(1f - (1f - NORMAL_ALPHA) * leavePercent);
            }

            // onEnter mirrors onLeave for the incoming tab. At enterPercent 0.5 the alpha is 0.5 +
            // 0.5*0.5 = 0.75, so both tabs meet at the same value mid-swipe.
            @Override
            public void onEnter(int i, int totalCount, float enterPercent, boolean leftToRight) {
                title.setTextColor(ArgbEvaluatorHolder.eval(enterPercent, NORMAL_COLOR, SELECTED_COLOR));
                icon.setAlpha(NORMAL_ALPHA + (1f - NORMAL_ALPHA) * enterPercent);
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per tab, so each tap selects its own page.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws a 20 dp line under the current tab whatever the tab's width. It is 2
        // dp tall with a 1 dp radius, which gives round ends.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 20));
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        indicator.setColors(SELECTED_COLOR);
        return indicator;
    }
}
