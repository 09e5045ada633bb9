/*
 * Shows one customer's record. It fetches the record for the kh_id intent extra, fills the name
 * and creation-time header, copies many customer fields into SPUtils, and builds a three-page
 * ViewPager with a MagicIndicator tab strip. A non-empty isLook extra turns on view-only mode: the
 * edit area is hidden, the edit click does nothing, and the flag is passed on to two of the
 * fragments. The activity stays registered on the event bus from init until onDestroy, and
 * selected ReturnResult statuses rerun getData, which rebuilds the fragments and pager adapter
 * from the new response.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.CommentLookPagerAdapter;
import manage.breathe.com.adapter.TabNavigatorAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.KehuDetailBean;
import manage.breathe.com.bean.KehuDetailKeHuInfo;
import manage.breathe.com.bean.KehuDetailWeiHuInfo;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.fragment.UserRecordFragment;
import manage.breathe.com.fragment.UserZiLiaoDetailFragment;
import manage.breathe.com.fragment.UserZiLiaoFragment;
import manage.breathe.com.retrofit.RetrofitUtils;
import manage.breathe.com.utils.AlexStatusBarUtils;
import manage.breathe.com.utils.SPUtils;
import manage.breathe.com.utils.ToastUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @name 客户详情
 */
public class MineCustomerDetailActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;


    /**
     * Tab titles in page order. They must stay in the same order as the fragments added in
     * getData, because the navigator and the pager are matched by index.
     */
    private String[] tabs = {"基础资料", "详细资料", "维护记录"};
    String token, userId;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Any non-empty value means view-only, while null or empty allows editing.
     */
    String isLook;
    String kehu_id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_customer_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        AlexStatusBarUtils.setCollapsingToolbar(this);
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        kehu_id = getIntent().getStringExtra("kh_id");
        isLook = getIntent().getStringExtra("isLook");
        token = getToken();
        userId = getUserId_2();
        // Registered before the first request, so the status events handled in onEvent can arrive
        // for as long as this screen exists. onDestroy unregisters.
        ebRegister();
        //仅查看时隐藏编辑入口
        if(!TextUtils.isEmpty(isLook)){
            // INVISIBLE still reserves the layout space, unlike GONE.
            ll_edit.setVisibility(View.INVISIBLE);
        }else{
            ll_edit.setVisibility(View.VISIBLE);
        }

        // Only the first load shows the dialog. Reloads from onEvent call getData directly, and
        // both callbacks dismiss the dialog either way.
        cloudProgressDialog.show();
        getData(kehu_id);
    }

    /**
     * Rebuilt on every call, so it holds only the latest request's parameters.
     */
    Map<String, String> maps;
    private void getData(String kehu_id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("kh_id", kehu_id);
        maps.put("token", token);
        RetrofitUtils.getApiServiceNormal().kehu_detail_call_info(maps).enqueue(new Callback<KehuDetailBean>() {
            @Override
            public void onResponse(Call<KehuDetailBean> call, final Response<KehuDetailBean> response) {
                // runOnUiThread runs the block at once when already on the main thread and
                // otherwise posts it there, so the view updates below happen on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cloudProgressDialog.dismiss();
                        final KehuDetailBean kehuDetailBean = response.body();
                        // Retrofit leaves body null for an unsuccessful HTTP response, and in that
                        // case only the HTTP status message is shown.
                        if (kehuDetailBean == null) {
                            ToastUtils.showRoundRectToast(response.message());
                            return;
                        }
                        // code is the server's own status inside the body, separate from the HTTP
                        // status. Any value other than 200 shows msg.
                        if (kehuDetailBean.code == 200) {
                            tvName.setText(kehuDetailBean.data.kehu_info.name);
                            tvTime.setText("建立时间："+kehuDetailBean.data.kehu_info.insert_time);
                            // These shared keys are overwritten on each successful load, so they
                            // hold the most recently loaded customer. sex and age become strings
                            // by concatenation with an empty string, while kehu_rank is stored as
                            // an int.
                            SPUtils.getInstance().putString("kehu_phone",kehuDetailBean.data.kehu_info.phone);
                            SPUtils.getInstance().putString("kehu_birthday",kehuDetailBean.data.kehu_info.birthday);
                            SPUtils.getInstance().putString("kehu_name",kehuDetailBean.data.kehu_info.name);
                            SPUtils.getInstance().putString("kehu_sex",kehuDetailBean.data.kehu_info.sex + "");
                            SPUtils.getInstance().putString("kehu_age",kehuDetailBean.data.kehu_info.age + "");
                            SPUtils.getInstance().putString("kehu_email",kehuDetailBean.data.kehu_info.email);
                            SPUtils.getInstance().remove("quyu");
                            SPUtils.getInstance().putString("quyu",kehuDetailBean.data.kehu_info.kehu_region);
                            SPUtils.getInstance().putString("street",kehuDetailBean.data.kehu_info.kehu_street);
                            SPUtils.getInstance().putString("house",kehuDetailBean.data.kehu_info.kehu_house);
                            SPUtils.getInstance().putString("kehu_wx",kehuDetailBean.data.kehu_info.kehu_wx);
                            SPUtils.getInstance().putString("money_exp_date",kehuDetailBean.data.kehu_info.money_exp_date);
                            SPUtils.getInstance().putString("daikuan_exp_date",kehuDetailBean.data.kehu_info.daikuan_exp_date);
                            SPUtils.getInstance().putInt("kehu_rank",kehuDetailBean.data.kehu_info.kehu_rank);

                            KehuDetailKeHuInfo kehuDetailKeHuInfo = kehuDetailBean.data.kehu_info;



                            ArrayList<KehuDetailWeiHuInfo> kehuDetailWeiHuInfos = kehuDetailBean.data.kehu_weihu;
                            // Clearing matters on reloads: without it a second load would leave
                            // six fragments in the list for only three tabs.
                            fragments.clear();
                            // The first and third fragments receive isLook, but the second does
                            // not. The third also gets kh_id and name from the same kehu_info.
                            fragments.add(UserZiLiaoFragment.newInstance(kehuDetailKeHuInfo,isLook));
                            fragments.add(UserZiLiaoDetailFragment.newInstance(kehuDetailKeHuInfo));
                            fragments.add(UserRecordFragment.newInstance(kehuDetailWeiHuInfos,kehuDetailKeHuInfo.kh_id,kehuDetailKeHuInfo.name,isLook));
                            CommentLookPagerAdapter adapter = new CommentLookPagerAdapter(getSupportFragmentManager(), fragments);
                            // With three pages the farthest page is two away, so a limit of 4
                            // keeps every page alive once it has been created.
                            mViewPager.setOffscreenPageLimit(4);
                            mViewPager.setAdapter(adapter);
                            CommonNavigator commonNavigator = new CommonNavigator(MineCustomerDetailActivity.this);
                            commonNavigator.setAdapter(new TabNavigatorAdapter(Arrays.asList(tabs), mViewPager, 20f, 20));
                            // In adjust mode the tabs divide the indicator's width instead of
                            // scrolling.
                            commonNavigator.setAdjustMode(true);
                            mIndicator.setNavigator(commonNavigator);
                            // Keeps the selected tab and the pager's current page in step in both
                            // directions.
                            ViewPagerHelper.bind(mIndicator, mViewPager);

                            // Replaced on every successful load, and it captures that load's bean,
                            // so the edit screen receives the latest kehu_info.
                            tv_edit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // View-only mode is checked again at click time, so the click
                                    // does nothing in that mode even though the view stays
                                    // attached.
                                    if(!TextUtils.isEmpty(isLook)){
                                        return;
                                    }
                                    Intent intent = new Intent(context, CustomerEditActivity.class);
                                    Bundle bundle = new Bundle();
                                    // Passed under the key "kehuDetailInfo". For this call to
                                    // compile, KehuDetailKeHuInfo must implement Parcelable.
                                    bundle.putParcelable("kehuDetailInfo",kehuDetailBean.data.kehu_info);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ToastUtils.showRoundRectToast(kehuDetailBean.msg);
                        }
                    }

                });


            }

            @Override
            public void onFailure(Call<KehuDetailBean> call, final Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cloudProgressDialog.dismiss();
                        ToastUtils.showRoundRectToast(t.getMessage());
                    }
                });

            }
        });
    }

    //接通知刷新页面
    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        // All three statuses trigger the same reload without showing the progress dialog. Any
        // other status is ignored.
        if(returnResult.getStatus().equals("修改成功")){
            getData(kehu_id);
        }else if(returnResult.getStatus().equals("添加成功")){
            getData(kehu_id);
        }else if(returnResult.getStatus().equals("修改默认手机号")){
            getData(kehu_id);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so the event bus stops delivering events to a destroyed activity.
        super.onDestroy();
        ebUnRegister();
    }
}
