/*
 * Shows a bank-wide points ranking for a date range, and lets the user narrow it with start and
 * end pickers. init wires the back button and title, reads the token and user id, sets up the
 * list, fills both date labels with default dates and fires the first request. Each accepted date
 * pick stores the formatted string and the Date, updates its label, shows the progress dialog and
 * calls getData again. getData's response replaces the contents of dataList, the list the adapter
 * was built on. Tapping a row opens AllBankJiFenRankDetailActivity with that row's bank and user
 * ids.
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

import manage.breathe.com.adapter.AllBankJiFenRankAdapter;
import manage.breathe.com.adapter.HomeNewsAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.AllBankJifenBean;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;

public class AllBankJiFenRankActivity extends BaseActivity {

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
    /**
     * The adapter is built on this instance, and getData clears and refills it in place before
     * notifying, so reassigning it would leave the adapter showing the old list.
     */
    List<AllBankJifenBean.AllBankJifenInfo> dataList;
    AllBankJiFenRankAdapter rankAdapter;
    /**
     * Rebuilt on every getData call, so no parameter from an earlier request is carried into the
     * next one.
     */
    Map<String, String> maps;

    String user_id, token;
    String start_time;// 开始时间
    String end_time;//结束时间

    private TimePickerView pvTime;
    /**
     * These stay null until the user picks a date in the matching picker. The defaults set in init
     * are only strings, so while these are null the pickers validate against other reference
     * dates.
     */
    Date endDate;
    Date startDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_bank_ji_fen_rank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("全行积分排名");

        dataList = new ArrayList<>();

        // Both values are read before the first getData call, since every request sends them.
        token = getToken();
        user_id = getUserId_2();

        // The adapter must exist before the first response arrives, and the row and date click
        // handlers are wired here too.
        initView();

        // 获取近7日内时间
        start_time = TimeUtils.geLastWeekDay();
        end_time = TimeUtils.getCurrentTime();
        // The labels start with the same strings the first request sends as start_date and
        // end_date.
        tv_time_diantance.setText(start_time);
        tv_over_time.setText(end_time);

        // The request started next dismisses this dialog in onNext or onError.
        cloudProgressDialog.show();
        getData();
    }


    private void initView() {
        rankAdapter = new AllBankJiFenRankAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(rankAdapter);
        recyItems.setNestedScrollingEnabled(false);

        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);

        rankAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's ids are read from dataList at that position and passed to the
                // detail screen as the extras bank_id and look_user_id.
                String bank_id = dataList.get(position).bank_id;
                String look_user_id = dataList.get(position).user_id;
                Intent intent = new Intent(context, AllBankJiFenRankDetailActivity.class);
                intent.putExtra("bank_id", bank_id);
                intent.putExtra("look_user_id", look_user_id);
                startActivity(intent);
            }
        });

        rl_choose_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeChoose();
            }
        });

        rl_over_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start_time is set in init from TimeUtils.geLastWeekDay, so this guard only
                // blocks the end picker if that call gave an empty string.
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
        maps.put("user_id", user_id);
        maps.put("token", token);

        // Null or empty dates are left out of the request instead of being sent as blank
        // parameters.
        if (!TextUtils.isEmpty(start_time)) {
            maps.put("start_date", start_time);
        }
        if (!TextUtils.isEmpty(end_time)) {
            maps.put("end_date", end_time);
        }

        RequestUtils.all_bank_jifen(maps, new Observer<AllBankJifenBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AllBankJifenBean jifenBean) {
                // The dialog is closed before the status check, so it disappears on success and on
                // a non-200 reply alike.
                cloudProgressDialog.dismiss();
                int status = jifenBean.code;
                // Only code 200 touches the list, and a null data field leaves the old rows on
                // screen. Any other code shows the server's msg as a toast.
                if (status == 200) {
                    if (jifenBean.data != null) {
                        List<AllBankJifenBean.AllBankJifenInfo> newData = jifenBean.data;
                        if (newData != null) {
                            // Clearing before adding replaces the ranking wholesale, so each date
                            // change shows only the rows for the new range.
                            dataList.clear();
                        }
                        dataList.addAll(newData);
                        rankAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showRoundRectToast(jifenBean.msg);
                }


            }

            @Override
            public void onError(Throwable e) {
                // Failures also close the dialog, which would otherwise stay up, and the exception
                // message is shown as it is.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    //============================================= 选择时间 ==================================================================

    private void TimeChoose() {
        // The previous picker is handed to TimePickerUtils, and the field is replaced by what
        // initDate returns. setTitleText and show then act on that new picker.
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (date != null) {
                    // Before any end date is picked, the candidate is checked against the current
                    // moment; after one is picked, it is checked against endDate. When
                    // TimeUtils.belongCalendar returns true, the pick is rejected with a toast and
                    // no state changes.
                    if (endDate == null) {
                        boolean belongCalendar = TimeUtils.belongCalendar(date, new Date());
                        if (belongCalendar) {
                            ToastUtils.showRoundRectToast("开始时间不能大于结束时间");
                            return;
                        }
                    } else {
                        boolean belongCalendar = TimeUtils.belongCalendar(date, endDate);
                        if (belongCalendar) {
                            ToastUtils.showRoundRectToast("开始时间不能大于结束时间");
                            return;
                        }
                    }
                    // The yyyy-MM-dd string becomes both the label and the start_date parameter.
                    // The Date is kept in startDate so that later end picks are checked against
                    // it.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String format = simpleDateFormat.format(date);
                    start_time = format;
                    startDate = date;
                    tv_time_diantance.setText(start_time);
                    cloudProgressDialog.show();
                    getData();
                }
            }
        }).initDate();

        pvTime.setTitleText("请选择开始时间");
        pvTime.show();
    }


    private void chooseOverTime() {
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    // Without a picked start date, the end date is compared with a reference built
                    // from today: the Monday returned by TimeUtils.getThisWeekMonday, moved back 7
                    // days. Here belongCalendar takes the lower bound first, while the start
                    // picker passes the candidate first.
                    if (startDate == null) {
                        Calendar calendar = Calendar.getInstance();
                        Date date1 = TimeUtils.getThisWeekMonday(calendar.getTime());
                        calendar.setTime(date1);
                        calendar.add(Calendar.DATE, -7);
                        Date time = calendar.getTime();
                        boolean belongCalendar = TimeUtils.belongCalendar(time, date);
                        if (belongCalendar) {
                            ToastUtils.showRoundRectToast("结束时间不能小于开始时间");
                            return;
                        }

                    } else {
                        // Once a start date has been picked, it replaces the computed reference as
                        // the bound for the new end date.
                        boolean belongCalendar = TimeUtils.belongCalendar(startDate, date);
                        if (belongCalendar) {
                            ToastUtils.showRoundRectToast("结束时间不能小于开始时间");
                            return;
                        }
                    }

                    // The end date is formatted like the start date. endDate is kept so that later
                    // start picks are checked against it.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String format = simpleDateFormat.format(date);
                    end_time = format;
                    endDate = date;
                    tv_over_time.setText(end_time);
                    cloudProgressDialog.show();
                    getData();

                }
            }
        }).initDate();

        pvTime.setTitleText("请选择结束时间");
        pvTime.show();
    }


}
