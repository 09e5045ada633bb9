/*
 * Builds MagicIndicator tabs with a single text size and a filled block indicator. getTitleView
 * makes one title per index that blends from dark grey to white as it becomes current.
 * getIndicator returns a WrapPagerIndicator that draws the blue block around the current title.
 * getCount follows the titles list, and tapping a title moves the ViewPager to that index.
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Home-page tabs (我行/新闻/公告/产品): text titles of textSize sp; the current one is white on a
 * blue rounded block that slides with the pager. Tapping a title turns the pager to that page.
 */
public class TabNavigatorImgAdapter extends CommonNavigatorAdapter {
    private static final int BLOCK_COLOR = Color.parseColor("#2A7CF6");

    private List<String> titles;
    private ViewPager viewPager;
    private float textSize;

    public TabNavigatorImgAdapter(List<String> titles, ViewPager viewPager, float textSize) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.textSize = textSize;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        titleView.setNormalColor(Color.parseColor("#333333"));
        // Selected text is white so it stays readable on the blue block drawn behind the current
        // title.
        titleView.setSelectedColor(Color.WHITE);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per title, so each tap selects that title's own page.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
        indicator.setFillColor(BLOCK_COLOR);
        // The block extends 4 dp above and below the title text.
        indicator.setVerticalPadding(UIUtil.dip2px(context, 4));
        return indicator;
    }
}
