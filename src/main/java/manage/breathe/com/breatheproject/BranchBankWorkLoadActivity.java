/*
 * Shows one branch's work progress for a chosen day: header counts, a completion-rate ring and a
 * paged list of per-user rows, all loaded through BranchBankWorkHenJiPresenter, which reports back
 * through the contract's View callbacks. init reads the token, the user id and the bank_id intent
 * extra, and puts the current time in the day label. It then has initView wire the list and
 * listeners, and only after that does initData create the presenter and ask for page 1. The day
 * label is shared state: refresh and load-more read the query date from it, and picking a date
 * writes it. pageIndex is shared by every request path and is rolled back when a request fails.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Date;
import java.util.List;

import manage.breathe.com.adapter.BranchBankWorkLoadAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankWorkHenjiBean;
import manage.breathe.com.contract.BranchBankWorkHenJiContract;
import manage.breathe.com.presenter.BranchBankWorkHenJiPresenter;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.TimeUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;
import manage.breathe.com.widgt.CirclePercentBar;

public class BranchBankWorkLoadActivity extends BaseActivity implements BranchBankWorkHenJiContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    String userId;
    String token;
    BranchBankWorkHenJiPresenter presenter;
    @BindView(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @BindView(R.id.ll_choose_time)
    LinearLayout ll_choose_time;
    @BindView(R.id.tv_day)
    TextView tv_day;
    /**
     * Date string for the first request only; later requests read tv_day instead.
     */
    String currentTime;
    @BindView(R.id.tv_branch_work_count)
    TextView tv_branch_work_count;
    @BindView(R.id.tv_branch_work_finish_count)
    TextView tv_branch_work_finish_count;
    String bank_id;
    @BindView(R.id.circle_bar)
    CirclePercentBar circle_bar;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    /**
     * Backing list shared with loadAdapter; it is cleared and refilled, or appended to, in place
     * so the adapter keeps the same reference.
     */
    List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> userList;
    BranchBankWorkLoadAdapter loadAdapter;
    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;
    /**
     * 1-based number of the most recently requested page; only load-more raises it.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_work_load;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("支行工作进度");

        userList = new ArrayList<>();

        token = getToken();
        userId = getUserId_2();
        bank_id = getIntent().getStringExtra("bank_id");
        currentTime = TimeUtils.getCurrentTime();
        tv_day.setText(currentTime);

        initView();
        initData();
    }

    private void initView() {
        loadAdapter = new BranchBankWorkLoadAdapter(context, userList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(layoutManager);
        recyItems.setAdapter(loadAdapter);
        recyItems.setNestedScrollingEnabled(false);

        DividerItemDecoration d_bottom = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        d_bottom.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(d_bottom);

        //刷新加载更多
        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads the date from the label, so a refresh repeats the last picked day rather
                // than the launch date.
                String time = tv_day.getText().toString();
                pageIndex = 1;
                // Both pull gestures pass true as the last argument, while the initial load and
                // date picks pass false.
                presenter.getData(token, userId, bank_id, time, pageIndex, true);
            }
        });

        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                String time = tv_day.getText().toString();
                // Incremented before the request, for example from 1 to 2; onLoadFailed undoes
                // this if the request fails.
                pageIndex++;
                presenter.getData(token, userId, bank_id, time, pageIndex, true);
            }
        });

        ll_choose_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTime();
            }
        });
    }


    /**
     * 通过P层获取数据
     */
    private void initData() {
        // Every listener sends its requests through this presenter, and it reports results to this
        // activity as its View.
        presenter = new BranchBankWorkHenJiPresenter(this);
        presenter.getData(token, userId, bank_id, currentTime, pageIndex, false);
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(BranchBankWorkHenjiBean branchBankWorkHenjiBean) {
        // Stops the blocking dialog and the pull-to-refresh spinner; the load-more footer is
        // stopped in onLoadMoreSuccess instead.
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        // Any code other than 200 shows the server message and leaves the screen unchanged; a 200
        // with null data also changes nothing.
        if (branchBankWorkHenjiBean.code == 200) {
            if (branchBankWorkHenjiBean.data != null) {
                String bankName = branchBankWorkHenjiBean.data.bank_name;
                tv_branch_bank.setText(bankName);
                // Concatenating with an empty string turns the numeric counts into text.
                tv_branch_work_count.setText("" + branchBankWorkHenjiBean.data.bank_work_count);
                tv_branch_work_finish_count.setText("" + branchBankWorkHenjiBean.data.bank_finish_work_count);

                // finish_lv goes to the ring as an int, together with a "%" unit string, a label
                // and a decelerating animation curve.
                int param = branchBankWorkHenjiBean.data.finish_lv;
                circle_bar.setPercentIntData(param, "%", "工作完成率", new DecelerateInterpolator());
                circle_bar.isZheng(false);

                List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> list = branchBankWorkHenjiBean.data.user;
                // A null user list keeps the previous rows, while a non-null one, even an empty
                // one, replaces them, so page 1 results never mix with older pages.
                if (list != null) {
                    userList.clear();
                    userList.addAll(list);
                }
                loadAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showRoundRectToast(branchBankWorkHenjiBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(BranchBankWorkHenjiBean branchBankWorkHenjiBean) {
        // Only the load-more footer is stopped here.
        mRefresh.setLoadMore(false);
        if(branchBankWorkHenjiBean.code == 200){
            // Null data and a null user list are treated alike and append nothing; pageIndex stays
            // as onLoadMore raised it.
            List<BranchBankWorkHenjiBean.BranchBankWorkHenjiUserInfo> list = branchBankWorkHenjiBean.data != null ? branchBankWorkHenjiBean.data.user : null;
            if(list != null){
               // Appends after the existing rows; for example, 10 rows from page 1 plus 10 from
               // page 2 give 20.
               userList.addAll(list);
            }
            loadAdapter.notifyDataSetChanged();
        }else{
            ToastUtils.showRoundRectToast(branchBankWorkHenjiBean.msg);
        }

    }

    @Override
    public void onLoadFailed(String message) {
        // Resets the dialog and both pull indicators because the failure may come from any request
        // path.
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        mRefresh.setLoadMore(false);
        // Refresh and date changes always request page 1, so a higher page means load-more failed.
        if (pageIndex > 1) {
            // Example: if page 3 fails, pageIndex returns to 2, so the next load-more asks for
            // page 3 again.
            pageIndex--;
        }
        ToastUtils.showRoundRectToast(message);
    }


    /**
     * 选择日期
     */
    // 时间选择器
    private TimePickerView pvTime;

    private void chooseTime() {
        pvTime = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // A null date is ignored, and the label and list stay as they were.
                if (date != null) {
                    // Formats the date as a zero-padded year-month-day with a four-digit year;
                    // this label text is also what later refreshes send.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String time = simpleDateFormat.format(date);
                    tv_day.setText(time);

                    // A new date restarts paging at 1 and passes false, as the initial load does.
                    pageIndex = 1;
                    presenter.getData(token, userId, bank_id, time, pageIndex, false);
                }
            }
        }).initDate();
        pvTime.show();
    }
}
