/*
 * Shows one bank's point totals and a per-user point list for a date range, loaded through
 * BranchBankJiFenRankDetailPresenter. init reads the bank id passed in the Intent and seeds the
 * range from TimeUtils (last-week day to current time). It then wires the list and the two date
 * rows and asks the presenter for page 1. The presenter answers through onStartLoading,
 * onLoadSuccess, onLoadMoreSuccess and onLoadFailed: a first-page result replaces listData, while
 * a load-more result appends to it. Each accepted date from either picker is checked against the
 * other bound, stored, and triggers a fresh page-1 request with both current bounds.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import manage.breathe.com.adapter.BranchBankJiFenRankDetailAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankJifenDetailBean;
import manage.breathe.com.contract.BranchBankJiFenRankDetailContract;
import manage.breathe.com.presenter.BranchBankJiFenRankDetailPresenter;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;

/**
 * @描述 网点积分排名详情
 */
public class BranchBankJiFenRankDetailActivity extends BaseActivity implements BranchBankJiFenRankDetailContract.View{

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
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;
    @BindView(R.id.tv_user_count)
    TextView tv_user_count;
    @BindView(R.id.tv_user_jun_count)
    TextView tv_user_jun_count;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    /**
     * token and userId come from BaseActivity helpers; bank_id is the "bank_id" extra set by the
     * calling screen and is sent with every request.
     */
    String token,userId,bank_id;
    /**
     * listData is the same list object the adapter was built on, so callbacks change it in place
     * and then notify the adapter.
     */
    List<BranchBankJifenDetailBean.BranchBankJifenDetailListInfo> listData;
    BranchBankJiFenRankDetailAdapter detailAdapter;
    BranchBankJiFenRankDetailPresenter presenter;
    private TimePickerView pvTime;
    /**
     * startDate and endDate stay null until the user picks a date; each picker uses the other one
     * as its bound, falling back to a computed date while it is null.
     */
    Date startDate,endDate;
    /**
     * start_time and end_time are the strings sent to the presenter and shown in the two date
     * rows; they start as TimeUtils output and become yyyy-MM-dd after a pick.
     */
    String start_time,end_time;
    /**
     * pageIndex starts at 1 and is passed unchanged in every request made here.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_ji_fen_rank_detail;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // listData must exist before initView, because the adapter is constructed over it.
        listData = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        //上个页面
        bank_id = getIntent().getStringExtra("bank_id");

        start_time = TimeUtils.geLastWeekDay();
        end_time = TimeUtils.getCurrentTime();
        tv_time_diantance.setText(start_time);
        tv_over_time.setText(end_time);

        presenter = new BranchBankJiFenRankDetailPresenter(this);
        initView();
        // The request is sent only after initView, so the adapter exists when onLoadSuccess
        // notifies it.
        presenter.getData(token,userId,bank_id,start_time,end_time,pageIndex,false);
    }


    private void initView() {
        detailAdapter = new BranchBankJiFenRankDetailAdapter(context, listData);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(detailAdapter);
        // Nested scrolling is turned off so the list does not take part in nested scrolling with a
        // parent.
        recyItems.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);

        detailAdapter.setOnItemClickListener(new BranchBankJiFenRankDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes listData, the list the adapter renders, so the row and the user
                // id match.
                String user_id = listData.get(position).user_id;
                Intent intent = new Intent(context, AllBankJiFenRankDetailActivity.class);
                // The bank id here comes from getBankId() in BaseActivity, not from the Intent's
                // bank_id, and the tapped row's user id goes as "look_user_id".
                intent.putExtra("bank_id",getBankId());
                intent.putExtra("look_user_id",user_id);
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
                chooseOverTime();
            }
        });
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(BranchBankJifenDetailBean detailBean) {
        cloudProgressDialog.dismiss();
        // Only code 200 updates the screen; any other code just shows msg in a toast and leaves
        // the header and rows as they were.
        if (detailBean.code == 200){
            String bank_name = detailBean.data.bank_name;
            String jifen_sum = detailBean.data.jifen_sum;
            String user_count = detailBean.data.user_count;
            double jifen_avg = detailBean.data.jifen_avg;

            tvTitle.setText(bank_name);
            tv_total_count.setText(jifen_sum);
            tv_user_count.setText(user_count);
            // The average is shown with two decimals, e.g. 7.5 becomes "7.50".
            tv_user_jun_count.setText(String.format("%.2f", jifen_avg));

            List<BranchBankJifenDetailBean.BranchBankJifenDetailListInfo> list = detailBean.data.list;
            // A null list keeps the previous rows, while an empty list clears them.
            if (list != null){
                listData.clear();
                listData.addAll(list);
            }
            detailAdapter.notifyDataSetChanged();

        }else{
            ToastUtils.showRoundRectToast(detailBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(BranchBankJifenDetailBean detailBean) {
        // Appends to listData so earlier pages stay; a null data or null list leaves the rows
        // unchanged.
        if (detailBean.code == 200){
            if (detailBean.data != null){
                List<BranchBankJifenDetailBean.BranchBankJifenDetailListInfo> list = detailBean.data.list;
                if (list != null){
                    listData.addAll(list);
                }
                detailAdapter.notifyDataSetChanged();
            }
        }else{
            ToastUtils.showRoundRectToast(detailBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Closes the dialog opened in onStartLoading and shows the presenter's message.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }

    /**
     * 选择时间
     */
    private void chooseTime() {
        //时间选择器
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // A null date from the picker is ignored, with no request.
                if (date != null) {

                    // Before any end date is picked the start is checked against now, afterwards
                    // against endDate; when TimeUtils.belongCalendar returns true the pick is
                    // rejected with a toast and nothing changes.
                    if (endDate == null) {
                        if (TimeUtils.belongCalendar(date , new Date())) {
                            ToastUtils.showRoundRectToast("开始时间不能大于结束时间");
                            return;
                        }
                    } else {
                        if (TimeUtils.belongCalendar(date , endDate)) {
                            ToastUtils.showRoundRectToast("开始时间不能大于结束时间");
                            return;
                        }
                    }

                    // startDate is kept so chooseOverTime can check a new end date against it.
                    startDate = date;
                    String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    start_time = time;
                    tv_time_diantance.setText(start_time);
                    // Reloads page 1 with the new start and the current end_time.
                    presenter.getData(token,userId,bank_id,start_time,end_time,pageIndex,false);
                }
            }
        }).initDate();
        // TimePickerUtils gets the previous pvTime, and initDate() returns the picker that is
        // stored and then titled and shown.
        pvTime.setTitleText("请选择开始时间");
        pvTime.show();
    }

    private void chooseOverTime() {
        //时间选择器
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                if (date != null) {
                    // With no start picked yet, the bound is computed as this week's Monday (from
                    // getThisWeekMonday) minus 7 days, i.e. the Monday of the previous week.
                    if (startDate == null) {

                        Calendar cal = Calendar.getInstance();
                        Date thisWeedDay = TimeUtils.getThisWeekMonday(cal.getTime());
                        cal.setTime(thisWeedDay);
                        cal.add(Calendar.DATE, -7);//减7天
                        boolean isStart = TimeUtils.belongCalendar(cal.getTime() ,date);
                        if (isStart) {
                            ToastUtils.showRoundRectToast("结束时间不能小于开始时间");
                            return;
                        }
                    } else {
                        // Once a start has been picked, the new end is checked against startDate
                        // instead.
                        boolean isEnd = TimeUtils.belongCalendar(startDate ,date);
                        if (isEnd) {
                            ToastUtils.showRoundRectToast("结束时间不能小于开始时间");
                            return;
                        }
                    }
                    // endDate is kept so later start picks are checked against it rather than
                    // against now.
                    endDate = date;
                    String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    end_time = time;
                    tv_over_time.setText(end_time);
                    presenter.getData(token,userId,bank_id,start_time,end_time,pageIndex,false);
                }
            }
        }).initDate();
        pvTime.setTitleText("请选择结束时间");
        pvTime.show();
    }
}
