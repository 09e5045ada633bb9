/*
 * Shows two tabbed pages for the user passed in the "look_user_id" extra, with a ViewPager holding
 * one fragment per page and a MagicIndicator tab strip bound to it. init wires the back button and
 * title, reads the extra, token and user id, and then calls initView. initView builds the
 * fragments, the pager adapter and the tab navigator.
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
import manage.breathe.com.fragment.MustWorkCheckFragment;
import manage.breathe.com.fragment.TodayWorkCheckFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MustWorkUserListActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab_indicator)
    MagicIndicator indicator;

    /**
     * Tab titles, shown in this order; index i of the strip drives page i, so this order must
     * match the order in which initView adds the fragments.
     */
    private String[] tabs = new String[]{"每日工作","必要工作"};

    String token,userId;
    /**
     * Pages for the pager; initView clears it before refilling, so a repeat call does not stack
     * duplicate pages.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tvCallBack)ImageView tvCallBack;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_must_work_user_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("员工选择");
        // May be null when the extra is absent; it is passed unchanged to both fragments.
        String look_user_id= getIntent().getStringExtra("look_user_id");
        token = getToken();
        userId = getUserId_2();
        initView(look_user_id);

    }


    private void initView(String look_user_id) {

        fragments.clear();

        //每日工作
        fragments.add(TodayWorkCheckFragment.newInstance(look_user_id));
        //必要工作
        fragments.add(MustWorkCheckFragment.newInstance(look_user_id));

        CommentLookPagerAdapter adapter = new CommentLookPagerAdapter(getSupportFragmentManager(), fragments);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // destroy and recreate either one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new TabNavigatorAdapter(Arrays.asList(tabs), mViewPager, 20.0f, 18));
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);//平均分布
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the strip follows
        // swipes as well as taps.
        ViewPagerHelper.bind(indicator, mViewPager);


    }
}
