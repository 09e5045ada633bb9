/*
 * Serves as the main screen: an EasyNavigationBar holds five tab fragments, and each tab's title
 * and icons sit at the same index as its fragment. Setup registers with EventBus, and onDestroy
 * unregisters. The "时间过期" event opens CheckTimeDiglogActivity, and a reused instance launched with
 * "action_main" posts a login event. When a user id is stored, it fetches a red-dot count and sets
 * the launcher badge in a way chosen by phone brand. The back key moves the task to the background
 * instead of closing it.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.next.easynavigation.view.EasyNavigationBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.IndexRedDotBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.fragment.CallManagerFragment;
import manage.breathe.com.fragment.CustomerManagerFragment;
import manage.breathe.com.fragment.HomeFragment;
import manage.breathe.com.fragment.MineFragment;
import manage.breathe.com.fragment.StduyAreaFragment;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.service.BadgeIntentService;
import manage.breathe.com.utils.AlexStatusBarUtils;
import manage.breathe.com.utils.AndroidBug54971Workaround;
import manage.breathe.com.utils.PhoneNumNoticeUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements EasyNavigationBar.OnTabClickListener {

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;

    /**
     * tabText, normalIcon, selectIcon and the fragments added in init are parallel: index i of
     * each describes tab i, so all four must keep the same order and length.
     */
    private String[] tabText = {"首页", "工作", "客户", "学习", "我的"};

    private int[] normalIcon = {R.drawable.tab_home, R.drawable.work_manager, R.drawable.tab_customer, R.drawable.tab_study, R.drawable.tab_mine};

    private int[] selectIcon = {R.drawable.tab_home_select, R.drawable.work_manager_select, R.drawable.tab_customer_select, R.drawable.tab_study_select, R.drawable.tab_mine_select};


    private List<Fragment> fragments = new ArrayList<>();

    /**
     * This holds the request parameters for the red-dot call; repeated puts overwrite the same two
     * keys.
     */
    Map<String, String> maps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*****************全屏模式**************/
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setTheme only affects views inflated afterwards, so it runs before super.onCreate.
        setTheme(R.style.NullTheme);
        AlexStatusBarUtils.setCollapsingToolbar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        //这里是解决键盘弹起顶出底部的一个处理
        if (AndroidBug54971Workaround.isNavigationBarShow(this)) {
            AndroidBug54971Workaround.getBottomNavigatorHeight(context);
            AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        }

        Tools.closeAndroidPDialog();

        // Registration lets onEventMessage receive ReturnResult events, and onDestroy balances it
        // with ebUnRegister.
        ebRegister();

        fragments.add(new HomeFragment());
        fragments.add(new CallManagerFragment());
        fragments.add(new CustomerManagerFragment());
        fragments.add(new StduyAreaFragment());
        fragments.add(new MineFragment());

        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .lineHeight(1)
                .mode(0)
                .fragmentManager(getSupportFragmentManager())
                .normalTextColor(getResources().getColor(R.color.black))
                .selectTextColor(getResources().getColor(R.color.app_blue))
                .tabTextSize(11)
                .iconSize(27)
                .navigationHeight(50)
                .onTabClickListener(this)
                .build();

        maps = new HashMap<>();

        // The badge count is requested only when a user id is stored; an empty or null id skips
        // it.
        if (!TextUtils.isEmpty(getUserId_2())) {
            getRedPointData();
        }

    }


    /**
     * 获取桌面图标角标的数据
     */
    private void getRedPointData() {
        maps.put("user_id", getUserId_2());
        maps.put("token", getToken());

        RequestUtils.index_red_dot(maps, new Observer<IndexRedDotBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IndexRedDotBean indexRedDotBean) {
                if (indexRedDotBean.code == 200) {
                    // The brand is matched case-sensitively by substring, and the first match
                    // wins. For example, "HUAWEI" takes the Huawei branch, while a brand matching
                    // none of these checks sets no badge at all.
                    String phoneBrand = Tools.getPhoneBrand();
                    if (phoneBrand.contains("HUAWEI")) {
                        PhoneNumNoticeUtils.setHuaWeiBadgeNumber(MainActivity.this.context, indexRedDotBean.data);
                    } else if (phoneBrand.contains("OPPO")) {
                        PhoneNumNoticeUtils.setOppoBadgeNumber(MainActivity.this.context, indexRedDotBean.data);
                    } else if (phoneBrand.contains("VIVO")) {
                        PhoneNumNoticeUtils.setVivoBadgeNumber(MainActivity.this.context, indexRedDotBean.data);
                    } else if (phoneBrand.contains("Xiaomi") || phoneBrand.contains("Redmi")) {
                        // On Xiaomi and Redmi devices, the count is handed to BadgeIntentService
                        // as the "badgeCount" extra instead of being set directly.
                        startService(new Intent(MainActivity.this.context, BadgeIntentService.class).putExtra("badgeCount", indexRedDotBean.data));
                    }
                } else {
                    ToastUtils.showRoundRectToast(indexRedDotBean.msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors surface only as a toast of the exception message.
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onTabClickEvent(View view, int position) {
        // No tab click is intercepted; this returns false for every position.
        return false;
    }

    //这里是接收登录页的数据
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs only when this existing instance is reused. Only the "action_main"
        // action set by LoginActivity triggers the login event.
        if ("action_main".equals(intent.getAction())) {
            EventBus.getDefault().post(new ReturnResult("登录成功"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这是点击手机自带的返回按钮，做处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With false, the task moves back only if this activity is the task root. The key is
            // reported as handled either way, so the activity is never finished by back.
            moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Subscribe
    public void onEventMessage(ReturnResult result) {

        // Only the "时间过期" status is handled here; the login status posted in onNewIntent is
        // ignored by this subscriber.
        if (result.getStatus().equals("时间过期")) {

            Intent intent = new Intent(context, CheckTimeDiglogActivity.class);
            startActivity(intent);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

}
