/*
 * Shows one must-do work item, chosen by the mwork_id extra of the launching intent. It displays
 * the item's date range, its content and a RecyclerView of its work entries. init reads the token,
 * the user id and that id, sets up the adapter over the shared workList, then calls getData under
 * a progress dialog. The response fills the text views and only then attaches the send and record
 * click handlers, which both use the fetched item. The send action opens ChooseBankActivity with
 * the item's id. The record action shows a dialog listing who the item was sent to.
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

import manage.breathe.com.adapter.AllMustWorkTaskDetailAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.UserWorkMustDetailBean;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityCollector;
import manage.breathe.com.utils.DialogShowUtils;
import manage.breathe.com.utils.ToastUtils;

public class AllMustWorkTaskDetailActivity extends BaseActivity {


    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_send_bank)
    TextView tv_send_bank;
    @BindView(R.id.tv_time_diantance)
    TextView tv_time_diantance;
    @BindView(R.id.tv_user_task)
    TextView tv_user_task;
    @BindView(R.id.tv_send_record)
    TextView tv_send_record;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    /**
     * input_mwork_id is null when the intent has no mwork_id extra, and it goes into the request
     * unchanged.
     */
    String userId, token, input_mwork_id;
    /**
     * Shared with detailAdapter and refilled in place, so the adapter keeps reading the same list.
     */
    List<UserWorkMustDetailBean.UserWorkMustDetailWorkInfo> workList;
    AllMustWorkTaskDetailAdapter detailAdapter;
    Map<String, String> maps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_must_work_task_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ActivityCollector.addActivity(this);
        tvTitle.setText("任务详情");
        workList = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        input_mwork_id = getIntent().getStringExtra("mwork_id");
        // initView must run before getData, so that detailAdapter exists when the response calls
        // notifyDataSetChanged.
        initView();
        cloudProgressDialog.show();
        getData(input_mwork_id);
    }

    private void initView() {
        detailAdapter = new AllMustWorkTaskDetailAdapter(context,workList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(detailAdapter);

    }

    /**
     * Shows send_user as the dialog's message. The button's click listener body is empty, so it
     * adds no action of its own.
     */
    private void lookDiglog(String send_user) {
        DialogShowUtils.diglogsetTitle(context, "已发送给", send_user)
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })

                .show();
    }

    private void getData(String input_mwork_id) {

        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);
        maps.put("mwork_id", input_mwork_id);

        RequestUtils.user_work_must_detail(maps, new Observer<UserWorkMustDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserWorkMustDetailBean mustWorkDetailLis) {
                // Dismissed before the code check, so the dialog closes on both success and error
                // codes.
                cloudProgressDialog.dismiss();
                if (mustWorkDetailLis.code==200){
                    UserWorkMustDetailBean.UserWorkMustDetailInfo dataInfo = mustWorkDetailLis.data;

                    String start_date = dataInfo.start_date;
                    String end_date = dataInfo.end_date;
                    String work_content = dataInfo.work_content;
                    tv_user_task.setText(work_content);
                    // The dates are joined with a tilde; for example, start A and end B display as
                    // A~B.
                    tv_time_diantance.setText(start_date+"~"+end_date);
                    // Set inside the response so each handler captures dataInfo. Until a response
                    // arrives, no handler is attached here, and each later response replaces them.
                    tv_send_bank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the id taken from the response, not input_mwork_id.
                            String mwork_id = dataInfo.mwork_id;
                            Intent intent = new Intent(context, ChooseBankActivity.class);
                            intent.putExtra("mwork_id", mwork_id);
                            startActivity(intent);
                        }
                    });

                    tv_send_record.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            lookDiglog(dataInfo.send_user);
                        }
                    });
                    List<UserWorkMustDetailBean.UserWorkMustDetailWorkInfo> work = dataInfo.work;
                    // A null work list keeps the earlier entries, while a non-null empty list
                    // clears them.
                    if (work != null) {
                        workList.clear();
                        workList.addAll(work);
                    }
                    detailAdapter.notifyDataSetChanged();

                }else {
                    ToastUtils.showRoundRectToast(mustWorkDetailLis.msg);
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

}
