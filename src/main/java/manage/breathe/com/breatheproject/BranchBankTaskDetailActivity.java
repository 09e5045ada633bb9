/*
 * Shows the details of one branch task, identified by the "mwork_id" intent extra, and lets the
 * user open the user-picker screen or view who the task was sent to. init reads the token, user id
 * and task id, builds the list adapter over workList, then calls getData, which posts token,
 * user_id and mwork_id to user_work_must_detail. On a 200 response the observer fills the date
 * range and content, rewires the two action views against the returned data, and refills workList
 * in place. Any ReturnResult event on the event bus reruns getData with the same id, so the screen
 * reloads after work elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.TodayWorkBranchBankerPlanChildAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.UserWorkMustDetailBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityCollector;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 支行任务详情
 */
public class BranchBankTaskDetailActivity extends BaseActivity {

    /**
     * Each annotated view is assigned by BranchBankTaskDetailActivity_ViewBinding from the R.id in
     * its annotation, and is null again after that binding is unbound.
     */
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_send_user)
    TextView tv_send_user;
    @BindView(R.id.tv_send_record)
    TextView tv_send_record;
    @BindView(R.id.tv_user_time)
    TextView tv_user_time;
    @BindView(R.id.tv_user_task)
    TextView tv_user_task;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    /**
     * token and userId are read once in init and sent with every detail request, including reloads
     * from onEvent.
     */
    String token;
    String userId;
    Map<String,String> maps;
    /**
     * Task id from the "mwork_id" extra; it is kept in a field so onEvent can reload the same
     * task, and it is null if the extra was not supplied.
     */
    String input_mwork_id;

    /**
     * workList is the same instance handed to childAdapter, so it must be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    List<UserWorkMustDetailBean.UserWorkMustDetailWorkInfo> workList;
    TodayWorkBranchBankerPlanChildAdapter childAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_task_detail;
    }

    /**
     * Order matters: workList is created before initView builds the adapter around it, and
     * initView runs before getData because the response handler calls
     * childAdapter.notifyDataSetChanged.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("任务详情");

        ActivityCollector.addActivity(this);
        token = getToken();
        userId = getUserId_2();
        // Paired with ebUnRegister in onDestroy; while registered, onEvent reloads the task.
        ebRegister();
        workList = new ArrayList<>();
        input_mwork_id = getIntent().getStringExtra("mwork_id");
        initView();
        // Shown only for the first load; onNext and onError both dismiss it, and reloads from
        // onEvent do not show it again.
        cloudProgressDialog.show();
        getData(input_mwork_id);
    }

    private void initView(){
        childAdapter = new TodayWorkBranchBankerPlanChildAdapter(context,workList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(childAdapter);
        recyItems.setNestedScrollingEnabled(false);//禁止滑动
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);
        // A row click passes that row's own mwork_id, not the parent task's id that the
        // tv_send_user click passes.
        childAdapter.setOnItemClickListener(new TodayWorkBranchBankerPlanChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ChooseUserListActivity.class);
                intent.putExtra("mwork_id",workList.get(position).mwork_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a dialog from DialogShowUtils with the title 已发送给 and the send_user text; the 确定
     * button's listener has an empty body.
     */
    private void lookDiglog(String send_user){
        DialogShowUtils.diglogsetTitle(context,"已发送给",send_user)
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }


    /**
     * 获取支行任务详情数据
     */
    private void getData(String input_mwork_id){
        // A new map is built on each call, so a reload from onEvent never reuses values from an
        // earlier request.
        maps = new HashMap<>();
        maps.put("token",token);
        maps.put("user_id",userId);
        maps.put("mwork_id",input_mwork_id);

        RequestUtils.user_work_must_detail(maps, new Observer<UserWorkMustDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserWorkMustDetailBean mustDetailBean) {
                // Dismissed before the code check so the spinner closes for error codes as well as
                // for success.
                cloudProgressDialog.dismiss();
                if (mustDetailBean.code == 200){
                    final UserWorkMustDetailBean.UserWorkMustDetailInfo dataInfo = mustDetailBean.data;
                    String start_date = dataInfo.start_date;
                    String end_date = dataInfo.end_date;
                    String work_content = dataInfo.work_content;

                    // The range is joined with a tilde: start_date "A" and end_date "B" display as
                    // "A~B".
                    tv_user_time.setText(start_date+"~"+end_date);
                    tv_user_task.setText(work_content);

                    /**
                     * 选择用户列表
                     */
                    tv_send_user.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String mwork_id = dataInfo.mwork_id;
                            Intent intent = new Intent(context, ChooseUserListActivity.class);
                            intent.putExtra("mwork_id",mwork_id);
                            startActivity(intent);
                        }
                    });

                    /**
                     * 已发送记录
                     */
                    tv_send_record.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookDiglog(dataInfo.send_user);
                        }
                    });

                    List<UserWorkMustDetailBean.UserWorkMustDetailWorkInfo> work = dataInfo.work;
                    // A null work list leaves the previous rows in place; the notify below still
                    // runs and simply redraws them.
                    if (work != null) {
                        workList.clear();
                        workList.addAll(work);
                    }
                    childAdapter.notifyDataSetChanged();

                }else {
                    // On a non-200 code only the server's msg is shown and every view keeps what
                    // it showed before.
                    ToastUtils.showRoundRectToast(mustDetailBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures land here; the throwable's message is shown as is.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Any ReturnResult event, whatever its contents, triggers a full reload of the current task
     * without the progress dialog.
     */
    @Subscribe
    public void onEvent(ReturnResult result){
        getData(input_mwork_id);

    }

    /**
     * Unregistering here stops onEvent from calling getData once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }
}
