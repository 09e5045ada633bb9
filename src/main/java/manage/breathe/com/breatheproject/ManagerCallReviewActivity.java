/*
 * Lets a manager pick a day on a calendar and shows that day's arranged, finished and unfinished
 * call counts. The counts are loaded through ManagerToDayCallPresenter with an empty viewed-user
 * id. init sets the calendar range and listeners, takes datetime from the selected date or from
 * the look_time extra, then starts the first load. Picking a day in the shown month reloads the
 * counts, and isDoubleClick hides the progress dialog for those reloads until a result arrives.
 * Tapping either count row opens ManagerCallPlanReviewActivity for the current datetime.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.ToDayCallManagerBean;
import manage.breathe.com.calendar.CalendarUtil;
import manage.breathe.com.calendar.CalendarView;
import manage.breathe.com.calendar.DateBean;
import manage.breathe.com.calendar.OnPagerChangeListener;
import manage.breathe.com.calendar.OnSingleChooseListener;
import manage.breathe.com.contract.ManagerToDayCallContract;
import manage.breathe.com.presenter.ManagerToDayCallPresenter;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

public class ManagerCallReviewActivity extends BaseActivity implements ManagerToDayCallContract.View{

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.calendar)
    CalendarView calendarView;
    @BindView(R.id.tv_day_title)
    TextView mDayTitle;
    @BindView(R.id.tv_call_phone_count)
    TextView tv_call_phone_count;
    @BindView(R.id.tv_call_count)
    TextView tv_call_count;
    @BindView(R.id.tv_no_finish_count)
    TextView tv_no_finish_count;
    @BindView(R.id.ll_finish_call)
    LinearLayout ll_finish_call;
    @BindView(R.id.ll_no_finish_call)
    LinearLayout ll_no_finish_call;
    /**
     * Read once when the activity is created; indexes 0, 1 and 2 serve as year, month and day for
     * the title and the first selection.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    /**
     * Day string sent with each load and passed to ManagerCallPlanReviewActivity; init and
     * single-day choices write it.
     */
    String datetime;
    String token, userId;
    ManagerToDayCallPresenter reviewPresenter;
    /**
     * True only between a calendar tap's request and its result, so onStartLoading skips the
     * dialog for those loads.
     */
    boolean isDoubleClick = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_call_review;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("呼叫回顾");
        token = getToken();
        userId = getUserId_2();
        // The range starts at Tools.getLastYear() when Tools.getCurrentMonth() is 3 or less, and
        // at Tools.getYearAndMonth() otherwise. The end of the disabled range also differs between
        // the branches, while both select today from cDate.
        if(Tools.getCurrentMonth() <=3){
            calendarView.setStartEndDate(Tools.getLastYear(), "2030.12")
                    .setDisableStartEndDate(Tools.getYearAndMonthAndDay(), "2030.10.10")
                    .setInitDate(cDate[0] + "." + cDate[1])
                    .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2]).init();
        }else{
            calendarView.setStartEndDate(Tools.getYearAndMonth(), "2030.12")
                    .setDisableStartEndDate(Tools.getYearAndMonthAndDay(), Tools.getCurrentYearAndMonthAndDay())
                    .setInitDate(cDate[0] + "." + cDate[1])
                    .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2]).init();
        }

        mDayTitle.setText(cDate[0] + "年" + cDate[1] + "月");

        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                mDayTitle.setText(date[0] + "年" + date[1] + "月");
            }
        });

        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                mDayTitle.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                // Only days of the shown month trigger a load. For any other type only the title changes
                // and datetime keeps its previous value.
                if (date.getType() == DateBean.TYPE_THIS_MONTH) {
                    isDoubleClick = true;
                    // Year, then month and day each passed through Tools.fomatTimeUnit, joined
                    // with dashes.
                    datetime = date.getSolar()[0] + "-" + Tools.fomatTimeUnit(date.getSolar()[1]) +
                            "-" + Tools.fomatTimeUnit(date.getSolar()[2]);
                    // Sends an empty viewed-user id, unlike the plan review screen, which sends
                    // its look_user_id.
                    reviewPresenter.getData(token, userId, "", datetime);
                }
            }
        });

        calendarView.setOnCalendarDoubleListener(new CalendarView.OnCalendarDoubleClickListener() {
            @Override
            public void onDoubleChoose(View view, DateBean date) {

            }
        });

        ll_finish_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both count rows open the same screen with only datetime; no look_user_id extra
                // is put.
                Intent intent = new Intent(context, ManagerCallPlanReviewActivity.class);
                intent.putExtra("datetime", datetime);
                startActivity(intent);
            }
        });

        ll_no_finish_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ManagerCallPlanReviewActivity.class);
                intent.putExtra("datetime", datetime);
                startActivity(intent);
            }
        });

        // Built from the calendar's selected date after init(), so it matches the day selected
        // from cDate above.
        int[] solar = calendarView.getSingleDate().getSolar();
        datetime = solar[0] + "-" + Tools.fomatTimeUnit(solar[1]) +
                "-" + Tools.fomatTimeUnit(solar[2]);
        reviewPresenter = new ManagerToDayCallPresenter(this);
        String stringExtra = getIntent().getStringExtra("look_time");

        // A non-empty look_time takes over: it selects that day in the calendar and is used
        // unchanged as datetime, so whatever form it has is what gets sent and passed on.
        if(!TextUtils.isEmpty(stringExtra)){
            calendarView.setSingleDate(stringExtra);
            datetime = stringExtra;
            reviewPresenter.getData(token, userId, "", stringExtra);
        }else{
            reviewPresenter.getData(token, userId, "", datetime);
        }

    }

    /**
     * Pages the calendar one month back; nextMonth below pages one month forward.
     */
    public void lastMonth(View view) {
        calendarView.lastMonth();
    }

    public void nextMonth(View view) {
        calendarView.nextMonth();
    }

    @Override
    public void onStartLoading() {
        // Calendar-tap reloads skip the dialog; both result callbacks clear the flag again.
        if (isDoubleClick) {
            return;
        }
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(ToDayCallManagerBean managerBean) {
        // Only the counts are used on this screen; any list in the result is ignored.
        cloudProgressDialog.dismiss();
        isDoubleClick = false;
        if (managerBean.code == 200) {
            // Example: with count 8, finish_count 5 and no_count 3, the heading ends in (8) and
            // the two rows show 5 and 3.
            tv_call_phone_count.setText("安排电话拜访量 (" + managerBean.data.count + ")");
            tv_call_count.setText(managerBean.data.finish_count + "");
            tv_no_finish_count.setText(managerBean.data.no_count + "");
        } else {
            ToastUtils.showRoundRectToast(managerBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        isDoubleClick = false;
        ToastUtils.showRoundRectToast(message);
    }
}
