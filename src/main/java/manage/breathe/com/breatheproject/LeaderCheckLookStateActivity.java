/*
 * Shows two tabs over a ViewPager of two fragments, LeaderWeiHuCheckFragment first and
 * LeaderAddCheckFragment second, with a MagicIndicator tab strip kept in step with the pager. Tab
 * labels and fragments are paired by index, so the order of tabs and of fragments.add must change
 * together. Leaving the screen by the back arrow or the system back button posts a ReturnResult
 * event on the default EventBus.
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
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.fragment.LeaderAddCheckFragment;
import manage.breathe.com.fragment.LeaderWeiHuCheckFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

public class LeaderCheckLookStateActivity extends BaseActivity {


    @BindView(R.id.tab_indicator)
    MagicIndicator indicator;
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Label order must match the order in which fragments are added in init.
     */
    private String[] tabs = {"已审核", "未审核"};
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leader_check_look_state;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before finish so subscribers get it while this screen is
                // closing; onBackPressed posts the same event for the system back path.
                EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
                finish();
            }
        });
        tvTitle.setText("审核状态");
        // Cleared first so that a repeat of init does not add a second pair of fragments to the
        // shared list.
        fragments.clear();
        fragments.add(new LeaderWeiHuCheckFragment());
        fragments.add(new LeaderAddCheckFragment());
        CommentLookPagerAdapter adapter = new CommentLookPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 with only two pages keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new TabNavigatorAdapter(Arrays.asList(tabs), mViewPager, 20.0F, 18));
        // Adjust mode spreads the tabs across the full strip width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Links indicator and pager both ways: swiping moves the tab highlight and tapping a tab
        // changes the page.
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, then the event is posted, matching the back-arrow path.
        super.onBackPressed();
        EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
    }
}
