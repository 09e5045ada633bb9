/*
 * Shows one must-do work item for a supervisor: its date range, its content and a list of
 * per-person work rows, loaded by mwork_id from two_must_work_detail. init reads mwork_id and
 * content from the launching intent, sets up the RecyclerView adapter over workDatas and fetches
 * the detail. The response fills the header texts and refills workDatas in place. Tapping a row
 * with work_status 0 or 2 opens a confirmation dialog; confirming sends finish_work_must, reloads
 * the detail and posts '刷新列表' so the list screen reloads. A row's add-task action opens
 * AddTaskWorkActivity with this item's id and the dates from the last successful load.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

import manage.breathe.com.adapter.ManagerMustWorkDetailAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.TwoMustworkDetailBean;
import manage.breathe.com.dialog.MyAlertDialog;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ManagerMustWorkDetailActivity extends BaseActivity {
    ManagerMustWorkDetailAdapter workDetailAdapter;
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_time_diantance)
    TextView tv_time_diantance;
    @BindView(R.id.tv_task_text)
    TextView tv_task_text;
    @BindView(R.id.tv_person_time_diantance)
    TextView tv_person_time_diantance;
    @BindView(R.id.tv_anpai)
    TextView tv_anpai;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    /**
     * input_mwork_id comes from the "mwork_id" extra and is reused for every reload and for
     * AddTaskWorkActivity.
     */
    String token,userId,input_mwork_id;

    /**
     * start_date and end_date stay null until the first 200 response, so an add-task tap before
     * then passes null dates.
     */
    String start_date,end_date,person_content;
    /**
     * Each getData call overwrites it, so onDestroy disposes only the most recent detail request.
     */
    Disposable detailDisposable;
    List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> workDatas;
    Map<String,String> maps;
    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("必要工作详情");
        token = getToken();
        userId = getUserId_2();
        workDatas=new ArrayList<>();
        // Registered so that any ReturnResult event reloads the detail; see onEvent.
        ebRegister();
        input_mwork_id = getIntent().getStringExtra("mwork_id");
        person_content = getIntent().getStringExtra("content");

        workDetailAdapter=new ManagerMustWorkDetailAdapter(context,workDatas,110000);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(mLayoutManager);
        recyItems.setAdapter(workDetailAdapter);
        recyItems.setNestedScrollingEnabled(false);
        // The position is not used: every row's add-task action targets this same work item and
        // its date range.
        workDetailAdapter.setOnItemAddTaskListener(new ManagerMustWorkDetailAdapter.OnItemAddTaskListener() {
            @Override
            public void onItemAddTaskClick(View view, int position) {
                Intent intent=new Intent(context,AddTaskWorkActivity.class);
                intent.putExtra("mwork_id",input_mwork_id);
                intent.putExtra("start_date",start_date);
                intent.putExtra("end_date",end_date);
                startActivity(intent);
            }
        });
        workDetailAdapter.setOnItemClickListener(new ManagerMustWorkDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String mwork_id = workDatas.get(position).mwork_id;
                int work_status = workDatas.get(position).work_status;
                // Only statuses 0 and 2 react to a tap; any other status is ignored. Status 0 gets
                // the confirm-finish text and 2 the cancel-finish text, but both send the same
                // request.
                if (work_status==0){
                    showFinishDiglog(mwork_id,work_status);
                }else if (work_status==2){
                    showFinishDiglog(mwork_id,work_status);
                }
            }
        });
        cloudProgressDialog.show();
        getData(input_mwork_id);
    }
    //获取数据
    private void getData(String mwork_id) {
        maps=new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        // The map field is replaced on each call; the id sent is whatever the caller passes, which
        // here is always input_mwork_id.
        maps.put("mwork_id",mwork_id);
        RequestUtils.two_must_work_detail(maps, new Observer<TwoMustworkDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                detailDisposable = d;
            }

            @Override
            public void onNext(TwoMustworkDetailBean detailBean) {
                cloudProgressDialog.dismiss();
                if (detailBean.code==200){
                    start_date = detailBean.data.start_date;
                    end_date = detailBean.data.end_date;
                    String work_content = detailBean.data.work_content;
                    // Both date labels get the same text; a start A and an end B give "A~B".
                    tv_time_diantance.setText(start_date+"~"+end_date);
                    tv_task_text.setText(work_content);
                    tv_person_time_diantance.setText(start_date+"~"+end_date);

                    List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> allwork = detailBean.data.work;
                    // A null work list keeps the current rows, and the adapter is notified either
                    // way.
                    if (allwork!=null){
                        workDatas.clear();
                        workDatas.addAll(allwork);
                    }
                    workDetailAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.showRoundRectToast(detailBean.msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only dismisses the dialog and shows the toast; the screen keeps whatever it
                // showed before.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * 确认完成或取消完成工作的dialog
     */
    private void showFinishDiglog(String mworkid,int type) {
        MyAlertDialog alertDialog = DialogShowUtils.showMyAlertDialog(context);
        alertDialog.builder().setTitle("温馨提示");
        // Type 0 asks to confirm finishing; any other value, here 2, asks to cancel the finish.
        if (type==0){
            alertDialog.setMsg("确认完成工作？");
        }else{
            alertDialog.setMsg("取消完成工作？");
        }
        // The negative button, labelled '确定', carries the action; the positive one, labelled '取消',
        // has an empty handler.
        alertDialog.setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cloudProgressDialog.show();
                goFinish(mworkid);
            }
        })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .show();
    }

    private void goFinish(String mworkid) {
        maps=new HashMap<>();
        maps.put("token",token);
        maps.put("user_id",userId);
        maps.put("mwork_id",mworkid);
        RequestUtils.finish_work_must(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                cloudProgressDialog.dismiss();

                try {
                    // The body is parsed as JSON here. Unreadable text, or a body without "code"
                    // or "msg", lands in the catch, and its message is shown as a toast.
                    JSONObject object=new JSONObject(body.string());
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 200) {
                        // On success the detail is fetched again and '刷新列表' is posted. This
                        // activity's own onEvent also receives that post and calls getData once
                        // more.
                        getData(input_mwork_id);
                        ToastUtils.showRoundRectToast(msg);
                        EventBus.getDefault().post(new ReturnResult("刷新列表"));
                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }

                }catch (Exception e){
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
    public void onEvent(ReturnResult eventBusBean) {
        // Reacts to every ReturnResult whatever its status string, unlike the list screen, which
        // filters on '刷新列表'.
        getData(input_mwork_id);
    }
    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending detail response from reaching onNext
        // and updating the views of a finished activity.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
        ebUnRegister();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_must_work_detail;
    }
}
