/*
 * Shows a four-tab review screen. init builds four review fragments, gives them to a pager adapter
 * on the ViewPager, and attaches a MagicIndicator tab strip to the same pager so tab taps and
 * swipes stay in step. Leaving by the top-left back icon or by the system back key posts the same
 * ReturnResult event on the default EventBus, so subscribers hear about the close either way.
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
import manage.breathe.com.fragment.LeaderMineWorkCheckFragment;
import manage.breathe.com.fragment.LeaderMustWorkCheckFragment;
import manage.breathe.com.fragment.LeaderWeiHuCheckFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

public class LeaderCommentActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab_indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Titles are matched to fragments by index, so this order must follow the order of the
     * fragments.add calls in init.
     */
    private String[] tabs = {"客户维护", "新增客户", "必要工作","今日工作"};
    List<Fragment>fragments=new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish, while the activity is still alive.
                // onBackPressed posts the same text, so both exit paths behave alike.
                EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
                finish();
            }
        });
        tvTitle.setText("审核反馈");
        // Clearing first keeps the list at exactly four pages even if init runs again on this
        // instance.
        fragments.clear();
        LeaderWeiHuCheckFragment leaderWeiHuCheckFragment=new LeaderWeiHuCheckFragment();
        LeaderAddCheckFragment leaderAddCheckFragment=new LeaderAddCheckFragment();
        LeaderMustWorkCheckFragment leaderMustWorkCheckFragment=new LeaderMustWorkCheckFragment();
        LeaderMineWorkCheckFragment leaderMineWorkCheckFragment=new LeaderMineWorkCheckFragment();
        fragments.add(leaderWeiHuCheckFragment);
        fragments.add(leaderAddCheckFragment);
        fragments.add(leaderMustWorkCheckFragment);
        fragments.add(leaderMineWorkCheckFragment);
        CommentLookPagerAdapter pagerAdapter=new CommentLookPagerAdapter(getSupportFragmentManager(),fragments);
        // With four pages and a limit of 2, standing on the first tab keeps pages 0 to 2 created.
        // The last page may be destroyed and rebuilt when it is reached.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        //初始化MagicIndicator
        CommonNavigator commonNavigator=new CommonNavigator(this);
        commonNavigator.setAdapter(new TabNavigatorAdapter(Arrays.asList(tabs),mViewPager,20,15));//关联ViewPager
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page-selected callbacks to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(indicator,mViewPager);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leader_comment;
    }
}
