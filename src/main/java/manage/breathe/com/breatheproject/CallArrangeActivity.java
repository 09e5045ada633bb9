/*
 * Shows the call arrangements for one calendar day and lets the user page through months, pick a
 * day, open or delete an entry, or add new ones. The activity is the View side of
 * ManagerCallReviewContract: it asks ManagerCallReviewPresenter for a day's data, and the
 * presenter answers through onStartLoading and then onLoadSuccess or onLoadFailed. Deleting
 * bypasses the presenter, calls RequestUtils.work_del_user directly and reloads the day on
 * success. An EventBus subscription reloads the list when other screens post certain ReturnResult
 * statuses, and leaving the screen posts "呼叫安排" back to subscribers.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.CallArrageUserAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.CallManagerReviewBean;
import manage.breathe.com.calendar.CalendarUtil;
import manage.breathe.com.calendar.CalendarView;
import manage.breathe.com.calendar.DateBean;
import manage.breathe.com.calendar.OnPagerChangeListener;
import manage.breathe.com.calendar.OnSingleChooseListener;
import manage.breathe.com.contract.ManagerCallReviewContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.ManagerCallReviewPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;
import manage.breathe.com.widgt.SlideRecyclerView;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class CallArrangeActivity extends BaseActivity implements ManagerCallReviewContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.calendar)
    CalendarView calendarView;
    @BindView(R.id.tv_day_title)
    TextView mDayTitle;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tv_call_count)
    TextView tv_call_count;
    @BindView(R.id.recy_call)
    SlideRecyclerView recy_call;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    /**
     * Year, month and day at indexes 0, 1 and 2, taken once when the activity object is built;
     * they seed the calendar's first page, its selected day and the month title.
     */
    private int[] cDate;
    /**
     * The same list instance is handed to the adapter in initView, and each load clears and
     * refills it in place, so reassigning it after initView would leave the adapter showing a
     * stale list.
     */
    List<CallManagerReviewBean.CallManagerReviewListInfo> listData; // 集合

    String token;
    String userId;
    CallArrageUserAdapter userAdapter;
    ManagerCallReviewPresenter reviewPresenter;
    /**
     * Day of the last list request, as year, formatted month and formatted day joined by dashes;
     * the add button and the post-delete reload both reuse it.
     */
    String datetime;
    /**
     * Request parameters for a delete, rebuilt on each delete call.
     */
    Map<String, String> maps;

    public CallArrangeActivity() {
        cDate = CalendarUtil.getCurrentDate();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // The back icon posts the same ReturnResult as onBackPressed before finishing, so
        // subscribers are told either way the screen is left.
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ReturnResult("呼叫安排"));
                CallArrangeActivity.this.finish();
            }
        });
        tvTitle.setText(getString(R.string.call_anpai));
        token = getToken();
        userId = getUserId_2();
        // Registers for EventBus here; onDestroy pairs this with ebUnRegister.
        ebRegister();

        listData = new ArrayList<>();

        // The browsable range starts at the current year and month from Tools, and the second
        // range starts at today's date; the first page and the selected day are both built from
        // cDate, so for cDate {Y, M, D} the calendar opens on "Y.M" with "Y.M.D" selected.
        calendarView.setStartEndDate(Tools.getYearAndMonth(), "2030.12")
                .setDisableStartEndDate(Tools.getCurrentYearAndMonthAndDay(), "2030.10.10")
                .setInitDate(cDate[0] + "." + cDate[1])
                .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2]).init();


        mDayTitle.setText(cDate[0] + "年" + cDate[1] + "月");
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // Paging only changes the month title; the list stays on the day last chosen until
                // another day is picked.
                mDayTitle.setText(date[0] + "年" + date[1] + "月");
            }
        });

        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                mDayTitle.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                int type = date.getType();
                // Only a chosen date whose type is 1 updates the day label, datetime and the list;
                // any other type changes just the month title.
                if (type == 1) {
                    tvDay.setText(date.getSolar()[1] + "月" + date.getSolar()[2] + "日");
                    datetime = date.getSolar()[0] + "-" + Tools.fomatTimeUnit(date.getSolar()[1]) + "-" + Tools.fomatTimeUnit(date.getSolar()[2]);
                    // reviewPresenter is assigned at the end of init, and this callback runs only
                    // when the user taps a day after that.
                    reviewPresenter.getData(token, userId, datetime);
                }
            }
        });
        // Double taps on the calendar do nothing here.
        calendarView.setOnCalendarDoubleListener(new CalendarView.OnCalendarDoubleClickListener() {
            @Override
            public void onDoubleChoose(View view, DateBean date) {
            }
        });
        // Reads back the day the calendar actually selected, so the label and the first request
        // match what the calendar shows.
        int[] solar = calendarView.getSingleDate().getSolar();
        tvDay.setText(solar[1] + "月" + solar[2] + "日");

        // Must run after listData is created, since the adapter is built around that list.
        initView();

        datetime = solar[0] + "-" + Tools.fomatTimeUnit(solar[1]) + "-" + Tools.fomatTimeUnit(solar[2]);
        // The presenter is created only after the views and adapter exist, because its callbacks
        // fill tv_call_count and notify userAdapter.
        reviewPresenter = new ManagerCallReviewPresenter(this);
        reviewPresenter.getData(token, userId, datetime);

    }

    private void initView() {
        userAdapter = new CallArrageUserAdapter(context, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recy_call.setLayoutManager(linearLayoutManager);
        recy_call.setAdapter(userAdapter);
        recy_call.setNestedScrollingEnabled(false);// 滑动流畅
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recy_call.addItemDecoration(divider);

        // position indexes listData directly, which lines up with the adapter rows because both
        // share one list.
        userAdapter.setOnDelClickListener(new CallArrageUserAdapter.OnItemDelClickListener() {
            @Override
            public void onItemDelClick(View view, int position) {
                String log_id = listData.get(position).log_id;
                showDelDiglog(log_id);
            }
        });

        userAdapter.setOnItemClickListener(new CallArrageUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String kh_id = listData.get(position).kh_id;
                Intent intent = new Intent(context, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id", kh_id);
                startActivity(intent);
            }
        });

        // Passes the currently shown day so the next screen works against the same date.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineCustomerActivity.class);
                intent.putExtra("time", datetime);
                startActivity(intent);
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_arrange;
    }

    /**
     * 上个月
     */
    public void lastMonth(View view) {
        // The month title follows through the pager listener set in init.
        calendarView.lastMonth();
    }

    /**
     * 下个月
     */
    public void nextMonth(View view) {
        calendarView.nextMonth();
    }


    @Override
    public void onStartLoading() {
        // Shown at the start of every load; onLoadSuccess and onLoadFailed both dismiss it.
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(CallManagerReviewBean reviewBean) {

        cloudProgressDialog.dismiss();

        // On any code other than 200 only the server message is toasted and the current rows and
        // count stay as they were.
        int code = reviewBean.code;
        if (code == 200) {

            String count = reviewBean.data.count;

            tv_call_count.setText(count);
            List<CallManagerReviewBean.CallManagerReviewListInfo> list = reviewBean.data.list;

            // A null list keeps the previous rows, yet the count is still replaced and the adapter
            // is still notified.
            if (list != null) {
                listData.clear();
                listData.addAll(list);
            }
            userAdapter.notifyDataSetChanged();

        } else {
            ToastUtils.showRoundRectToast(reviewBean.msg);
        }

    }

    @Override
    public void onLoadFailed(String message) {

        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);

    }


    @Subscribe
    public void onEvent(ReturnResult result) {
        // Only "添加成功" and "客户安排成功" trigger a reload; any other status, including the "呼叫安排" this
        // screen posts, is ignored. The reload uses the calendar's selected day rather than
        // datetime.
        if (result.getStatus().equals("添加成功")) {
            // 重新请求当前页面数据
            int[] solar = calendarView.getSingleDate().getSolar();
            String s = solar[0] + "-" + Tools.fomatTimeUnit(solar[1]) + "-" + Tools.fomatTimeUnit(solar[2]);
            reviewPresenter.getData(token, userId, s);
        } else if (result.getStatus().equals("客户安排成功")) {
            // 重新请求当前页面数据
            int[] solar = calendarView.getSingleDate().getSolar();
            String s = solar[0] + "-" + Tools.fomatTimeUnit(solar[1]) + "-" + Tools.fomatTimeUnit(solar[2]);
            reviewPresenter.getData(token, userId, s);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed has started finishing the activity, mirroring the back
        // icon.
        EventBus.getDefault().post(new ReturnResult("呼叫安排"));
    }

    private void showDelDiglog(String log_id) {
        // The negative button labelled "删除" performs the delete; the positive "取消" button has an
        // empty handler.
        DialogShowUtils.showMyAlertDialog(context).builder().setTitle("温馨提示").setMsg("删除安排？").
                setNegativeButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This dialog is dismissed by onNext or onError of the delete request.
                        cloudProgressDialog.show();
                        delete(log_id);
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * 删除
     *
     * @param log_id
     */
    private void delete(String log_id) {
        // Sends user_id, the row's log_id as id, token, and type "call".
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("id", log_id);
        maps.put("token", token);
        maps.put("type", "call");

        RequestUtils.work_del_user(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                cloudProgressDialog.dismiss();
                try {

                    // The body is read once here; a body that is not JSON or lacks code or msg
                    // throws into the catch below, which toasts the exception message.
                    JSONObject jsonObject = new JSONObject(responseBody.string());

                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // Reloads the day in datetime so the deleted row disappears, then shows
                        // the server message.
                        reviewPresenter.getData(token, userId, datetime);
                        ToastUtils.showRoundRectToast(msg);

                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }

                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {

                // A transport failure also has to dismiss the dialog shown before delete.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, matching ebRegister in init.
        ebUnRegister();
    }
}
