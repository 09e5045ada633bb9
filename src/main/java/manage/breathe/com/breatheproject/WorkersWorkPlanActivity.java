/*
 * Lists the employees of one bank, whose id comes from the bank_id extra, and a tap on an employee
 * opens that employee's work-trace detail. WorkersWorkPlanPresenter is asked once, in init, for
 * page 1. Its callbacks replace or extend userList and refresh the adapter, while a progress
 * dialog covers the request.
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

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.HomeNewsAdapter;
import manage.breathe.com.adapter.WorkersWorkPlanAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.UserWorkArrangeBean;
import manage.breathe.com.contract.WorkersWorkPlanContract;
import manage.breathe.com.presenter.WorkersWorkPlanPresenter;
import manage.breathe.com.utils.ToastUtils;

public class WorkersWorkPlanActivity extends BaseActivity implements WorkersWorkPlanContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    String bank_id;
    String token;
    String userId;
    WorkersWorkPlanPresenter planPresenter;
    /**
     * Sent with the single request in init and never changed, so it stays 1.
     */
    int pageIndex = 1;
    WorkersWorkPlanAdapter planAdapter;
    /**
     * Given to the adapter once; responses clear and refill this same object, and clicks index
     * into it by position.
     */
    List<UserWorkArrangeBean.UserWorkArrangeUserInfo> userList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workers_work_plan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("员工工作安排");

        userList = new ArrayList<>();

        bank_id = getIntent().getStringExtra("bank_id");

        token = getToken();
        userId = getUserId_2();

        planPresenter = new WorkersWorkPlanPresenter(this);
        planPresenter.getData(token,userId,bank_id,pageIndex,false);

        initView();

    }

    private void initView() {
        planAdapter = new WorkersWorkPlanAdapter(context,userList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(layoutManager);
        recyItems.setAdapter(planAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyItems.addItemDecoration(divider);

        // The listener type is the one declared on HomeNewsAdapter. The tapped employee's name and
        // user_id are forwarded, the id under the key look_user_id.
        planAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                String name = userList.get(position).name;
                String user_id = userList.get(position).user_id;

                Intent intent = new Intent(context, WorkHenjiChildDetailActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("look_user_id",user_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(UserWorkArrangeBean arrangeBean) {
        cloudProgressDialog.dismiss();
        // Non-200 codes show the server message and leave the list untouched. With code 200, a
        // null user list also leaves it untouched, and the adapter is notified only when a list
        // arrived.
        if (arrangeBean.code == 200){
            List<UserWorkArrangeBean.UserWorkArrangeUserInfo> user = arrangeBean.data.user;
            if (user != null){
                userList.clear();

                userList.addAll(user);
                planAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtils.showRoundRectToast(arrangeBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(UserWorkArrangeBean arrangeBean) {
        // Appends a further page after the current rows, under the same code and null checks as
        // onLoadSuccess but without touching the progress dialog.
        if (arrangeBean.code == 200){
            List<UserWorkArrangeBean.UserWorkArrangeUserInfo> user = arrangeBean.data.user;
            if (user != null){

                userList.addAll(user);
                planAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtils.showRoundRectToast(arrangeBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Only closes the dialog and shows the message; the list keeps whatever it held.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }
}
