/*
 * Shows the management menu, picks which cards are visible from the user's rank, and loads three
 * red-dot flags from the server. init wires the click handlers, applies the rank 1 or rank 2
 * visibility, shows the progress dialog and calls getPointData, whose observer hides the dialog
 * and toggles the dots. onClick opens a screen for each row, often a different one for rank 1 than
 * for other ranks, and passes the bank id as an extra. Leaving by the back arrow or the back key
 * posts a ReturnResult "隐藏小红点" event, and onEvent answers that same status by requesting the dots
 * again. Subscriptions collect in pointDisposables, which is disposed in onDestroy.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.WorkRedPointBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的管理界面
 */
public class MineManagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request parameters for the red-dot call; getPointData builds a new map each time, so
     * separate requests never share one.
     */
    Map<String, String> maps;
    /**
     * Holds each red-dot request's Disposable so that onDestroy can stop delivery, which keeps
     * onNext and onError from touching views and the dialog after the activity is gone.
     */
    private final CompositeDisposable pointDisposables = new CompositeDisposable();
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cvZhangHao_one_manager)
    CardView cvZhangHao_one_manager;//账号管理 一级账号可见
    @BindView(R.id.rlZhangHao_one_manager)
    RelativeLayout rlZhangHao;//账号管理 一级账号可见
    @BindView(R.id.rlGuanHu)
    RelativeLayout rlGuanHu;//管护
    @BindView(R.id.rlHenJiData)
    RelativeLayout rlHenJiData;//痕迹资料
    @BindView(R.id.rlWorkLook)
    RelativeLayout rlWorkLook;//工作计划查看
    @BindView(R.id.rlDinaPing)
    RelativeLayout rlDinaPing;//点赞评
    @BindView(R.id.rlLearnState)
    RelativeLayout rlLearnState;//学习状态
    @BindView(R.id.rlJiFen)
    RelativeLayout rlJiFen;//积分查询
    @BindView(R.id.rlZong_Bank_one_manager)
    CardView rlZong_Bank;//总行
    @BindView(R.id.cardView_BranchBankTask)
    CardView cardView_BranchBankTask;//今日任务
    @BindView(R.id.iv_task_plan_point)
    ImageView iv_task_plan_point;//今日任务小红点


    @BindView(R.id.cv_must_work_check)
    CardView cv_must_work_check;//必须任务审核
    @BindView(R.id.iv_must_work_check_point)
    ImageView iv_must_work_check_point;//工作审核小红点

    @BindView(R.id.cv_BranchBankWorkHe_two_manager)
    CardView cv_BranchBankWorkHe_two_manager;//到访计划审核
    @BindView(R.id.iv_task_check_point)
    ImageView iv_task_check_point;//到访计划审核小红点


    @BindView(R.id.rlBranchBankWorkHe)
    RelativeLayout rlBranchBankWorkHe;//到访计划









    @BindView(R.id.rl_call_HenJi)
    RelativeLayout rl_call_HenJi;//电访痕迹


    @Override
    protected void init(Bundle savedInstanceState) {
        // The back arrow posts the same event as onBackPressed before finishing, so subscribers to
        // "隐藏小红点" hear of it whichever way the user leaves.
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
                finish();
            }
        });
        tvTitle.setText("我的管理");
        ebRegister();
        rlZhangHao.setOnClickListener(this);
        rlGuanHu.setOnClickListener(this);
        rlHenJiData.setOnClickListener(this);
        rlWorkLook.setOnClickListener(this);
        rlDinaPing.setOnClickListener(this);
        rlLearnState.setOnClickListener(this);
        rlJiFen.setOnClickListener(this);
        rlZong_Bank.setOnClickListener(this);
        cardView_BranchBankTask.setOnClickListener(this);
        cv_BranchBankWorkHe_two_manager.setOnClickListener(this);
        rlBranchBankWorkHe.setOnClickListener(this);
        cv_must_work_check.setOnClickListener(this);
        rl_call_HenJi.setOnClickListener(this);

        // Rank 1 sees the account management and head-office cards. Rank 2 sees the today's task,
        // visit-plan review and work review cards instead. Any other rank changes no visibility,
        // so the layout's own settings stand.
        int urank = getUrank();
        if (urank == 1) {//一级账号显示账号管理
            cvZhangHao_one_manager.setVisibility(View.VISIBLE);
            rlZong_Bank.setVisibility(View.VISIBLE);
            cardView_BranchBankTask.setVisibility(View.GONE);
            cv_BranchBankWorkHe_two_manager.setVisibility(View.GONE);
            cv_must_work_check.setVisibility(View.GONE);

        } else if (urank == 2) {
            cvZhangHao_one_manager.setVisibility(View.GONE);
            rlZong_Bank.setVisibility(View.GONE);
            cardView_BranchBankTask.setVisibility(View.VISIBLE);//今日任务
            cv_BranchBankWorkHe_two_manager.setVisibility(View.VISIBLE);//到访计划审核
            cv_must_work_check.setVisibility(View.VISIBLE);//工作审核

        }
        String userId = getUserId_2();
        String token = getToken();
        // The dialog is shown before the request and dismissed in both onNext and onError.
        cloudProgressDialog.show();
        getPointData(userId, token);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_manager;
    }


    private void getPointData(String userId, String token) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        RequestUtils.work_red_point(maps, new Observer<WorkRedPointBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                pointDisposables.add(d);


            }

            @Override
            public void onNext(WorkRedPointBean workRedPointBean) {
                cloudProgressDialog.dismiss();
                // Only code 200 touches the dots, and each flag counts as set when it is above
                // zero. For example, is_work_must 3 shows the today's task dot and 0 hides it. Any
                // other code shows the server's msg and leaves all three dots as they were.
                if (workRedPointBean.code == 200) {
                    if (workRedPointBean.data.is_work_must > 0) {
                        iv_task_plan_point.setVisibility(View.VISIBLE);
                    } else {
                        iv_task_plan_point.setVisibility(View.GONE);
                    }

                    // is_check_kehu drives the visit-plan review dot and is_check_work drives the
                    // work review dot, matching the cards shown for rank 2.
                    if (workRedPointBean.data.is_check_kehu > 0) {
                        iv_task_check_point.setVisibility(View.VISIBLE);
                    } else {
                        iv_task_check_point.setVisibility(View.GONE);
                    }
                    if (workRedPointBean.data.is_check_work > 0) {
                        iv_must_work_check_point.setVisibility(View.VISIBLE);
                    } else {
                        iv_must_work_check_point.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtils.showRoundRectToast(workRedPointBean.msg);
                }


            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures end here: the dialog is dismissed, the throwable's
                // message is shown, and the dots keep their earlier state.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {


            }
        });

    }








    @Override
    public void onClick(View v) {
        // Rows are matched by view id. The branches test getUrank() == 1, so rank 2 and any other
        // rank take the else path. For most of these rank-dependent rows, that path opens a
        // branch-level screen and passes getBankId() as "bank_id".
        switch (v.getId()) {

            case R.id.rlZhangHao_one_manager://账号管理
                startActivity(new Intent(context, ZhangHaoManagerActivity.class));
                break;
            case R.id.rlGuanHu://关护
                if (getUrank() == 1) {
                    startActivity(new Intent(context, GuanHuQueryActivity.class));
                } else {
                    Intent special_Intent = new Intent(context, BranchBankWeiHuDetailActivity.class);
                    special_Intent.putExtra("bank_id", getBankId());
                    startActivity(special_Intent);
                }
                break;
            case R.id.rlHenJiData://痕迹数据
                if (getUrank() == 1) {
                    startActivity(new Intent(context, WorkHenjiActivity.class));
                } else {
                    Intent intent = new Intent(context, BranchBankWorkHenJiActivity.class);
                    intent.putExtra("bank_id", getBankId());
                    startActivity(intent);
                }

                break;
            case R.id.rlWorkLook://工作计划查看
                if (getUrank() == 1) {
                    ActivityJumpTool.change_activity(context, BranchWorkPlanActivity.class);
                } else {
                    Intent intent1 = new Intent(context, WorkersWorkPlanActivity.class);
                    intent1.putExtra("bank_id", getBankId());
                    startActivity(intent1);
                }
                break;
            // Unlike the other rank-dependent rows, neither branch here sends a bank id.
            case R.id.rlDinaPing://电赞评
                if (getUrank() == 1) {
                    ActivityJumpTool.change_activity(context, CommentLookActivity.class);
                } else {
                    ActivityJumpTool.change_activity(context, BranchBankCommentDetailActivity.class);
                }

                break;
            // This row and the must-work review, today's plan, head-office and visit-plan rows
            // open the same screen for every rank.
            case R.id.rlLearnState://学习状态
                ActivityJumpTool.change_activity(context, LearnDataActivity.class);
                break;
            case R.id.rlJiFen://积分详情
                if (getUrank() == 1) {
                    ActivityJumpTool.change_activity(context, IntegrationQueryActivity.class);
                } else {
                    Intent intent = new Intent(context, BranchBankJiFenRankDetailActivity.class);
                    intent.putExtra("bank_id", getBankId());
                    startActivity(intent);
                }

                break;

            case R.id.cv_must_work_check://今日标准可视量审核
                ActivityJumpTool.change_activity(context, BranchBankMustWorkCheckActivity.class);
                break;

            case R.id.cardView_BranchBankTask://今日工作计划
                ActivityJumpTool.change_activity(context,TodayWorkBranchBankerPlanActivity.class);
                break;


            case R.id.rlZong_Bank_one_manager://总行
                ActivityJumpTool.change_activity(context,AllMustWorkTaskActivity.class);
                break;
            case R.id.rlBranchBankWorkHe://总行到访计划
                ActivityJumpTool.change_activity(context,BranchBankWorkHeActivity.class);
                break;

            case R.id.rl_call_HenJi://电访痕迹
                if (getUrank() == 1) {
                    ActivityJumpTool.change_activity(context, TotalCallHenJiLookActivity.class);
                } else {
                    Intent intent = new Intent(context, CallHenJiLookActivity.class);
                    intent.putExtra("bank_id", getBankId());
                    startActivity(intent);
                }



                break;

        }
    }

    /**
     * Any ReturnResult whose status is "隐藏小红点" triggers a fresh getPointData with the current user
     * id and token, and other statuses are ignored. This refresh shows no dialog, but onNext still
     * calls dismiss.
     */
    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        if (returnResult.getStatus().equals("隐藏小红点")) {//小红点隐藏
            getPointData(getUserId_2(), getToken());
        }


    }

    /**
     * Unregisters from the event bus and disposes pending requests after the base teardown, so no
     * later event or response reaches this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
        pointDisposables.dispose();
    }

    /**
     * Posts the dot event after super.onBackPressed() has begun finishing the activity; the event
     * carries nothing but its status string.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new ReturnResult("隐藏小红点"));
    }
}
