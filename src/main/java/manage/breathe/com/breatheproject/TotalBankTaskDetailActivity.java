/*
 * Shows one must-do task, chosen by the mwork_id intent extra, with its date range, its content
 * and a list of sub-work items fetched from the server. init wires the back button and title,
 * reads the token and user id, registers on the event bus, builds the list, then shows the
 * progress dialog and calls getData. getData posts token, user_id and mwork_id. On a 200 code it
 * fills the text views, replaces workList, and hides the plan section when that list is empty. Any
 * ReturnResult event repeats the same request, and onDestroy unregisters from the bus.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

public class TotalBankTaskDetailActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_time_diantance)
    TextView tv_time_diantance;
    @BindView(R.id.tv_task_text)
    TextView tv_task_text;
    @BindView(R.id.tv_user_time)
    TextView tv_user_time;
    @BindView(R.id.ll_mine_plan)
    LinearLayout ll_mine_plan;
    @BindView(R.id.tv_add_task)
    TextView tv_add_task;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    /**
     * Read once in init and reused by onEvent for every reload, so reloads always ask for the same
     * task.
     */
    String input_mwork_id;


    TodayWorkBranchBankerPlanChildAdapter childAdapter;
    /**
     * Shared with childAdapter by reference, so it is changed in place and never reassigned. The
     * adapter sees changes only after notifyDataSetChanged.
     */
    List<UserWorkMustDetailBean.UserWorkMustDetailWorkInfo> workList;
    Map<String, String> maps;
    String userId;
    String token;
    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("任务详情");

        token = getToken();
        userId = getUserId_2();
        // Paired with ebUnRegister in onDestroy; without this registration onEvent would never be
        // called.
        ebRegister();

        // The list must exist before initView, which hands this same instance to the adapter.
        workList = new ArrayList<>();

        input_mwork_id = getIntent().getStringExtra("mwork_id");
        initView();
        // The dialog is shown only for the first load. Reloads from onEvent do not show it, but
        // onNext and onError still dismiss it.
        cloudProgressDialog.show();
        getData(input_mwork_id);
    }

    private void initView() {
        childAdapter = new TodayWorkBranchBankerPlanChildAdapter(context, workList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(childAdapter);
        recyItems.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(decoration);
        childAdapter.setOnItemClickListener(new TodayWorkBranchBankerPlanChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ChooseUserListActivity.class);
                // Passes the clicked item's own mwork_id to ChooseUserListActivity, not
                // input_mwork_id.
                intent.putExtra("mwork_id", workList.get(position).mwork_id);
                startActivity(intent);
            }
        });

    }

    private void getData(String mwork_id) {
        // A fresh map on each call, so a reload carries no entries from an earlier request.
        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);
        maps.put("mwork_id", mwork_id);
        RequestUtils.user_work_must_detail(maps, new Observer<UserWorkMustDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserWorkMustDetailBean mustDetailBean) {
                cloudProgressDialog.dismiss();
                // Any code other than 200 leaves the screen's previous contents unchanged and only
                // shows the server message.
                if (mustDetailBean.code == 200) {
                    UserWorkMustDetailBean.UserWorkMustDetailInfo dataInfo = mustDetailBean.data;
                    String start_date = dataInfo.start_date;
                    String end_date = dataInfo.end_date;
                    String work_content = dataInfo.work_content;

                    tv_time_diantance.setText(start_date + "~" + end_date);
                    tv_task_text.setText(work_content);
                    tv_user_time.setText(start_date + "~" + end_date);
                    // The listener is replaced on each successful load, so the add-task button
                    // uses the most recent dataInfo. Until the first success, this code sets no
                    // listener on it.
                    tv_add_task.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The values are read from the captured dataInfo when the button is
                            // clicked. They are passed to TotalBankTaskActivity as the start_date,
                            // end_date and mwork_id extras.
                            String start_date = dataInfo.start_date;
                            String end_date = dataInfo.end_date;
                            String mwork_id = dataInfo.mwork_id;
                            Intent intent = new Intent(context, TotalBankTaskActivity.class);
                            intent.putExtra("start_date", start_date);
                            intent.putExtra("end_date", end_date);
                            intent.putExtra("mwork_id", mwork_id);
                            startActivity(intent);
                        }
                    });


                    List<UserWorkMustDetailBean.UserWorkMustDetailWorkInfo> work = dataInfo.work;
                    // A null work list keeps the old items, because nothing is cleared, while an
                    // empty list clears them.
                    if (work != null) {
                        workList.clear();
                        workList.addAll(work);
                    }
                    childAdapter.notifyDataSetChanged();

                    // For example, a response with three work items makes ll_mine_plan visible. A
                    // response with an empty list hides it with GONE, so it takes no space in the
                    // layout.
                    if (workList.size() == 0) {
                        ll_mine_plan.setVisibility(View.GONE);
                    } else {
                        ll_mine_plan.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtils.showRoundRectToast(mustDetailBean.msg);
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
    public void onEvent(ReturnResult returnResult) {
        getData(input_mwork_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_bank_task_detail;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }
}
