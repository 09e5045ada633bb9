/*
 * Loads one employee's work-arrangement detail and lists its items. init reads the token and user
 * id from BaseActivity, takes name and look_user_id from the intent, and asks
 * WorkHenjiChildDetailPresenter for data. The presenter answers through the contract callbacks,
 * which toggle cloudProgressDialog and refill the shared list. dataList is the same instance
 * handed to WorkHenjiChildDetailAdapter, so it is edited in place and the adapter is notified
 * rather than replaced.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.WorkHenjiChildDetailAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.UserWorkArrangeDetailBean;
import manage.breathe.com.contract.WorkHenjiChildDetailContract;
import manage.breathe.com.presenter.WorkHenjiChildDetailPresenter;
import manage.breathe.com.utils.ToastUtils;

public class WorkHenjiChildDetailActivity extends BaseActivity implements WorkHenjiChildDetailContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    @BindView(R.id.tv_name)
    TextView tv_name;

    String token;
    String userId;
    WorkHenjiChildDetailPresenter presenter;
    WorkHenjiChildDetailAdapter detailAdapter;

    List<UserWorkArrangeDetailBean.UserWorkArrangeDetailListInfo> dataList;

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("员工工作安排明细");

        token = getToken();
        userId = getUserId_2();
        String name = getIntent().getStringExtra("name");
        String look_user_id = getIntent().getStringExtra("look_user_id");
        // The intent's name is shown only until loading finishes; a successful response overwrites
        // it with the server's name.
        if (!TextUtils.isEmpty(name)){
            tv_name.setText(name);
        }

        dataList = new ArrayList<>();

        presenter = new WorkHenjiChildDetailPresenter(this);
        presenter.getData(token,userId,look_user_id);

        // The adapter is given dataList itself, and refilling that same list and then notifying is
        // how new rows reach the screen.
        detailAdapter = new WorkHenjiChildDetailAdapter(context,dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(detailAdapter);
        // With nested scrolling off, a scrolling parent drives the scrolling instead of the list
        // itself.
        recyItems.setNestedScrollingEnabled(false);

    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(UserWorkArrangeDetailBean detailBean) {
        cloudProgressDialog.dismiss();
        // Any code other than 200 is treated as a failure and only its msg is toasted. A null list
        // on success leaves the previous rows in place.
        if (detailBean.code == 200){
            tv_name.setText(detailBean.data.name);
            List<UserWorkArrangeDetailBean.UserWorkArrangeDetailListInfo> list = detailBean.data.list;
            if (list != null){
                dataList.clear();
                dataList.addAll(list);
                detailAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtils.showRoundRectToast(detailBean.msg);
        }
    }

    /**
     * Left empty: this screen makes a single getData call and has no load-more trigger.
     */
    @Override
    public void onLoadMoreSuccess(UserWorkArrangeDetailBean detailBean) {

    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_henji_child_detail;
    }
}
