/*
 * Shows a manager's work plan for one day picked on a calendar, and lets the user add or delete
 * entries. Picking a date in the shown month builds a year-month-day string in datetime and passes
 * it to ManagerWorkAnPaiPresenter, whose onLoadSuccess callback refills the shared lists and the
 * visit count. Deleting goes through a confirm dialog and RequestUtils.work_del_user, then reloads
 * the same day. An EventBus ReturnResult of "添加安排成功" reloads the selected day, and ebRegister in
 * init with ebUnRegister in onDestroy bracket that subscription; both ways of leaving post
 * ReturnResult("工作安排").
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

import manage.breathe.com.adapter.PlanWorkManagerAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.WorkPlanReviewBean;
import manage.breathe.com.calendar.CalendarUtil;
import manage.breathe.com.calendar.CalendarView;
import manage.breathe.com.calendar.DateBean;
import manage.breathe.com.calendar.OnPagerChangeListener;
import manage.breathe.com.calendar.OnSingleChooseListener;
import manage.breathe.com.contract.ManagerWorkAnPaiContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.ManagerWorkAnPaiPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.utils.Tools;
import manage.breathe.com.widgt.SlideRecyclerView;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 经理工作安排
 */
public class ManagerWorkAnPaiActivity extends BaseActivity implements ManagerWorkAnPaiContract.View {

	/**
	 * Read once when the activity object is built, so the initial selection is the day the screen
	 * was created, even if it stays open into the next day.
	 */
	private int [] cDate=CalendarUtil.getCurrentDate();  //这样cDate[0] cDate[1] cDate[2] 即表示获取当前日期的年月日，索引值0，1，2分别代表年，月，日

	@BindView(R.id.tvCallBack)
	ImageView tvCallBack;//返回键

	@BindView(R.id.tvTitle)
	TextView tvTitle;//标题

	@BindView(R.id.calendar)
	CalendarView calendarView;//日历

	@BindView(R.id.tv_day_title)
	TextView mDayTitle;//标题，显示当前日历的年月

	@BindView(R.id.tvDay)
	TextView tvDay;//当日的计划

	@BindView(R.id.tv_call_count)
	TextView tv_call_count;//拜访客户数

	@BindView(R.id.recyPlan) //工作计划
	SlideRecyclerView recyPlan;//工作计划

	@BindView(R.id.ivAdd)
	ImageView ivAdd;//添加

	/**
	 * datetime holds the day whose plan is shown; the add button and the reload after a delete
	 * both use it.
	 */
	String token,userId,datetime;//token，USerId,时间

	/**
	 * Rows shown in recyPlan; onLoadSuccess refills this same list object, and delete clicks index
	 * into it by row position.
	 */
	List<WorkPlanReviewBean.WorkPlanReviewListInfo>lists;//工作计划

	PlanWorkManagerAdapter managerAdapter;

	Map<String, String> maps;//删除参数

	ManagerWorkAnPaiPresenter presenter;//主导者

	@Override
	protected void init(Bundle savedInstanceState) {

		// Posts ReturnResult("工作安排") before finishing, the same event onBackPressed sends, so
		// subscribers get it whichever way the user leaves.
		tvCallBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new ReturnResult("工作安排"));
				finish();
			}
		});

		tvTitle.setText("工作安排");

		token = getToken();

		userId = getUserId_2();

		lists = new ArrayList<>();

		// Registers for EventBus here so onEvent can receive the 添加安排成功 result while the screen is
		// alive; onDestroy unregisters.
		ebRegister();

		// In months 1 to 3 the calendar's start bound comes from Tools.getLastYear() and the
		// disabled range from Tools.getYearAndMonthAndDay(); later months use
		// Tools.getYearAndMonth() and Tools.getCurrentYearAndMonthAndDay(). Both branches select
		// today from cDate.
		if(Tools.getCurrentMonth()<=3){
			calendarView.setStartEndDate(Tools.getLastYear(), "2030.12")
					.setDisableStartEndDate(Tools.getYearAndMonthAndDay(), "2030.10.10")
					.setInitDate(cDate[0] + "." + cDate[1])// 设置年月选择的格式
					.setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2])//设置初始选中时间
					.init();
		}else{
			calendarView.setStartEndDate(Tools.getYearAndMonth(), "2030.12")
					.setDisableStartEndDate(Tools.getCurrentYearAndMonthAndDay(), "2030.10.10")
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

				// Only cells of the shown month trigger a load, while the title above follows any
				// tapped cell. datetime is year, month and day joined with dashes, month and day
				// each passed through Tools.fomatTimeUnit, and it stays the current day for adds
				// and post-delete reloads.
				if (date.getType() == DateBean.TYPE_THIS_MONTH) {//去除不合法的日期点击回调
					tvDay.setText(date.getSolar()[1]+"月"+date.getSolar()[2]+"日");
					datetime = date.getSolar()[0]+"-"+ Tools.fomatTimeUnit(date.getSolar()[1])+"-"+Tools.fomatTimeUnit(date.getSolar()[2]);

					presenter.getData(token, userId, datetime);
				}
			}
		});

		calendarView.setOnCalendarDoubleListener(new CalendarView.OnCalendarDoubleClickListener() {
			@Override
			public void onDoubleChoose(View view, DateBean date) {

			}
		});

		// Reads back the selection that setSingleDate made from cDate, so the first datetime is
		// today.
		int [] todays = calendarView.getSingleDate().getSolar();

		tvDay.setText(todays[1]+"月"+todays[2]+"日");

		datetime = todays[0]+"-"+ Tools.fomatTimeUnit(todays[1])+"-"+Tools.fomatTimeUnit(todays[2]);

		// The presenter is created after the date listeners are attached; those listeners read it
		// only when a date is tapped.
		presenter = new ManagerWorkAnPaiPresenter(this);

		presenter.getData(token, userId, datetime);

		initView();
	}

	private void initView() {

		// The count handed in by the caller is shown until the first successful load replaces it
		// with data.count.
		String anpai_count = getIntent().getStringExtra("anpai_count");

		tv_call_count.setText(anpai_count);

		// The adapter receives lists; later updates change that list in place and then call
		// notifyDataSetChanged.
		managerAdapter = new PlanWorkManagerAdapter(context,lists);

		LinearLayoutManager manager = new LinearLayoutManager(context);

		recyPlan.setLayoutManager(manager);

		recyPlan.setAdapter(managerAdapter);

		recyPlan.setNestedScrollingEnabled(false);

		DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
		decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));

		recyPlan.addItemDecoration(decoration);

		managerAdapter.setOnDelClickListener(new PlanWorkManagerAdapter.OnItemDelClickListener() {
			@Override
			public void onItemDelClick(View view, int postion) {//点击删除

				ToastUtils.showRoundRectToast(postion+"");
			}
		});

		// The postion passed in is used as an index into lists to fetch work_id, so it must match
		// the adapter's row order.
		managerAdapter.setOnDelClickListener(new PlanWorkManagerAdapter.OnItemDelClickListener() {
			@Override
			public void onItemDelClick(View view, int postion) {//点击删除
				String work_id = lists.get(postion).work_id;

				showDelDiglog(work_id);

			}
		});

		ivAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//添加工作计划
				// The add screen receives the currently selected day under the key "time".
				Intent intent = new Intent(context, AddWorkPlanWriteActivity.class);
				intent.putExtra("time",datetime);
				startActivity(intent);
			}
		});
	}

	/**
	 * Asks for confirmation; here the negative button is labelled 删除 and runs the delete, while
	 * the 取消 button's listener does nothing.
	 */
	private void showDelDiglog(String work_id) {//删除工作
		DialogShowUtils.showMyAlertDialog(context).builder()
				.setTitle("温馨提示")
				.setMsg("删除工作？")
				.setNegativeButton("删除", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The progress dialog shown here is dismissed in either onNext or onError
						// of the delete request.
						cloudProgressDialog.show();
						delete(work_id);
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
	 * Sends user_id, id (the work_id), token and type "work" to RequestUtils.work_del_user. The
	 * map is rebuilt on every call, so no parameters carry over from an earlier delete.
	 */
	private void delete(String work_id) {

		maps = new HashMap<>();

		maps.put("user_id", userId);
		maps.put("id", work_id);
		maps.put("token", token);
		maps.put("type", "work");

		RequestUtils.work_del_user(maps, new Observer<ResponseBody>() {
			@Override
			public void onSubscribe(Disposable d) {

			}
			@Override
			public void onNext(ResponseBody result) {
				cloudProgressDialog.dismiss();
				try {
					// The body is parsed as JSON with an integer code and a string msg; a non-JSON
					// body or a missing key lands in the catch, and its exception message is
					// shown.
					JSONObject jsobj = new JSONObject(result.string());
					int code = jsobj.getInt("code");
					String msg = jsobj.getString("msg");

					// Code 200 reloads the same day through the presenter so the deleted row goes
					// away; any other code only shows msg.
					if(code==200){
						presenter.getData(token, userId, datetime);
						ToastUtils.showRoundRectToast(msg);
					}else{
						ToastUtils.showRoundRectToast(msg);
					}

				} catch (Exception e) {
					ToastUtils.showRoundRectToast(e.getMessage());
				}



			}

			@Override
			public void onError(Throwable e) {
				cloudProgressDialog.dismiss();

				ToastUtils.showRoundRectToast(e.getMessage());
			}

			@Override
			public void onComplete() {

			}
		});

	}


	@Subscribe
	public void onEvent(ReturnResult event) {
		// Reloads using the calendar's current selection rather than datetime, and leaves datetime
		// as it was.
		if (event.getStatus().equals("添加安排成功")) {
			int [] todays = calendarView.getSingleDate().getSolar();

			String current_time = todays[0]+"-"+Tools.fomatTimeUnit(todays[1])+"-"+Tools.fomatTimeUnit(todays[2]);

			presenter.getData(token, userId, current_time);
		}

	}

	@Override
	public void onStartLoading() {
		// Shown on every load, including reloads after deletes and adds; onLoadSuccess or
		// onLoadFailed dismisses it.
		cloudProgressDialog.show();
	}

	@Override
	public void onLoadSuccess(WorkPlanReviewBean body) {
		cloudProgressDialog.dismiss();
		// With code 200 the visit count label shows data.count and the row list is replaced;
		// otherwise the server's msg is toasted and the rows stay.
		if (body.code==200){
			int count = body.data.count;
			int finish_count = body.data.finish_count;
			int no_count = body.data.no_count;

			tv_call_count.setText(count+"");

			List<WorkPlanReviewBean.WorkPlanReviewListInfo> list = body.data.list;

			// A null list leaves the previous rows in place, but notifyDataSetChanged still runs.
			if(list!=null){
				lists.clear();
				lists.addAll(list);
			}
			managerAdapter.notifyDataSetChanged();

		}else{
			ToastUtils.showRoundRectToast(body.msg);
		}

	}

	@Override
	public void onLoadFailed(String message) {
		cloudProgressDialog.dismiss();
		ToastUtils.showRoundRectToast(message);
	}

	/**
	 * Has the public (View) signature that a layout android:onClick handler needs; it only moves
	 * the calendar back one page.
	 */
	public void lastMonth(View view) {//上一月按钮点击
		calendarView.lastMonth();
	}

	public void nextMonth(View view) {//下个月按钮点击
		calendarView.nextMonth();
	}

	@Override
	public void onBackPressed() {
		// Posts after super.onBackPressed(), so the system back key sends the same event as
		// tvCallBack.
		super.onBackPressed();
		EventBus.getDefault().post(new ReturnResult("工作安排"));

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_manager_work_an_pai;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from EventBus, pairing the ebRegister call in init.
		ebUnRegister();
	}
}
