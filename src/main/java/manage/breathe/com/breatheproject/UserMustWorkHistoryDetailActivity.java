/*
 * Shows the detail of one must-do work item, chosen by the mwork_id intent extra: its date range,
 * its content and a list of work entries. init reads the token and user id, registers on the event
 * bus, sets up the list and makes the first request through getData. Each ReturnResult event
 * repeats that request. getData keeps the subscription so onDestroy can dispose of it before
 * unregistering from the bus.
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

import manage.breathe.com.adapter.UserMustWorkHistoryAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.TwoMustworkDetailBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

public class UserMustWorkHistoryDetailActivity extends BaseActivity {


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
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    UserMustWorkHistoryAdapter workDetailAdapter;
    /**
     * Given to workDetailAdapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> workDatas;

    Map<String, String> maps;
    String userId;
    String token;

    String start_date;
    String end_date;
    /**
     * Holds only the most recent subscription. Each getData call overwrites it, so onDestroy
     * disposes of the latest request only.
     */
    Disposable detailDisposable;
    String person_content;
    String input_mwork_id;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("必要工作详情");


        token = getToken();
        userId = getUserId_2();
        workDatas = new ArrayList<>();

        ebRegister();

        input_mwork_id = getIntent().getStringExtra("mwork_id");
        person_content = getIntent().getStringExtra("content");

        workDetailAdapter = new UserMustWorkHistoryAdapter(context, workDatas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(workDetailAdapter);
        recyItems.setNestedScrollingEnabled(false);

        // The dialog is shown only for the first load. Reloads from onEvent run without it, though
        // onNext and onError still dismiss it.
        cloudProgressDialog.show();
        getData(input_mwork_id);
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
                if (twoMustworkDetailBean.code == 200) {
                    // The dates are kept in fields, and both date views get the same text. For
                    // example, a start of a and an end of b both show as a~b.
                    start_date = twoMustworkDetailBean.data.start_date;
                    end_date = twoMustworkDetailBean.data.end_date;
                    String work_content = twoMustworkDetailBean.data.work_content;

                    tv_time_diantance.setText(start_date + "~" + end_date);
                    tv_task_text.setText(work_content);
                    tv_person_time_diantance.setText(start_date + "~" + end_date);
                    List<TwoMustworkDetailBean.TwoMustworkDetailWorkInfo> work = twoMustworkDetailBean.data.work;
                    // A null work list leaves the previous entries on screen, while an empty list
                    // clears them.
                    if (work != null) {
                        workDatas.clear();
                        workDatas.addAll(work);
                    }
                    workDetailAdapter.notifyDataSetChanged();

                } else {
                    // Non-200 responses keep whatever was displayed and only show the server's
                    // message.
                    ToastUtils.showRoundRectToast(twoMustworkDetailBean.msg);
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
    protected int getLayoutId() {
        return R.layout.activity_user_must_work_history_detail;
    }

    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        getData(input_mwork_id);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a pending response from being delivered to this activity after it
        // is destroyed. The field is null if no request has subscribed yet.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
        ebUnRegister();
    }
}
