/*
 * Shows one user's points summary and a list of point entries for a date range, and lets the user
 * move the start or end of that range to reload the data. init reads the intent extras and stored
 * credentials, seeds the range from TimeUtils, wires the list and pickers in initView, then calls
 * getData. Each date picked in chooseTime or chooseOverTime that passes its check updates
 * start_time or end_time, updates its label and calls getData again. getData fills the header
 * views and refills the shared data list that the adapter draws. Tapping a row opens
 * IntegralDetailActivity with a type code chosen from the row's type name, plus the dates
 * currently shown.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.AllBankJiFenRankDetailAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.UserjifendetailBean;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.net.HttpUrlTool;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.RoundImageView;

public class AllBankJiFenRankDetailActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_Img)
    RoundImageView iv_Img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @BindView(R.id.tv_over_time)
    TextView tv_over_time;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    @BindView(R.id.rl_choose_time)
    RelativeLayout rl_choose_time;
    @BindView(R.id.tv_time_diantance)
    TextView tv_time_diantance;
    @BindView(R.id.tv_jifen_count)
    TextView tv_jifen_count;
    @BindView(R.id.rl_over_time)
    RelativeLayout rl_over_time;
    @BindView(R.id.rl_leiji_jifen)
    RelativeLayout rl_leiji_jifen;
    @BindView(R.id.tv_guize)
    TextView tv_guize;
    String token, userId, bank_id, look_user_id;
    /**
     * Both stay null until the user accepts a date in the matching picker; the pickers use null to
     * switch to a default comparison date.
     */
    Date startDate, endDate;
    private TimePickerView pvTime;
    Map<String, String> maps;
    /**
     * The adapter is built on this same list instance in initView, so getData clears and refills
     * it instead of assigning a new list.
     */
    List<UserjifendetailBean.UserjifendetailListInfo> data;
    AllBankJiFenRankDetailAdapter detailAdapter;
    /**
     * Both are sent as start_date and end_date and are mirrored in tv_time_diantance and
     * tv_over_time; they are seeded in init and replaced by accepted picker selections.
     */
    String start_time, end_time;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_bank_ji_fen_rank_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllBankJiFenRankDetailActivity.this.finish();
            }
        });

        // The title depends only on whether the "mine_jifen" extra is non-empty; its value is not
        // used anywhere else.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mine_jifen"))) {
            tvTitle.setText("我的积分");
        } else {
            tvTitle.setText("积分明细");
        }
        // The list must exist before initView runs, because the adapter is constructed with this
        // reference.
        data = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        bank_id = getIntent().getStringExtra("bank_id");

        look_user_id = getIntent().getStringExtra("look_user_id");
        // The initial range runs from TimeUtils.geLastWeekDay to the current time, while startDate
        // and endDate are still null, so the first picker checks take their null branches.
        start_time = TimeUtils.geLastWeekDay();
        end_time = TimeUtils.getCurrentTime();
        tv_time_diantance.setText(start_time);
        tv_over_time.setText(end_time);
        initView();
        // The dialog is shown before the request and is dismissed in getData's onNext or onError.
        cloudProgressDialog.show();
        getData(look_user_id);
    }

    private void initView() {
        tv_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpTool.startWebViewActivity(context, HttpUrlTool.net_url_jifen, "积分规则", "");
            }
        });
        detailAdapter = new AllBankJiFenRankDetailAdapter(context, data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(layoutManager);
        recyItems.setAdapter(detailAdapter);
        recyItems.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);//添加分割线
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);
        detailAdapter.setOnItemClickListener(new AllBankJiFenRankDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, IntegralDetailActivity.class);
                // The seven known type names map to the codes "1" to "7" in order, so a row named
                // "阅读积分" sends type "2"; a name that matches none of them adds no type extra at
                // all.
                String jifen_type_name = data.get(position).jifen_type_name;
                if (jifen_type_name.equals("登录积分")) {
                    intent.putExtra("type", "1");

                } else if (jifen_type_name.equals("阅读积分")) {
                    intent.putExtra("type", "2");

                } else if (jifen_type_name.equals("学习积分")) {
                    intent.putExtra("type", "3");

                } else if (jifen_type_name.equals("分享积分")) {
                    intent.putExtra("type", "4");

                } else if (jifen_type_name.equals("维护积分")) {
                    intent.putExtra("type", "5");

                } else if (jifen_type_name.equals("工作积分")) {
                    intent.putExtra("type", "6");

                } else if (jifen_type_name.equals("客户积分")) {
                    intent.putExtra("type", "7");

                }
                // The dates are read from the labels, which are always updated together with
                // start_time and end_time, so the detail screen gets the same range as the last
                // request.
                String startDateText = tv_time_diantance.getText().toString();
                String endDateText = tv_over_time.getText().toString();
                intent.putExtra("start_date", startDateText);
                intent.putExtra("end_date", endDateText);
                intent.putExtra("look_user_id", look_user_id);
                startActivity(intent);
            }
        });
        rl_choose_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTime();
            }
        });
        rl_over_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseOverTime();
            }
        });
    }

    /**
     * A new parameter map is built on every call; start_date and end_date are added only when
     * their strings are non-empty.
     */
    private void getData(String look_user_id) {
        maps = new HashMap<>();

        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("look_user_id", look_user_id);
        if (!TextUtils.isEmpty(start_time)) {
            maps.put("start_date", start_time);
        }
        if (!TextUtils.isEmpty(end_time)) {
            maps.put("end_date", end_time);
        }

        RequestUtils.user_jifen_detail(maps, new Observer<UserjifendetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserjifendetailBean userjifendetailBean) {
                cloudProgressDialog.dismiss();
                // Only code 200 updates the screen; any other code shows the server's msg and
                // leaves the previous header and list in place.
                if (userjifendetailBean.code == 200) {
                    if (userjifendetailBean.data != null) {
                        String bank_name = userjifendetailBean.data.bank_name;
                        String headimg = userjifendetailBean.data.headimg;
                        String jifen = userjifendetailBean.data.jifen;
                        String name = userjifendetailBean.data.name;
                        GlideUtil.getInstance().setImageCrop(context, headimg, iv_Img);
                        tv_name.setText(name);
                        tv_branch_bank.setText(bank_name);
                        tv_jifen_count.setText(jifen);
                        List<UserjifendetailBean.UserjifendetailListInfo> list = userjifendetailBean.data.list;
                        // If the list is null, the old entries stay while the header still
                        // changes; notifyDataSetChanged runs in either case.
                        if (list != null) {
                            data.clear();
                            data.addAll(list);
                        }
                        detailAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.showRoundRectToast(userjifendetailBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Dismissing here as well as in onNext keeps the dialog from staying on screen
                // when the request fails.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the picker through TimePickerUtils and passes the current pvTime in while also
     * assigning the result back to it. A picked date is rejected with a toast whenever
     * TimeUtils.belongCalendar returns true for it against endDate, or against the current time if
     * no end date has been picked yet.
     */
    private void chooseTime() {
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if (endDate == null) {
                        if (TimeUtils.belongCalendar(date, new Date())) {
                            ToastUtils.showRoundRectToast("开始时间不能大于结束时间");
                            return;
                        }
                    } else {
                        if (TimeUtils.belongCalendar(date, endDate)) {
                            ToastUtils.showRoundRectToast("开始时间不能大于结束时间");
                            return;
                        }

                    }

                    // startDate is set only after the check passes, so a rejected pick keeps the
                    // previous start.
                    startDate = date;
                    // Formats the day as a four-digit year, a two-digit month and a two-digit day
                    // joined by hyphens, the same form that is sent to the server.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String str = sdf.format(date);
                    start_time = str;
                    tv_time_diantance.setText(start_time);
                    // Each accepted start date triggers a fresh request for the new range.
                    cloudProgressDialog.show();
                    getData(look_user_id);
                }


            }
        }).initDate();
        pvTime.setTitleText("请选择开始时间");
        pvTime.show();
    }

    /**
     * Works like chooseTime for the end of the range. The new end date is checked against
     * startDate, or against a computed default when no start date has been picked.
     */
    private void chooseOverTime() {
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if (startDate == null) {
                        // With no start picked, the baseline is the Monday of the previous week:
                        // TimeUtils.getThisWeekMonday gives this week's Monday, and seven days are
                        // then subtracted. If today is a Thursday, this week's Monday is three
                        // days back, so the baseline is ten days back.
                        Calendar instance = Calendar.getInstance();
                        Date thisWeekMonday = TimeUtils.getThisWeekMonday(instance.getTime());
                        instance.setTime(thisWeekMonday);
                        instance.add(Calendar.DATE, -7);
                        if (TimeUtils.belongCalendar(instance.getTime(), date)) {
                            ToastUtils.showRoundRectToast("结束时间不能小于开始时间");
                            return;
                        }
                    } else {
                        // The picked end date is rejected when TimeUtils.belongCalendar returns
                        // true for startDate against it.
                        if (TimeUtils.belongCalendar(startDate, date)) {
                            ToastUtils.showRoundRectToast("结束时间不能小于开始时间");
                            return;
                        }
                    }

                    // endDate changes only after the check passes; a rejected pick keeps the
                    // earlier end date and its label.
                    endDate = date;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String str = sdf.format(date);
                    end_time = str;
                    tv_over_time.setText(end_time);
                    cloudProgressDialog.show();
                    getData(look_user_id);
                }


            }
        }).initDate();
        pvTime.setTitleText("请选择结束时间");
        pvTime.show();
    }
}
