/*
 * Shows a branch's list of routine work items and its completion figures, loaded through
 * ManagerToDayWorkPresenter and rendered in a RecyclerView backed by the shared listData list.
 * init reads the optional "datetime" and "work_review" extras, requests data, sets titles for
 * today mode or review mode, then wires the adapter and click handlers in initView. Results arrive
 * in onLoadSuccess, which fills the counters, hides panels by urank and refills listData in place.
 * In today mode, tapping an item opens a dialog that posts work_finish and then reloads; an
 * EventBus "添加安排成功" event also reloads.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.ManagerToDayWorkAddAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.TodayWorkArrangeBean;
import manage.breathe.com.contract.ManagerToDayWorkContract;
import manage.breathe.com.dialog.MyAlertDialog;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.ManagerToDayWorkPresenter;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ManagerToDayWorkActivity extends BaseActivity implements ManagerToDayWorkContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.recyReviewItems)
    RecyclerView recyReviewItems;
    @BindView(R.id.tv_current_branch_bank_text)
    TextView tv_current_branch_bank_text; //支行
    @BindView(R.id.rl_yuan_gong_loading)
    RelativeLayout rl_yuan_gong_loading; //员工
    @BindView(R.id.tv_finish_loading)
    TextView tv_finish_loading;
    @BindView(R.id.rl_staff_work_percentage)
    RelativeLayout staff_work_percentage;
    @BindView(R.id.tv_finish_percentage)
    TextView tv_finish_percentage;

    @BindView(R.id.rl_branch_bank_task_plan)
    RelativeLayout rl_branch_bank_task_plan; //任务安排

    @BindView(R.id.rl_branch_bank_work_review)
    RelativeLayout rl_branch_bank_work_review; //工作回顾
    @BindView(R.id.tv_today_work_count)
    TextView tv_today_work_count;
    @BindView(R.id.tv_finish_count)
    TextView tv_finish_count;
    @BindView(R.id.tv_no_finish_count)
    TextView tv_no_finish_count;
    @BindView(R.id.tv_work_plan)
    TextView tv_work_plan;

    /**
     * The same list object is handed to addAdapter in initView and is later cleared and refilled
     * in onLoadSuccess rather than replaced.
     */
    List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> listData;
    ManagerToDayWorkPresenter presenter;
    ManagerToDayWorkAddAdapter addAdapter;
    /**
     * datetime and work_review come from intent extras and may be null; a missing or empty
     * work_review means today mode, and any other value means review mode.
     */
    String token, userId, datetime, work_review;
    /**
     * Rebuilt on every goFinish call, so no parameters carry over between requests.
     */
    Map<String, String> maps;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same "今日工作" event as onBackPressed, so leaving by the icon or by the
                // back key notifies subscribers alike.
                EventBus.getDefault().post(new ReturnResult("今日工作"));
                finish();
            }
        });
        listData = new ArrayList<>();
        // Read once here and reused for every request this screen makes.
        token = getToken();
        userId = getUserId_2();
        // Registration is needed for onEvent to receive reload events; it is undone in onDestroy.
        ebRegister();
        presenter = new ManagerToDayWorkPresenter(this);
        datetime = getIntent().getStringExtra("datetime");
        work_review = getIntent().getStringExtra("work_review");
        // A null or empty extra is sent as an empty string, so getData never receives null for the
        // date.
        if (!TextUtils.isEmpty(datetime)) {
            presenter.getData(token, userId, "", datetime);
        } else {
            presenter.getData(token, userId, "", "");
        }
        // Review mode hides the add button and drops "today" from the labels; onLoadSuccess and
        // the item click handler check work_review the same way.
        if (!TextUtils.isEmpty(work_review)) {
            //工作回顾
            tv_work_plan.setText("事务性工作安排");
            tvTitle.setText("工作回顾");
            ivAdd.setVisibility(View.GONE);
            tv_current_branch_bank_text.setText("本支行工作完成进度");
        } else {
            tv_work_plan.setText("今日事务性工作安排");
            tvTitle.setText("今日工作");
            tv_current_branch_bank_text.setText("本支行今日工作完成进度");
            ivAdd.setVisibility(View.VISIBLE);
        }
        // initView creates addAdapter, which onLoadSuccess needs for notifyDataSetChanged.
        initView();
    }

    private void initView() {
        addAdapter = new ManagerToDayWorkAddAdapter(context, listData);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyReviewItems.setLayoutManager(manager);
        recyReviewItems.setAdapter(addAdapter);
        recyReviewItems.setNestedScrollingEnabled(false);
        addAdapter.setOnItemClickListener(new ManagerToDayWorkAddAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items are read-only in review mode.
                if (!TextUtils.isEmpty(work_review)) {
                    return;
                }
                String work_id;
                // Only status 0 and status 2 open the dialog; any other status, for example 1, is
                // ignored. The status is passed on so the dialog can choose its message.
                int work_status = listData.get(position).work_status;
                work_id = listData.get(position).work_id;
                if (work_status == 0) {
                    showFinishDiglog(work_id, work_status);
                } else if (work_status == 2) {
                    showFinishDiglog(work_id, work_status);
                }
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddWorkPlanWriteActivity.class);
                startActivity(intent);
            }
        });
        staff_work_percentage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //必做工作完成率
                ActivityJumpTool.change_activity(context, StaffNecessaryWorkActivity.class);
            }
        });
        rl_yuan_gong_loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //员工完成情况
                String bankid = SPLoginUtils.getString("bankid", "");
                int urank = getUrank();
                // Only rank 2 opens the staff workload screen; for other ranks the tap does
                // nothing.
                if (urank == 2) {
                    Intent intent = new Intent(context, BranchBankWorkLoadActivity.class);
                    intent.putExtra("bank_id", bankid);
                    startActivity(intent);
                }
            }
        });
        rl_branch_bank_task_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpTool.change_activity(context, TodayWorkBranchBankerPlanActivity.class);
            }
        });
        rl_branch_bank_work_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpTool.change_activity(context, TodayWorkExamineActivity.class);
            }
        });
    }

    private void showFinishDiglog(final String work_id, int status) {
        MyAlertDialog myAlertDialog = DialogShowUtils.showMyAlertDialog(context);
        myAlertDialog.builder().setTitle("温馨提示");
        // Status 0 asks to confirm finishing; any other status asks to cancel finishing. Both
        // paths send the same work_finish request.
        if (status == 0) {
            myAlertDialog.setMsg("确认完成工作？");
        } else {
            myAlertDialog.setMsg("取消完成工作？");
        }
        // The "确认" button, set as the negative button, is the one that submits; "取消" only closes
        // the dialog.
        myAlertDialog.setNegativeButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the request starts and dismissed in onNext or onError.
                cloudProgressDialog.show();
                goFinish(work_id);
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    private void goFinish(String work_id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("work_id", work_id);
        RequestUtils.work_finish(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Dismissed before parsing so that a parse failure still clears the spinner.
                cloudProgressDialog.dismiss();
                try {
                    // A missing "code" or "msg" key or a body that is not JSON throws, and the
                    // exception message is shown as a toast.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // On success the list is reloaded using the same date rule as init.
                        presenter.getData(token, userId, "", TextUtils.isEmpty(datetime) ? "" : datetime);
                    } else {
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

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(TodayWorkArrangeBean arrangeBean) {
        cloudProgressDialog.dismiss();
        // On a non-200 code the previous list and counters stay as they were, and only the server
        // message is shown.
        if (arrangeBean.code == 200) {
            int bank_work_lv = arrangeBean.data.bank_work_lv; //支行完成进度
            int count = arrangeBean.data.count; //总安排数
            int finish_count = arrangeBean.data.finish_count; //完成
            int is_check_work = arrangeBean.data.is_check_work; //是否是必做工作
            int is_work_must = arrangeBean.data.is_work_must; //是否有必做工作
            int must_work_lv = arrangeBean.data.must_work_lv; //必做工作完成率
            int no_count = arrangeBean.data.no_count; //未完成总数

            int urank = getUrank();
            // Rank 1 hides all four panels. Rank 2 only shows the staff panel and leaves the
            // others as the layout has them. Any other rank, for example 3, hides the plan and
            // review panels but shows the staff panel.
            if (urank == 1) {
                rl_branch_bank_task_plan.setVisibility(View.GONE);
                rl_branch_bank_work_review.setVisibility(View.GONE);
                //必做工作完成率
                staff_work_percentage.setVisibility(View.GONE);
                //员工完成情况
                rl_yuan_gong_loading.setVisibility(View.GONE);
            } else if (urank == 2) {
                rl_yuan_gong_loading.setVisibility(View.VISIBLE);
            } else {
                rl_branch_bank_task_plan.setVisibility(View.GONE);
                rl_branch_bank_work_review.setVisibility(View.GONE);
                rl_yuan_gong_loading.setVisibility(View.VISIBLE);

            }
            // Percentages arrive as integers and get a "%" suffix, so 75 is shown as "75%".
            tv_finish_loading.setText(bank_work_lv + "%");
            if (!TextUtils.isEmpty(work_review)) {
                //工作回顾
                tv_today_work_count.setText("工作内容 (" + count + ")");
            } else {
                tv_today_work_count.setText("今日工作内容 (" + count + ")");
            }
            tv_finish_count.setText(finish_count + "");
            tv_no_finish_count.setText(no_count + "");
            tv_finish_percentage.setText(must_work_lv + "%");

            List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> list = arrangeBean.data.list;
            // A null list keeps the previous items on screen, while an empty list clears them.
            if (list != null) {
                listData.clear();
                listData.addAll(list);
            }
            // Refreshes the adapter even when the list was null.
            addAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(arrangeBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(msg);
    }

    /**
     * Only "添加安排成功" triggers a reload, using the same date rule as init; other statuses, including
     * the "今日工作" that this class posts itself, are ignored.
     */
    @Subscribe
    public void onEvent(ReturnResult s) {
        String info = s.getStatus();
        if (info.equals("添加安排成功")) {
            if (!TextUtils.isEmpty(datetime)) {
                presenter.getData(token, userId, "", datetime);
            } else {
                presenter.getData(token, userId, "", "");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_to_day_work;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no further events reach this activity.
        ebUnRegister();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the default back handling starts finishing the activity, matching the back
        // icon's behaviour.
        EventBus.getDefault().post(new ReturnResult("今日工作"));
    }
}
