/*
 * Builds the MagicIndicator title views and the line indicator for text tabs over a ViewPager.
 * getCount follows the titles list. getTitleView makes one colour-blending title per index, and
 * that title switches between the two sizes on selection. getIndicator returns a line as wide as
 * the current title's text. This adapter registers no pager listener, so scroll and selection
 * events must reach the navigator from outside it.
 */
package manage.breathe.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Text tabs of the two-/four-tab screens: the current title is blue and drawn at selectedTextSize
 * (sp), the others grey at normalTextSize (sp); a blue line under the current title follows the
 * pager. Tapping a title turns the pager to that page.
 */
public class TabNavigatorAdapter extends CommonNavigatorAdapter {
    private static final int SELECTED_COLOR = Color.parseColor("#2A7CF6");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private List<String> titles;
    private ViewPager viewPager;
    private float selectedTextSize;
    /**
     * normalTextSize is an int and selectedTextSize a float, and both are applied in sp.
     */
    private int normalTextSize;

    public TabNavigatorAdapter(List<String> titles, ViewPager viewPager, float selectedTextSize, int normalTextSize) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.selectedTextSize = selectedTextSize;
        this.normalTextSize = normalTextSize;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The size change is instant on onSelected and onDeselected, while the parent view blends
        // the colour during the swipe.
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {
            @Override
            public void onSelected(int i, int totalCount) {
                super.onSelected(i, totalCount);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
            }

            @Override
            public void onDeselected(int i, int totalCount) {
                super.onDeselected(i, totalCount);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
            }
        };
        titleView.setText(titles.get(index));
        // Every title starts at the normal size until its onSelected callback switches it to
        // selectedTextSize.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        titleView.setNormalColor(NORMAL_COLOR);
        titleView.setSelectedColor(SELECTED_COLOR);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per title, so each title's tap selects its own page.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the title text rather than the whole tab. It is 3 dp
        // tall with a 1.5 dp radius, half the height, which gives fully rounded ends.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setColors(SELECTED_COLOR);
        return indicator;
    }
}
