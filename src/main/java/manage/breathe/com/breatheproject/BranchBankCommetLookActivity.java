/*
 * Builds a two-tab screen for browsing comments. The first tab holds BranchBankMineCommetFragment
 * and the second holds OtherBankCommentFragment. Both fragments are placed in a ViewPager through
 * CommentLookPagerAdapter, and a MagicIndicator CommonNavigator draws the tab labels from the tabs
 * array. ViewPagerHelper then keeps the tab strip and the pager in step, whether the user swipes
 * or taps.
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
import manage.breathe.com.fragment.BranchBankMineCommetFragment;
import manage.breathe.com.fragment.OtherBankCommentFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class BranchBankCommetLookActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab_indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Labels are matched to pages by position, so their order must follow the order in which
     * fragments are added.
     */
    private String[] tabs = new String[]{"我的点评","他行点评"};

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_commet_look;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("点评查阅");

        // Clearing first ensures the list holds exactly the two fragments added next.
        fragments.clear();
        fragments.add(new BranchBankMineCommetFragment());
        fragments.add(new OtherBankCommentFragment());
        CommentLookPagerAdapter adapter=new CommentLookPagerAdapter(getSupportFragmentManager(),fragments);

        // With a limit of 2, both pages stay alive when the user switches tabs, so neither
        // fragment's view is rebuilt.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);

        CommonNavigator navigator=new CommonNavigator(this);
        TabNavigatorAdapter navigatorAdapter=new TabNavigatorAdapter(Arrays.asList(tabs),mViewPager,20.0f,18);
        navigator.setAdapter(navigatorAdapter);
        // Adjust mode spreads the tabs over the full width of the indicator instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        // Links the indicator to the pager's scroll and page-selection events.
        ViewPagerHelper.bind(indicator,mViewPager);

    }
}
