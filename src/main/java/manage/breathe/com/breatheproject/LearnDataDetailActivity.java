/*
 * Shows one branch's learning detail. init reads bank_id and fid from the launching Intent and
 * asks LearnDataDetailPresenter for data. On a 200 response, onLoadSuccess shows the bank name and
 * builds two fragments, one from the studied list and one from the not-yet-studied list. It puts
 * them in a ViewPager and binds a MagicIndicator tab strip to it. Until that response arrives, the
 * pager has no adapter and no tabs.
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
import manage.breathe.com.bean.LearnDataDetailBean;
import manage.breathe.com.contract.LearnDataDetailContract;
import manage.breathe.com.fragment.AlreadyLearnFragment;
import manage.breathe.com.fragment.StayLearnFragment;
import manage.breathe.com.presenter.LearnDataDetailPresenter;
import manage.breathe.com.utils.ToastUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class LearnDataDetailActivity extends BaseActivity implements LearnDataDetailContract.View{

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab_indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_branch_bank)
    TextView tv_branch_bank;

    /**
     * Titles pair with the fragments by index: first AlreadyLearnFragment, then StayLearnFragment.
     */
    private String[] tabs = {"已学习","待学习"};
    List<Fragment>fragments=new ArrayList<>();
    LearnDataDetailPresenter presenter;
    String userId;
    String token;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("支行学习明细");
        token=getToken();
        userId=getUserId_2();
        // LearnDataActivity puts both extras when a user whose rank is not 1 taps a row. If an
        // extra is absent, getStringExtra yields null and that null is passed to the presenter.
        String bank_id=getIntent().getStringExtra("bank_id");
        String fid=getIntent().getStringExtra("fid");
        presenter=new LearnDataDetailPresenter(this);
        presenter.getData(token,userId,bank_id,fid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learn_data_detail;
    }

    @Override
    public void onLoadMoreSuccess(LearnDataDetailBean learnDataBean) {

    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(LearnDataDetailBean detailBean) {
        cloudProgressDialog.dismiss();
        if(detailBean.code==200){
            // A 200 response is expected to carry data. Its bank_name fills the header and is also
            // handed to each fragment.
            tv_branch_bank.setText(detailBean.data.bank_name);
            ArrayList<LearnDataDetailBean.LearnDataDetailStudyListInfo>study_list=detailBean.data.study_list;
            ArrayList<LearnDataDetailBean.LearnDataDetailStudyNoListInfo>study_no_list=detailBean.data.study_no_list;
            // Clearing first keeps exactly two pages if a second successful response arrives and
            // the pager is rebuilt with a new adapter.
            fragments.clear();
            fragments.add(AlreadyLearnFragment.newInstance(study_list,detailBean.data.bank_name));
            fragments.add(StayLearnFragment.newInstance(study_no_list,detailBean.data.bank_name));
            CommentLookPagerAdapter pagerAdapter=new CommentLookPagerAdapter(getSupportFragmentManager(),fragments);
            // With two pages, a limit of 2 keeps both fragments created while switching tabs.
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(pagerAdapter);
            //初始化MagicIndicator
            CommonNavigator commonNavigator=new CommonNavigator(this);
            commonNavigator.setAdapter(new TabNavigatorAdapter(Arrays.asList(tabs),mViewPager,20,18));//关联ViewPager
            commonNavigator.setAdjustMode(true);
            indicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(indicator,mViewPager);
        }else{
            // A non-200 code leaves the pager empty and only shows the server message.
            ToastUtils.showRoundRectToast(detailBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }

}
