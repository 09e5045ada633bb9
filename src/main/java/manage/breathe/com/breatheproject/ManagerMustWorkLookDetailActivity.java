/*
 * Shows the detail of one must-work item: the screen reads the item id from its launching intent,
 * requests the detail with the user id and token, and fills in the date range, task text and a
 * list of work entries. The result arrives through an Observer whose subscription is kept in
 * detailDisposable, so onDestroy can cancel it. The RecyclerView adapter is built around the
 * workDatas list, and each response updates that same list in place before notifying the adapter.
 */
package manage.breathe.com.breatheproject;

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

import manage.breathe.com.adapter.ManagerMustWorkLookDetailAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.TwoMustworkDetailBean;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

public class ManagerMustWorkLookDetailActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_time_diantance)//时间
            TextView tv_time_diantance;
    @BindView(R.id.tv_task_text)//任务
            TextView tv_task_text;
    @BindView(R.id.tv_person_time_diantance)//人员任务时间
            TextView tv_person_time_diantance;
    @BindView(R.id.tv_anpai)//安排
            TextView tv_anpai;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    String person_content;
    String userId;
    String token;
    ManagerMustWorkLookDetailAdapter workDetailAdapter;
    /**
     * The adapter holds this exact list instance, so it must be refilled in place and never
     * replaced with a new list.
     */
    List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> workDatas;
    String input_mwork_id;
    Map<String, String> maps;
    String start_date;
    String end_date;
    /**
     * Holds the subscription of the current request, set in onSubscribe; it stays null until the
     * request starts.
     */
    Disposable detailDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_must_work_look_detail;
    }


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

        workDatas = new ArrayList<>();
        // Both extras are null if the launcher did not supply them, and a null id is still put
        // into the request map.
        input_mwork_id = getIntent().getStringExtra("mwork_id");
        person_content = getIntent().getStringExtra("content");
        workDetailAdapter = new ManagerMustWorkLookDetailAdapter(context, workDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(linearLayoutManager);
        recyItems.setAdapter(workDetailAdapter);
        recyItems.setNestedScrollingEnabled(false);
        // The dialog shown here is closed in onNext or in onError, whichever runs, so both
        // outcomes of the request dismiss it.
        cloudProgressDialog.show();
        getData(input_mwork_id);
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a request still in flight, so its callbacks do not touch the views of
        // a finished activity.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void getData(String mwork_id) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("mwork_id", mwork_id);

        RequestUtils.two_must_work_detail(maps, new Observer<TwoMustworkDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                detailDisposable = d;
            }

            @Override
            public void onNext(TwoMustworkDetailBean twoMustworkDetailBean) {
                cloudProgressDialog.dismiss();
                // Only code 200 counts as success; any other code leaves the views untouched and
                // shows the server message.
                if (twoMustworkDetailBean.code == 200) {
                    start_date = twoMustworkDetailBean.data.start_date;
                    end_date = twoMustworkDetailBean.data.end_date;
                    String work_content = twoMustworkDetailBean.data.work_content;
                    // Both range labels get the same text: start and end joined by a tilde, so a
                    // start of s and an end of e give s~e.
                    tv_time_diantance.setText(start_date + "~" + end_date);
                    tv_task_text.setText(work_content);
                    tv_person_time_diantance.setText(start_date + "~" + end_date);
                    List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> datas = twoMustworkDetailBean.data.work;
                    // A null work list keeps whatever rows were shown before, and the adapter is
                    // notified either way.
                    if (datas != null) {
                        workDatas.clear();
                        workDatas.addAll(datas);
                    }
                    workDetailAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showRoundRectToast(twoMustworkDetailBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request lands here, and the throwable's message is shown as it is, even
                // when that message is null.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
