/*
 * Shows a calendar and, for the selected day, a summary of the manager's work: total, finished and
 * unfinished counts loaded by ManagerWorkReviewPresenter. Picking a day in the shown month stores
 * it in datetime and requests that day, and the two rows open ManagerToDayWorkReViewActivity for
 * datetime. A "look_time" extra, when present, replaces today as the first selected and loaded
 * day. The isDoubleClick flag stops the progress dialog for loads started by tapping a date, and
 * it is cleared when a load ends.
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
import manage.breathe.com.bean.WorkPlanReviewBean;
import manage.breathe.com.calendar.CalendarUtil;
import manage.breathe.com.calendar.CalendarView;
import manage.breathe.com.calendar.DateBean;
import manage.breathe.com.calendar.OnPagerChangeListener;
import manage.breathe.com.calendar.OnSingleChooseListener;
import manage.breathe.com.contract.WorkPlanReviewContract;
import manage.breathe.com.presenter.ManagerWorkReviewPresenter;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;

public class ManagerWorkReviewActivity extends BaseActivity implements WorkPlanReviewContract.View {

	private int [] cDate=CalendarUtil.getCurrentDate();  //这样cDate[0] cDate[1] cDate[2] 即表示获取当前日期的年月日，索引值0，1，2分别代表年，月，日

	@BindView(R.id.tvCallBack)
	ImageView tvCallBack;//返回键

	@BindView(R.id.tvTitle)
	TextView tvTitle;//标题

	@BindView(R.id.calendar)
	CalendarView calendarView;//日历

	@BindView(R.id.tv_day_title)
	TextView mDayTitle;//标题，显示当前日历的年月

	@BindView(R.id.tv_work_all_count)
	TextView tv_all_count;//今日工作计划

	@BindView(R.id.tv_finish_count)
	TextView tv_finish_count;//已完成客户数

	@BindView(R.id.tv_no_finish_count)
	TextView tv_no_finish_count;//未完成客户数

	@BindView(R.id.ll_today_call)
	LinearLayout ll_today_call;//今日工作

	@BindView(R.id.ll_no_finish_call)
	LinearLayout ll_no_finish_call;//未完成工作

	/**
	 * datetime is the day that both the loads and the two detail rows use; after init it is either
	 * today or look_time.
	 */
	String token,userId,datetime;//token，USerId,时间
	
	ManagerWorkReviewPresenter reviewPresenter;

	@Override
	protected void init(Bundle savedInstanceState) {
		tvCallBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tvTitle.setText("工作回顾");

		reviewPresenter = new ManagerWorkReviewPresenter(this);

		token = getToken();

		userId = getUserId_2();

		// Same range setup as the work arrangement screen, except that for months after 3 the
		// disabled range ends at Tools.getCurrentYearAndMonthAndDay() instead of a fixed date.
		if(Tools.getCurrentMonth()<=3){
			calendarView.setStartEndDate(Tools.getLastYear(), "2030.12")
					.setDisableStartEndDate(Tools.getYearAndMonthAndDay(), "2030.10.10")
					.setInitDate(cDate[0] + "." + cDate[1])// 设置年月选择的格式
					.setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2])//设置初始选中时间
					.init();
		}else{
			calendarView.setStartEndDate(Tools.getYearAndMonth(), "2030.12")
					.setDisableStartEndDate(Tools.getYearAndMonthAndDay(), Tools.getCurrentYearAndMonthAndDay())
					.setInitDate(cDate[0] + "." + cDate[1])// 设置年月选择的格式
					.setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2])//设置初始选中时间
					.init();
		}

		mDayTitle.setText(cDate[0] + "年" + cDate[1] + "月");

		calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
			@Override
			public void onPagerChanged(int[] date) {//设置日历日期改变时调用
				mDayTitle.setText(date[0] + "年" + date[1] + "月");
			}
		});

		calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
			@Override
			public void onSingleChoose(View view, DateBean date) {
				//将选中日期的年月在title里显示
				mDayTitle.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");

				// Only the shown month's cells load. Setting isDoubleClick first makes
				// onStartLoading skip the progress dialog for this tap-driven request. Every
				// getData call in this screen passes an empty third argument.
				if (date.getType() == DateBean.TYPE_THIS_MONTH) {//去除不合法的日期点击回调
					isDoubleClick = true;
					datetime = date.getSolar()[0]+"-"+ Tools.fomatTimeUnit(date.getSolar()[1])+"-"+Tools.fomatTimeUnit(date.getSolar()[2]);

					reviewPresenter.getData(token, userId, "", datetime);
				}
			}
		});

		calendarView.setOnCalendarDoubleListener(new CalendarView.OnCalendarDoubleClickListener() {
			@Override
			public void onDoubleChoose(View view, DateBean date) {

			}
		});

		ll_today_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both rows start the same screen with the same extras, so they differ only in
				// where the user taps.
				Intent intent = new Intent(context, ManagerToDayWorkReViewActivity.class);
				intent.putExtra("datetime",datetime);
				intent.putExtra("work_review","work_review");//工作回顾
				startActivity(intent);
			}
		});

		ll_no_finish_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ManagerToDayWorkReViewActivity.class);
				intent.putExtra("datetime",datetime);
				intent.putExtra("work_review","work_review");//工作回顾
				startActivity(intent);
			}
		});

		// datetime starts from the calendar's selection, which setSingleDate set to today from
		// cDate.
		int [] todays = calendarView.getSingleDate().getSolar();

		datetime = todays[0]+"-"+ Tools.fomatTimeUnit(todays[1])+"-"+Tools.fomatTimeUnit(todays[2]);

		reviewPresenter = new ManagerWorkReviewPresenter(this);

		String look_time = getIntent().getStringExtra("look_time");

		// A non-empty look_time replaces today: it is selected in the calendar, becomes datetime,
		// and is the day loaded. The same string goes to both the calendar and the request.
		if(!TextUtils.isEmpty(look_time)){
			calendarView.setSingleDate(look_time);
			datetime = look_time;
			reviewPresenter.getData(token, userId, "", look_time);
		}else{
			reviewPresenter.getData(token, userId, "", datetime);
		}
	}

	public void lastMonth(View view) {//上一月按钮点击
		calendarView.lastMonth();
	}

	public void nextMonth(View view) {//下个月按钮点击
		calendarView.nextMonth();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_manager_work_review;
	}

	/**
	 * Set only by a date tap and cleared when a load succeeds or fails, so the first load in init
	 * still shows the dialog.
	 */
	boolean isDoubleClick = false;

	@Override
	public void onStartLoading() {
		if(isDoubleClick){
			return;
		}
		cloudProgressDialog.show();
	}

	@Override
	public void onLoadSuccess(WorkPlanReviewBean body) {
		cloudProgressDialog.dismiss();

		isDoubleClick = false;
		if (body.code==200){

			// Counts are shown only for code 200; otherwise the labels keep their previous values
			// and msg is toasted.
			tv_all_count.setText("今日工作内容 ("+body.data.count+")");

			tv_finish_count.setText(body.data.finish_count+"");
			tv_no_finish_count.setText(body.data.no_count+"");
		}else{
			ToastUtils.showRoundRectToast(body.msg);
		}

	}

	@Override
	public void onLoadFailed(String message) {
		cloudProgressDialog.dismiss();

		isDoubleClick = false;
		ToastUtils.showRoundRectToast(message);
	}
}
