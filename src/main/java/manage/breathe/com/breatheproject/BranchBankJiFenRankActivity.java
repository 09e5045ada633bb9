/*
 * Shows each branch's points for a date range and opens a detail screen for a tapped branch. init
 * starts the range with TimeUtils.geLastWeekDay and TimeUtils.getCurrentTime, shows both on screen
 * and loads at once. getData sends the range, user id and token through
 * RequestUtils.branch_bank_jifen, and a code-200 reply replaces the rows in dataList. Two date
 * pickers each check the new date against the other end of the range before storing it and
 * reloading. The strings start_time and end_time are what get sent, while startDate and endDate
 * hold only dates the user picked and serve the checks.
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

import manage.breathe.com.adapter.BranchBankJiFenRankAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankJifenBean;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;

public class BranchBankJiFenRankActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_choose_time)
    RelativeLayout rl_choose_time;
    @BindView(R.id.tv_time_diantance)
    TextView tv_time_diantance;
    @BindView(R.id.rl_over_time)
    RelativeLayout rl_over_time;
    @BindView(R.id.tv_over_time)
    TextView tv_over_time;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    BranchBankJiFenRankAdapter rankAdapter;
    /**
     * Shared by the adapter and the row click handler, which reads it by position.
     */
    List<BranchBankJifenBean.BranchBankJifenInfo> dataList;

    String token;
    String userId;
    /**
     * 时间选择器
     */
    private TimePickerView pvTime;

    /**
     * Both stay null until the user picks a date, so the picker checks fall back to other bounds
     * until then.
     */
    Date startDate;
    Date endDate;

    /**
     * Rebuilt on every getData call, so a date that is now empty is simply left out of the
     * request.
     */
    Map<String, String> maps;
    /**
     * Sent as start_date and end_date. They start as the TimeUtils values and become
     * year-month-day strings once a date is picked.
     */
    String start_time;
    String end_time;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_ji_fen_rank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("支行积分查询");

        token = getToken();
        userId = getUserId_2();

        dataList = new ArrayList<>();

        initView();

        start_time = TimeUtils.geLastWeekDay();
        end_time = TimeUtils.getCurrentTime();
        tv_time_diantance.setText(start_time);
        tv_over_time.setText(end_time);
        // Every request is preceded by showing the dialog, and both onNext and onError dismiss it.
        cloudProgressDialog.show();
        getData();
    }

    private void initView() {
        rankAdapter = new BranchBankJiFenRankAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(rankAdapter);
        recyItems.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);

        rankAdapter.setOnItemClickListener(new BranchBankJiFenRankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes dataList directly, which works because the adapter renders
                // that same list.
                String bank_id = dataList.get(position).bank_id;
                Intent intent = new Intent(context, BranchBankJiFenRankDetailActivity.class);
                intent.putExtra("bank_id", bank_id);
                startActivity(intent);
            }
        });

        rl_choose_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTime();
            }
        });

        rl_over_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker refuses to open while start_time is empty, so it depends on
                // TimeUtils.geLastWeekDay giving a non-empty string.
                if (TextUtils.isEmpty(start_time)) {
                    ToastUtils.showRoundRectToast("请选择开始时间");
                    return;
                }
                chooseOverTime();
            }
        });
    }

    private void getData() {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        // TextUtils.isEmpty is true for both null and an empty string, so either case omits the
        // parameter.
        if (!TextUtils.isEmpty(start_time)) {
            maps.put("start_date", start_time);
        }
        if (!TextUtils.isEmpty(end_time)) {
            maps.put("end_date", end_time);
        }
        // onSubscribe and onComplete do nothing, so the subscription is never kept or disposed
        // here.
        RequestUtils.branch_bank_jifen(maps, new Observer<BranchBankJifenBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BranchBankJifenBean branchBankJifenBean) {
                cloudProgressDialog.dismiss();
                // Any code other than 200 shows the server message and keeps the rows already on
                // screen.
                if (branchBankJifenBean.code == 200) {
                    if (branchBankJifenBean.data != null) {
                        List<BranchBankJifenBean.BranchBankJifenInfo> data = branchBankJifenBean.data;
                        if (data != null) {
                            // Clearing before adding makes each reply replace the list rather than
                            // extend it.
                            dataList.clear();
                        }
                        dataList.addAll(data);
                        rankAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showRoundRectToast(branchBankJifenBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                // Shows the throwable's message and leaves the previous rows unchanged.
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void chooseTime() {
        // A new picker is built on each tap, taking the previous pvTime, and the result of
        // initDate becomes the current picker.
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    // A start date is checked against the picked end date, or against the current
                    // moment if none has been picked. A true result from TimeUtils.belongCalendar
                    // rejects the pick and leaves every field unchanged.
                    if (endDate == null) {
                        boolean invalid = TimeUtils.belongCalendar(date, new Date());
                        if (invalid) {
                            ToastUtils.showRoundRectToast("开始时间不能大于结束时间");
                            return;
                        }
                    } else {
                        boolean invalid = TimeUtils.belongCalendar(date, endDate);
                        if (invalid) {
                            ToastUtils.showRoundRectToast("开始时间不能大于结束时间");
                            return;
                        }
                    }

                    // Formats the date as zero-padded year-month-day, which is the string that is
                    // shown and sent as start_date.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = sdf.format(date);
                    start_time = dateStr;
                    // Kept as a Date so that a later end-date pick can be checked against it.
                    startDate = date;
                    tv_time_diantance.setText(start_time);
                    // An accepted start date reloads the list at once.
                    cloudProgressDialog.show();
                    getData();
                }
            }
        }).initDate();
        pvTime.setTitleText("请选择开始时间");
        pvTime.show();
    }

    /**
     * 选择结束时间
     */
    private void chooseOverTime() {
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    // When no start date is held, the bound is TimeUtils.getThisWeekMonday of
                    // today, moved back 7 days, and it is compared with the chosen date.
                    if (startDate == null) {
                        Calendar calendar = Calendar.getInstance();
                        Date datestart = TimeUtils.getThisWeekMonday(calendar.getTime());
                        calendar.setTime(datestart);
                        calendar.add(Calendar.DATE, -7);
                        // The bound comes first and the chosen date second here, the reverse of
                        // the start-date check.
                        boolean invalid = TimeUtils.belongCalendar(calendar.getTime(), date);
                        if (invalid) {
                            ToastUtils.showRoundRectToast("结束时间不能小于开始时间");
                            return;
                        }
                    } else {
                        // This is the same check as the fallback above, against the start date the
                        // user actually picked.
                        boolean invalid = TimeUtils.belongCalendar(startDate, date);
                        if (invalid) {
                            ToastUtils.showRoundRectToast("结束时间不能小于开始时间");
                            return;
                        }
                    }
                    // Uses the same year-month-day format as the start picker, so both request
                    // parameters match.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = sdf.format(date);
                    end_time = dateStr;
                    endDate = date;
                    tv_over_time.setText(end_time);
                    // An accepted end date reloads the list at once.
                    cloudProgressDialog.show();
                    getData();
                }
            }
        }).initDate();
        pvTime.setTitleText("请选择结束时间");
        pvTime.show();
    }
}
