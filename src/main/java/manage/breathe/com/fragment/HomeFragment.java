/*
 * Builds the home screen: an image banner above a four-tab pager. initData creates a HomePresenter
 * and requests the index with type "2". The presenter then calls onStartLoading, followed by
 * onLoadSuccess or onLoadFailed. onLoadSuccess fills the banner from bean.data.adv and rebuilds
 * the tab pages and indicator. Banner auto-turning starts in onResume or after a load and stops in
 * onPause. An event-bus subscription, registered in initUI and released in onDestroy, reloads the
 * index on a login status and fetches the launcher badge count.
 */
package manage.breathe.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.TabLayStudyAreaAdapter;
import manage.breathe.com.adapter.TabNavigatorImgAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.HomeBean;
import manage.breathe.com.bean.HomeBeanContentInfo;
import manage.breathe.com.bean.IndexRedDotBean;
import manage.breathe.com.breatheproject.LoginActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.HomeContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.HomePresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.service.BadgeIntentService;
import manage.breathe.com.utils.PhoneNumNoticeUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;
import manage.breathe.com.widgt.HolderView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements HomeContract.View {
    /**
     * Image URLs for the banner pages. The list is cleared and refilled on each successful load,
     * and its size decides whether auto-turning runs: only more than one image turns.
     */
    public ArrayList<String> localImages = new ArrayList<>();
    //标题
    private String[] tabs = {"我行", "新闻", "公告", "产品"};
    //ViewPager的数据源
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.convenientBanner)
    ConvenientBanner nBanner;
    @BindView(R.id.tabLayoutHome)
    MagicIndicator mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.holdView)
    HolderView holdView;

    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * Cached token sent with every index request, including retries; the login event replaces it.
     */
    String user_token;
    HomePresenter homePresenter;

    public HomeFragment() {
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // The retry listener and the event handler both call through this field, so it must be set
        // before either of them fires.
        homePresenter = new HomePresenter(this);
        user_token = getToken();
        // Type "2" matches the retry, the login reload and the news tab's refresh; the first tab
        // requests type "1".
        homePresenter.index(user_token, getUserId(), "2");
    }

    @Override
    public void initUI() {
        ebRegister();
        initView();

    }

    private void initView() {
        // The retry button re-sends the same index request using the token cached at that moment.
        holdView.setOnRetryButtonClickListener(new HolderView.OnRetryButtonClickListener() {
            @Override
            public void onClick(View view) {
                homePresenter.index(user_token, getUserId(), "2");
            }
        });
    }


    @Override
    public void onStartLoading() {
        // Switching to the success layer hides a bad-network view left from an earlier failure
        // while the progress dialog is up.
        holdView.showSuccess();
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(HomeBean bean, String type) {
        holdView.showSuccess();
        cloudProgressDialog.dismiss();
        /**
         * 处理顶部轮播图数据
         */
        localImages.clear();
        // Clearing the pages together with the images makes a reload rebuild the four tabs instead
        // of appending a second set.
        fragments.clear();
        // With null data the banner is left untouched and no pages are added, so the pager gets an
        // empty adapter.
        if (bean.data != null) {
            List<HomeBean.HomeBeanAdvInfo> adv = bean.data.adv;
            if (adv != null) {
                for (int i = 0; i < adv.size(); i++) {
                    localImages.add(adv.get(i).adv_image);
                }
            }
            // The banner reads localImages directly; each page's holder from createHolder binds
            // one URL through UpdateUI.
            nBanner.setPages(
                    new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, localImages)
                    //设置两个点图片作为翻页指示器
                    .setPageIndicator(new int[]{R.drawable.ic_dot_normal, R.drawable.ic_dot_pressed})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // The images arrive after onResume, so turning starts here for the first load.
            if (isResumed() && !nBanner.isTurning() && localImages.size() > 1) {
                // The interval is 4000 ms, the same as in onResume. A single adv entry gives one
                // image, so the guard leaves it still.
                nBanner.startTurning(4000);
            }
        }
        // Only the news tab receives the content list; the other tabs load their own data.
        if (bean.data != null) {
            ArrayList<HomeBeanContentInfo> content = bean.data.content;
            //添加Fragment数据
            fragments.add(new HomeIBankFragment());
            // newInstance stores the list in the arguments under "list_data", and
            // HomeNewsFragment.initUI reads it back.
            fragments.add(HomeNewsFragment.newInstance(content));
            fragments.add(new HomeNoticeFragment());
            fragments.add(new HomeProductFragment());
        }
        //设置适配器
        TabLayStudyAreaAdapter adapter = new TabLayStudyAreaAdapter(getChildFragmentManager(), fragments);
        // A limit of 4 keeps every page of the four tabs alive, so swiping between them does not
        // destroy any of them.
        mViewPager.setOffscreenPageLimit(4);
        // Each load installs a new adapter on the child fragment manager, which holds the freshly
        // built page list.
        mViewPager.setAdapter(adapter);
        //初始化指示器
        CommonNavigator navigator = new CommonNavigator(getActivity());
        // TabNavigatorImgAdapter 是适配器，也需要自定义，导航栏对导航项的布局规则在此
        navigator.setAdapter(new TabNavigatorImgAdapter(Arrays.asList(tabs), mViewPager,20.0f));
        // Adjust mode spreads the tab titles evenly across the indicator's width.
        navigator.setAdjustMode(true);
        mTabLayout.setNavigator(navigator);
        // Binding keeps the indicator in step when the user swipes the pager.
        ViewPagerHelper.bind(mTabLayout, mViewPager);
        // Index 1 is the second title and the news page. Setting both the indicator and the pager
        // keeps them consistent on first display.
        mTabLayout.onPageSelected(1);
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onLoadFailed(String message) {
        // The bad-network view carries the retry button wired in initView.
        holdView.showBadNet();
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (nBanner != null) {
            // Before the first load localImages is empty, so turning is skipped here and started
            // from onLoadSuccess instead.
            if (!nBanner.isTurning()) {
                if (localImages.size() > 1) {
                    nBanner.startTurning(4000);
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止自动轮播
        if (nBanner != null) {
            // Turning stops while the fragment is paused, and onResume restarts it.
            nBanner.stopTurning();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with ebRegister in initUI, so no events reach the fragment after it is
        // destroyed.
        ebUnRegister();
    }


    //轮播图
    public class NetworkImageHolderView implements Holder<String> {
        /**
         * Each holder owns one ImageView, created in createView and reused by every UpdateUI call.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page regardless of its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The placeholder and the error image use the same default drawable, so a slow or
            // failed URL shows the same picture.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img);
            Glide.with(context).load(data).apply(options).into(imageView);
        }
    }

    /**
     * 事件监听，接收消息
     *
     * @param event
     */
    @Subscribe
    public void onEventMessage(ReturnResult event) {
        // Only these two fixed status strings are acted on; any other status is ignored.
        if (event.getStatus().equals("登录成功")) {
            // The token is re-read because the login has changed it, and only then is the index
            // reloaded.
            user_token = getToken();
            homePresenter.index(user_token, getUserId(), "2");
            getRedPointData();
        } else if (event.getStatus().equals("token失效")) {
            // A status of "token失效" sends the user to the login screen.
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * 获取桌面红点数量
     */
    private void getRedPointData() {
        // The badge request carries only user_id and token.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("token", getToken());
        RequestUtils.index_red_dot(map, new Observer<IndexRedDotBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IndexRedDotBean indexRedDotBean) {
                // A code of 200 means data is the badge count. Any other code shows the server's
                // msg instead.
                if (indexRedDotBean.code == 200) {
                    // A substring match on the device brand picks the badge mechanism; brands that
                    // match none of the four checks get no badge. For the last branch the count is
                    // passed to a service as the "badgeCount" extra.
                    String phoneBrand = Tools.getPhoneBrand();
                    if (phoneBrand.contains("HUAWEI")) {
                        /*设置华为手机桌面角标*/
                        PhoneNumNoticeUtils.setHuaWeiBadgeNumber(context, indexRedDotBean.data);
                    } else if (phoneBrand.contains("OPPO")) {
                        //OPPO桌面角标
                        PhoneNumNoticeUtils.setOppoBadgeNumber(context, indexRedDotBean.data);
                    } else if (phoneBrand.contains("VIVO")) {
                        //VIVO桌面角标
                        PhoneNumNoticeUtils.setVivoBadgeNumber(context, indexRedDotBean.data);
                    } else if (phoneBrand.contains("Xiaomi") || phoneBrand.contains("Redmi")) {
                        //小米桌面角标
                        context.startService(new Intent(context, BadgeIntentService.class).putExtra("badgeCount", indexRedDotBean.data));
                    }
                } else {
                    ToastUtils.showRoundRectToast(indexRedDotBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse errors show the throwable's message.
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
