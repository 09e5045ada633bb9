/*
 * Loads one day's work-arrangement summary for the logged-in user through
 * ManagerToDayWorkPresenter and shows completion counts, percentages and the item list. init reads
 * the token and user id, registers with EventBus, builds the presenter and requests data for the
 * intent's "datetime" extra. Any non-empty "work_review" extra switches the screen to review
 * labels and hides the add button. The presenter reports back through onStartLoading and then
 * onLoadSuccess or onLoadFailed, which show and dismiss the shared cloudProgressDialog. A "添加安排成功"
 * event or a successful goFinish reloads the data, and leaving the screen posts a
 * ReturnResult("今日工作") event.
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

import manage.breathe.com.adapter.ManagerToDayWorkReViewAdapter;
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

public class ManagerToDayWorkReViewActivity extends BaseActivity implements ManagerToDayWorkContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.recyReviewItems)
    RecyclerView recyReviewItems;

    /**
     * Its label is set in init and differs between review mode and today mode.
     */
    @BindView(R.id.tv_current_branch_bank_text)
    TextView tv_current_branch_bank_text;
    /**
     * This row shows bank_work_lv as a percentage, and tapping it opens the branch workload screen
     * only when urank is 2.
     */
    @BindView(R.id.rl_yuan_gong_loading)
    RelativeLayout rl_yuan_gong_loading;
    @BindView(R.id.tv_finish_loading)
    TextView tv_finish_loading;
    /**
     * The field name differs from its layout id, rl_staff_work_percentage, and the binding class
     * maps the id to this field.
     */
    @BindView(R.id.rl_staff_work_percentage)
    RelativeLayout staff_work_percentage;
    @BindView(R.id.tv_finish_percentage)
    TextView tv_finish_percentage;

    /**
     * onLoadSuccess hides this row and the review row when urank is anything other than 2.
     */
    @BindView(R.id.rl_branch_bank_task_plan)
    RelativeLayout rl_branch_bank_task_plan;
    @BindView(R.id.rl_branch_bank_work_review)
    RelativeLayout rl_branch_bank_work_review;
    /**
     * Shows the total count in brackets, with a prefix that depends on the mode.
     */
    @BindView(R.id.tv_today_work_count)
    TextView tv_today_work_count;
    @BindView(R.id.tv_finish_count)
    TextView tv_finish_count;
    @BindView(R.id.tv_no_finish_count)
    TextView tv_no_finish_count;
    @BindView(R.id.tv_work_plan)
    TextView tv_work_plan;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_to_day_work_re_view;
    }

    //将数据加入列表
    List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> listData;
    /**
     * The adapter is built over the same listData instance, so onLoadSuccess refills that list in
     * place and then only notifies the adapter.
     */
    ManagerToDayWorkReViewAdapter addAdapter;

    ManagerToDayWorkPresenter presenter;
    /**
     * Taken from the intent, and a null or empty value is sent to the presenter as "" in every
     * call.
     */
    String datetime;
    /**
     * Only emptiness is tested, so any non-empty value selects review mode.
     */
    String work_review;
    String token;
    String userId;
    /**
     * Rebuilt on each goFinish call rather than reused.
     */
    Map<String, String> maps;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The back arrow posts the same event as onBackPressed before finishing, so listeners see
        // one event whichever way the user leaves.
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ReturnResult("今日工作"));
                finish();
            }
        });

        // Must exist before initView hands it to the adapter.
        listData = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        // Needed for onEvent to receive posts, and paired with ebUnRegister in onDestroy.
        ebRegister();
        presenter = new ManagerToDayWorkPresenter(this);

        datetime = getIntent().getStringExtra("datetime");
        work_review = getIntent().getStringExtra("work_review");
        // Null and empty datetime both take the else branch.
        if (!TextUtils.isEmpty(datetime)) {
            presenter.getData(token, userId, "", datetime);
        } else {
            presenter.getData(token, userId, "", "");
        }

        // Sets the static labels for the mode, while onLoadSuccess sets the count header
        // separately using the same test.
        if (!TextUtils.isEmpty(work_review)) {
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

        initView();

    }


    /**
     * Wires the list and all row click handlers, and runs once from the end of init.
     */
    private void initView() {
        addAdapter = new ManagerToDayWorkReViewAdapter(context, listData);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyReviewItems.setLayoutManager(manager);
        recyReviewItems.setAdapter(addAdapter);
        // Turns off nested scrolling so the RecyclerView does not take part in nested scroll with
        // a scrolling parent.
        recyReviewItems.setNestedScrollingEnabled(false);
        addAdapter.setOnItemClickListener(new ManagerToDayWorkReViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!TextUtils.isEmpty(work_review)) {

                }


            }
        });

        // Opens the add screen, and a later "添加安排成功" event reloads the list through onEvent.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddWorkPlanWriteActivity.class);
                startActivity(intent);

            }
        });

        staff_work_percentage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ActivityJumpTool.change_activity(context,StaffNecessaryWorkActivity.class);

            }
        });

        rl_yuan_gong_loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bank id comes from the saved login values under "bankid", with "" when it is
                // absent.
                String bank_id = SPLoginUtils.getString("bankid", "");
                // For any urank other than 2 a tap does nothing.
                if(getUrank() == 2){
                    Intent intent = new Intent(context, BranchBankWorkLoadActivity.class);
                    intent.putExtra("bank_id",bank_id);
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
                ActivityJumpTool.change_activity(context,TodayWorkExamineActivity.class);
            }
        });

    }

    /*
     * 弹框设置是否完成工作
     * */
    private void showFinishDiglog(final String work_id, final int status) {
        // Status 0 asks to confirm completion and any other status asks to cancel it, but both
        // confirm buttons call goFinish with the same work_id, so status only chooses the message.
        final MyAlertDialog dialog = DialogShowUtils.showMyAlertDialog(context);
        dialog.builder().setTitle("温馨提示");
        if (status == 0) {
            dialog.setMsg("确认完成工作？");
        } else {
            dialog.setMsg("取消完成工作？");
        }
        dialog.setNegativeButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the request and dismissed in either onNext or onError.
                cloudProgressDialog.show();
                goFinish(work_id);
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /*
     * 完成工作
     * */
    private void goFinish(String work_id) {
        // The request carries only user_id, token and work_id.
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
                cloudProgressDialog.dismiss();
                try {
                    // The body must be JSON with integer "code" and string "msg"; a missing key or
                    // malformed body throws, and the catch toasts the exception message.
                    JSONObject object = new JSONObject(responseBody.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Code 200 reloads the list using the same date rule as init. Any other code
                    // leaves the list as is and shows the server's msg.
                    if (code == 200) {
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
                // Network or transport failures dismiss the dialog and toast the throwable's
                // message.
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
    public void onLoadSuccess(TodayWorkArrangeBean todayWorkArrangeBean) {
        cloudProgressDialog.dismiss();
        // Only code 200 updates the views; any other code leaves them as they are and toasts the
        // server msg.
        if (todayWorkArrangeBean.code == 200) {
            int bank_work_lv = todayWorkArrangeBean.data.bank_work_lv;//支行当前工作完成度，单位：%
            int count = todayWorkArrangeBean.data.count;//今日或该时间点下的工作情况总数
            int finish_count = todayWorkArrangeBean.data.finish_count;//今日或该时间点下的工作情况该部分是已完成数
            int is_check_work = todayWorkArrangeBean.data.is_check_work;
            int is_work_must = todayWorkArrangeBean.data.is_work_must;
            int must_work_lv = todayWorkArrangeBean.data.must_work_lv;//员工当前工作完成度，单位：%
            int no_count = todayWorkArrangeBean.data.no_count;//今日或该时间点下的工作情况 该部分是未完成数

            // Rank 1 hides all four rows, rank 2 shows the workload row and leaves the others as
            // laid out, and any other rank hides the plan and review rows, shows the workload row
            // and leaves the staff percentage row as laid out.
            int urank = getUrank();

            if (urank == 1) {
                rl_branch_bank_task_plan.setVisibility(View.GONE);
                rl_branch_bank_work_review.setVisibility(View.GONE);
                staff_work_percentage.setVisibility(View.GONE);
                rl_yuan_gong_loading.setVisibility(View.GONE);
            } else if (urank == 2) {
                rl_yuan_gong_loading.setVisibility(View.VISIBLE);
            } else {
                rl_branch_bank_task_plan.setVisibility(View.GONE);
                rl_branch_bank_work_review.setVisibility(View.GONE);
                rl_yuan_gong_loading.setVisibility(View.VISIBLE);
            }

            // For example, bank_work_lv 75 is shown as "75%".
            tv_finish_loading.setText(bank_work_lv + "%");
            if (!TextUtils.isEmpty(work_review)) {
                // For example, count 5 in review mode becomes "工作内容 (5)".
                tv_today_work_count.setText("工作内容 " + "(" + count + ")");
            } else {
                tv_today_work_count.setText("今日工作内容 " + "(" + count + ")");
            }

            tv_finish_count.setText(finish_count + "");
            tv_no_finish_count.setText(no_count + "");
            tv_finish_percentage.setText(must_work_lv + "%");

            List<TodayWorkArrangeBean.TodayWorkArrangeListInfo> list = todayWorkArrangeBean.data.list;

            // A null list keeps the previous items, yet the adapter is still notified.
            if (list != null) {
                listData.clear();
                listData.addAll(list);
            }
            addAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(todayWorkArrangeBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String errMsg) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(errMsg);
    }


    /*
     *
     * EventBus回调参数
     * */
    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        // Only this status reloads, and every other status is ignored.
        if (returnResult.getStatus().equals("添加安排成功")) {
            if (!TextUtils.isEmpty(datetime)) {
                presenter.getData(token, userId, "", datetime);
            } else {
                presenter.getData(token, userId, "", "");
            }
        }
    }

    /*
     *
     * 解注册EventBus
     * */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that no further events reach this destroyed activity.
        ebUnRegister();
    }

    /*
     * 返回时发送EventBus通知
     * */
    @Override
    public void onBackPressed() {
        // The event is posted after the default back handling has already run.
        super.onBackPressed();
        EventBus.getDefault().post(new ReturnResult("今日工作"));
    }
}
