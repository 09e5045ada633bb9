/*
 * Shows the call manager's home screen: a weather banner, today's call and work counts, and a red
 * dot for required work, plus tiles that open the related screens. initData creates the presenter
 * and requests the index data, whose result comes back through onLoadSuccess or onLoadFailed.
 * initUI wires the tile clicks, registers for EventBus and separately requests the red-dot state
 * through RequestUtils. EventBus statuses posted from other screens trigger the same two requests
 * again, so the screen refreshes after login or after arrangement changes.
 */
package manage.breathe.com.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.CallManagerIndexBean;
import manage.breathe.com.bean.WorkRedPointBean;
import manage.breathe.com.breatheproject.CallArrangeActivity;
import manage.breathe.com.breatheproject.CurrentMonthKuanActivity;
import manage.breathe.com.breatheproject.ManagerCallReviewActivity;
import manage.breathe.com.breatheproject.ManagerMustWorkActivity;
import manage.breathe.com.breatheproject.ManagerToDayCallActivity;
import manage.breathe.com.breatheproject.ManagerToDayWorkActivity;
import manage.breathe.com.breatheproject.ManagerWorkAnPaiActivity;
import manage.breathe.com.breatheproject.ManagerWorkReviewActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.CallManagerContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.CallManagerIndexPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the View of CallManagerContract, so the presenter reports back through onStartLoading,
 * onLoadSuccess and onLoadFailed; it also handles clicks for all nine tiles itself.
 */
public class CallManagerFragment extends BaseFragment implements View.OnClickListener, CallManagerContract.View {


    @BindView(R.id.iv_bg_back)
    ImageView iv_bg_back;
    @BindView(R.id.tv_weather_text)
    TextView tv_weather_text;
    @BindView(R.id.tv_du)
    TextView tv_du;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.iv_weather_icon)
    ImageView iv_weather_icon;
    @BindView(R.id.tv_plan_call)
    TextView tv_plan_call;
    @BindView(R.id.tv_call_count)
    TextView tv_call_count;
    @BindView(R.id.tv_work_count)
    TextView tv_work_count;
    @BindView(R.id.ll_must_work)
    LinearLayout ll_must_work;
    @BindView(R.id.ll_today_call)
    LinearLayout ll_today_call;
    @BindView(R.id.ll_call_review)
    LinearLayout ll_call_review;
    @BindView(R.id.ll_call_anpai)
    LinearLayout ll_call_anpai;
    @BindView(R.id.ll_today_anpai)
    LinearLayout ll_today_anpai;
    @BindView(R.id.ll_work_review)
    LinearLayout ll_work_review;
    @BindView(R.id.ll_work_an_pai)
    LinearLayout ll_work_an_pai;
    /**
     * Red-dot image, toggled only by the red-point response in getPointData and never by the index
     * response.
     */
    @BindView(R.id.tv_must_point)
    ImageView tv_must_point;
    @BindView(R.id.ll_work_an_cun_kuan)
    LinearLayout ll_work_an_cun_kuan;
    @BindView(R.id.ll_work_an_daikuan)
    LinearLayout ll_work_an_daikuan;
    /**
     * Created once in initData; onEvent reuses this same presenter for every later refresh.
     */
    CallManagerIndexPresenter indexPresenter;
    /**
     * Cached in initData; onEvent refreshes userId but reads the token afresh on each call.
     */
    String token, userId;
    /**
     * Filled from the latest successful index response and 0 before that; work_anpai_count is
     * forwarded as a string extra when the work-arrangement tile is clicked.
     */
    int call_count, work_anpai_count;
    /**
     * Rebuilt on every getPointData call and holds only user_id and token for the red-point
     * request.
     */
    Map<String, String> maps;

    @Override
    public void initData() {
        token = getToken();
        userId = getUserId();
        indexPresenter = new CallManagerIndexPresenter(CallManagerFragment.this);
        // The result arrives asynchronously in onLoadSuccess or onLoadFailed, not as a return
        // value.
        indexPresenter.call_manager_index(token, userId);
    }

    @Override
    public void initUI() {
        ll_today_call.setOnClickListener(this);
        ll_call_review.setOnClickListener(this);
        ll_call_anpai.setOnClickListener(this);
        ll_today_anpai.setOnClickListener(this);
        ll_work_review.setOnClickListener(this);
        ll_work_an_pai.setOnClickListener(this);
        ll_must_work.setOnClickListener(this);
        ll_work_an_cun_kuan.setOnClickListener(this);
        ll_work_an_daikuan.setOnClickListener(this);
        //注册EventBus
        ebRegister();

        // This request runs independently of the presenter's index request, so the two responses
        // can arrive in either order; each updates only its own views.
        getPointData(getUserId(), getToken());

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_call_manager;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id not listed falls through and does nothing.
        switch (v.getId()) {
            case R.id.ll_call_anpai://呼叫安排
                startActivity(new Intent(context, CallArrangeActivity.class));
                break;
            case R.id.ll_call_review://呼叫回顾
                ActivityJumpTool.change_activity(context, ManagerCallReviewActivity.class);
                break;
            case R.id.ll_must_work://必要工作
                ActivityJumpTool.change_activity(context, ManagerMustWorkActivity.class);
                break;
            case R.id.ll_today_anpai://今日工作
                ActivityJumpTool.change_activity(context, ManagerToDayWorkActivity.class);
                break;
            case R.id.ll_today_call://今日呼叫
                ActivityJumpTool.change_activity(context, ManagerToDayCallActivity.class);
                break;
            case R.id.ll_work_an_pai://工作安排
                Intent anpai_intent = new Intent(context, ManagerWorkAnPaiActivity.class);
                // The count is sent as a String built by concatenation, e.g. 3 becomes "3", so the
                // receiving screen has to read it as a string extra.
                anpai_intent.putExtra("anpai_count", work_anpai_count + "");
                startActivity(anpai_intent);
                break;
            case R.id.ll_work_review://工作回顾
                ActivityJumpTool.change_activity(context, ManagerWorkReviewActivity.class);
                break;
            case R.id.ll_work_an_cun_kuan://存款
                // The deposit and loan tiles open the same activity and differ only in the
                // kuan_type extra they pass.
                Intent kuan_intent = new Intent(context, CurrentMonthKuanActivity.class);
                kuan_intent.putExtra("kuan_type", "本月存款到期");
                startActivity(kuan_intent);
                break;
            case R.id.ll_work_an_daikuan://贷款
                Intent dai_intent = new Intent(context, CurrentMonthKuanActivity.class);
                dai_intent.putExtra("kuan_type", "本月贷款到期");
                startActivity(dai_intent);
                break;
        }

    }

    /**
     * 获取是否有必要工作数据
     */
    private void getPointData(String user_id, String token) {
        maps = new HashMap<String, String>();
        maps.put("user_id", user_id);
        maps.put("token", token);
        // Results come back through this anonymous Observer's onNext or onError rather than
        // through the presenter.
        RequestUtils.work_red_point(maps, new Observer<WorkRedPointBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(WorkRedPointBean workRedPointBean) {
                cloudProgressDialog.dismiss();
                // A code other than 200 leaves the dot in its previous state and shows the server
                // message. Any is_user_work_must above zero shows the dot, e.g. 2 shows it and 0
                // hides it.
                if (workRedPointBean.code == 200) {
                    if (workRedPointBean.data.is_user_work_must > 0) {
                        tv_must_point.setVisibility(View.VISIBLE);//有必要工作，显示红点
                    } else {
                        tv_must_point.setVisibility(View.GONE);//无必要工作，隐藏红点
                    }
                } else {
                    ToastUtils.showRoundRectToast(workRedPointBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                // A network or parsing failure leaves the dot unchanged and only shows the
                // exception message.
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });

    }


    @Override
    public void onLoadSuccess(CallManagerIndexBean indexBean) {
        cloudProgressDialog.dismiss();
        // Only a 200 code updates the screen; any other code keeps the old values and shows the
        // server message.
        if (indexBean.code == 200) {
            // data and weather are read without null checks, so a 200 response must carry both.
            CallManagerIndexBean.CallManagerIndexInfo data = indexBean.data;
            work_anpai_count = data.work_count;
            call_count = data.call_count;
            // The calls counter below shows no_call_count, while call_count feeds the sentence in
            // tv_plan_call.
            int no_call_count = data.no_call_count;
            int work_must_count = data.work_must_count;
            CallManagerIndexBean.CallManagerIndexWeatherInfo weather = data.weather;
            String weather1 = weather.weather;
            String update_time = weather.update_time;
            String bg_image = weather.bg_image;
            String city = weather.city;
            String today = weather.today;
            String today_week = weather.today_week;
            String weather_icon = weather.weather_icon;
            String tips = weather.tips;
            String temp = weather.temp;
            //设置请求回来的背景图
            GlideUtil.getInstance().setImgCallManager(context, bg_image, false, iv_bg_back);
            //设置天气预告
            tv_weather_text.setText(tips);
            tv_week.setText(today_week);
            tv_city.setText(city);
            tv_du.setText(temp);
            GlideUtil.getInstance().setImage(context, weather_icon, false, iv_weather_icon);

            // Embeds the planned call count in the sentence, e.g. a call_count of 5 puts 5 into
            // the text, while tv_call_count shows the remaining no_call_count.
            tv_plan_call.setText("亲，您今天安排了 " + data.call_count + " 通电话拜访咯！");
            tv_call_count.setText(no_call_count + "");
            tv_work_count.setText(work_anpai_count + "");


        } else {
            ToastUtils.showRoundRectToast(indexBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // A failure leaves the earlier values on screen and only reports the message.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }


    /**
     * Matches the status string exactly. Login success refreshes both the index and the red dot,
     * the red-dot status refreshes only the dot, and the other listed statuses refresh only the
     * index; unlisted statuses are ignored.
     */
    @Subscribe
    public void onEvent(ReturnResult result) {
        if (result.getStatus().equals("登录成功")) {//如果EventBus事件为登录成功，请求呼叫经理主页
            userId = getUserId();
            indexPresenter.call_manager_index(getToken(), userId);
            //请求是否有必要工作
            getPointData(getUserId(), getToken());
        } else if (result.getStatus().equals("隐藏必要小红点")) {//如果EventBus事件为隐藏必要小红点，请求必要工作数据
            getPointData(getUserId(), getToken());
        } else if (result.getStatus().equals("呼叫安排")) {//如果EventBus事件为呼叫安排，请求呼叫经理主页
            userId = getUserId();
            indexPresenter.call_manager_index(getToken(), userId);
        } else if (result.getStatus().equals("工作安排")) {//如果EventBus事件为工作安排，请求呼叫经理主页
            userId = getUserId();
            indexPresenter.call_manager_index(getToken(), userId);
        } else if (result.getStatus().equals("今日工作")) {//如果EventBus事件为今日工作，请求呼叫经理主页
            userId = getUserId();
            indexPresenter.call_manager_index(getToken(), userId);
        } else if (result.getStatus().equals("拨打电话")) {//如果EventBus事件为拨打电话，请求呼叫经理主页
            userId = getUserId();
            indexPresenter.call_manager_index(getToken(), userId);
        } else if (result.getStatus().equals("今日呼叫")) {//如果EventBus事件为今日呼叫，请求呼叫经理主页
            userId = getUserId();
            indexPresenter.call_manager_index(getToken(), userId);
        } else if (result.getStatus().equals("客户安排成功")) {//如果EventBus事件为客户安排成功，请求呼叫经理主页
            userId = getUserId();
            indexPresenter.call_manager_index(getToken(), userId);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from delivering events to this fragment once it is
        // destroyed and drops its reference to it.
        super.onDestroy();
        //解绑EventBus
        ebUnRegister();
    }

    /**
     * Left empty, so starting the index load shows no progress indicator from this screen.
     */
    @Override
    public void onStartLoading() {
    }


}
