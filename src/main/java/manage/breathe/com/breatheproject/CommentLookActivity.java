/*
 * Shows two comment pages in a swipeable ViewPager with a MagicIndicator tab bar on top. The first
 * page is always MineCommentFragment. The second is BankCommentFragment when getUrank() returns 1
 * and BranchBankCommentFragment for any other value. The two tab titles stay the same in both
 * cases.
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
import manage.breathe.com.fragment.BankCommentFragment;
import manage.breathe.com.fragment.BranchBankCommentFragment;
import manage.breathe.com.fragment.MineCommentFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CommentLookActivity extends BaseActivity {

    @BindView(R.id.tab_indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String[] tabs = {"我的点评", "支行点评"};
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_look;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("点评痕迹查阅");


        // Clearing first keeps fragments at exactly two entries, matching the two titles in tabs.
        fragments.clear();
        fragments.add(new MineCommentFragment());

        if (getUrank() == 1) {
            fragments.add(new BankCommentFragment());
        } else {
            fragments.add(new BranchBankCommentFragment());
        }

        CommentLookPagerAdapter fragmetnAdapter = new CommentLookPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 covers both pages, so both stay in memory when the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(fragmetnAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        TabNavigatorAdapter taabAdapter = new TabNavigatorAdapter(Arrays.asList(tabs), mViewPager, 20.0F, 18);
        commonNavigator.setAdapter(taabAdapter);
        // Adjust mode spreads the tab titles evenly across the full width. ViewPagerHelper.bind
        // then keeps the indicator in step with page scrolls and selections.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, mViewPager);
    }

}
