/*
 * Hosts two pages in a ViewPager, the head-office tasks and the branch tasks, with a
 * MagicIndicator tab bar kept in sync with the pager. The add button opens
 * TodayWorkBranchTaskPlanActivity. Leaving by the back icon or the back key posts a ReturnResult
 * event on the default EventBus. Subscribers such as StaffNecessaryWorkActivity react to that
 * event.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.CommentLookPagerAdapter;
import manage.breathe.com.adapter.TabNavigatorAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.MustWorkDetailBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.fragment.BranchBankTaskFragment;
import manage.breathe.com.fragment.TotalBankTaskFragment;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * 今日工作（支行行长：任务计划）
 */
public class TodayWorkBranchBankerPlanActivity extends BaseActivity {


    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab_indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_add_task)
    ImageView iv_add_task;

    String token;
    String userId;
    Map<String, String> maps;
    /**
     * The tab titles pair by index with the fragments list, so index 0 is TotalBankTaskFragment
     * and index 1 is BranchBankTaskFragment.
     */
    private String[] tabs = {"总行任务", "支行任务"};
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish, so subscribers get it while this activity is
                // closing.
                EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
                finish();
            }
        });
        tvTitle.setText("必要工作");

        token = getToken();
        userId = getUserId_2();
        initView();
    }


    private void initView() {
        // Clearing first keeps a repeated initView from stacking duplicate pages.
        fragments.clear();
        fragments.add(TotalBankTaskFragment.newInstance());
        fragments.add(BranchBankTaskFragment.newInstance());
        CommentLookPagerAdapter adapter = new CommentLookPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 with only two pages keeps both fragments alive when switching tabs, so
        // neither is recreated.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new TabNavigatorAdapter(Arrays.asList(tabs), mViewPager, 20, 18));
        // Adjust mode spreads the two tabs across the indicator's width.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        // Links page scrolls and tab taps both ways, so the indicator follows swipes and tapping a
        // tab moves the pager.
        ViewPagerHelper.bind(indicator, mViewPager);


        //添加任务
        iv_add_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TodayWorkBranchTaskPlanActivity.class);
                startActivity(intent);
            }

        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);

        RequestUtils.must_work_detail(maps, new Observer<MustWorkDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MustWorkDetailBean mustWorkDetailBean) {
                cloudProgressDialog.dismiss();
                if (mustWorkDetailBean.code == 200) {
                    List<MustWorkDetailBean.MustWorkDetailInfo> data = mustWorkDetailBean.data;

                } else {
                    ToastUtils.showRoundRectToast(mustWorkDetailBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The event is posted after super.onBackPressed, which has already begun finishing the
        // activity, matching the back-icon path above.
        super.onBackPressed();
        EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_work_branch_banker_plan;
    }
}
