/*
 * Hosts two fragments in a ViewPager under a MagicIndicator tab bar titled "已联系" and "未联系". Both
 * fragments get the look_user_id string from the launching intent, and the indicator is bound to
 * the pager so tabs and pages stay in step.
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
import manage.breathe.com.fragment.ContactCustomerFragment;
import manage.breathe.com.fragment.ContactNoCustomerFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CallCustomerListActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab_indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Tab titles in page order; they must line up with the order fragments are added below.
     */
    private String[] tabs = {"已联系", "未联系"};
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallCustomerListActivity.this.finish();
            }
        });

        // getStringExtra returns null when the extra is absent, and that null is passed on to both
        // fragments.
        String look_user_id = getIntent().getStringExtra("look_user_id");

        tvTitle.setText("呼叫列表");

        // Cleared first so a second init call cannot stack duplicate pages.
        fragments.clear();
        fragments.add(ContactCustomerFragment.newInstance(look_user_id));
        fragments.add(ContactNoCustomerFragment.newInstance(look_user_id));

        CommentLookPagerAdapter adapter = new CommentLookPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 keeps both pages alive whichever one is showing.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TabNavigatorAdapter(Arrays.asList(tabs), mViewPager,
                20, 18));
        navigator.setAdjustMode(true);//每个条目平分
        indicator.setNavigator(navigator);
        // Binding makes swipes move the tab indicator; taps on tabs reach the pager through the
        // mViewPager passed to TabNavigatorAdapter.
        ViewPagerHelper.bind(indicator, mViewPager);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_customer_list;
    }
}
