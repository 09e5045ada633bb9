/*
 * Shows two swipeable pages of work-trace data under a tab strip. init() fills the fragment list
 * and hands it to a pager adapter. It then builds a CommonNavigator from the tab titles and binds
 * it to the same ViewPager, so swipes and tab taps stay in step. The view fields must be bound
 * before init() runs, since it uses them directly.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manage.breathe.com.adapter.CommentLookPagerAdapter;
import manage.breathe.com.adapter.TabNavigatorAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.fragment.BranchBankerPersonFragment;
import manage.breathe.com.fragment.BranchCompanyFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 痕迹数据 (head office, urank 1): two tabs, the branches' work traces (BranchCompanyFragment,
 * type 1) and the branch bankers' own (BranchBankerPersonFragment, type 2).
 */
public class WorkHenjiActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab_indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Titles match fragments by index.
     */
    private String[] tabs = {"支行", "支行行长"};
    /**
     * Pages of the pager, kept in the same order as tabs: index 0 goes with the first title and
     * index 1 with the second.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_henji;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The back icon just closes this screen.
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("痕迹数据");

        // Clearing first keeps the list at exactly two pages even if init() runs again on this
        // instance.
        fragments.clear();
        fragments.add(new BranchCompanyFragment());
        fragments.add(new BranchBankerPersonFragment());

        CommentLookPagerAdapter adapter = new CommentLookPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 is at least the page count, so neither fragment is destroyed while the
        // other is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new TabNavigatorAdapter(Arrays.asList(tabs), mViewPager, 20.0F, 18));
        // Adjust mode spreads the titles across the strip's width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Makes the indicator's highlight follow the pager's scrolling and selected page.
        ViewPagerHelper.bind(indicator, mViewPager);
    }
}
