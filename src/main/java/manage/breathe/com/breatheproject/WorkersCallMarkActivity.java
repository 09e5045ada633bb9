/*
 * Shows one employee's call trace: their avatar, name and job number above a paged list of dated
 * entries. WorkersWorkMarkPresenter is asked for page pageIndex of look_user_id's entries. The
 * first load, pull-to-refresh and a ReturnResult event all restart at page 1 and replace listData,
 * while pull-up advances pageIndex and appends. listData is shared with
 * WorkersCallPlanMarkAdapter, whose two item callbacks open a comment screen or a call-review
 * screen for that entry's this_date. The activity is registered on EventBus from init until
 * onDestroy.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.WorkersCallPlanMarkAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.UserWorkHenjiBean;
import manage.breathe.com.contract.WorkersWorkMarkContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.WorkersWorkMarkPresenter;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.RoundImageView;

import org.greenrobot.eventbus.Subscribe;

public class WorkersCallMarkActivity extends BaseActivity implements WorkersWorkMarkContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.iv_img)
    RoundImageView ivImg;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_order)
    TextView tv_order;

    WorkersCallPlanMarkAdapter markAdapter;

    WorkersWorkMarkPresenter presenter;

    List<UserWorkHenjiBean.UserWorkHenjiListInfo> listData;

    String token;
    String userId;

    String finish_lv;
    /**
     * Holds the 1-based page number of the latest request; onLoadFailed steps it back after a
     * later page fails.
     */
    int pageIndex = 1;

    String look_user_id;

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("员工呼叫痕迹");

        ebRegister();

        listData = new ArrayList<>();

        token = getToken();
        userId = getUserId_2();

        look_user_id = getIntent().getStringExtra("look_user_id");
        finish_lv = getIntent().getStringExtra("finish_lv");

        presenter = new WorkersWorkMarkPresenter(this);
        // The last argument is false only for this first request; refresh, load-more and the event
        // reload all pass true.
        presenter.getData(token,userId,look_user_id,pageIndex,false);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.getData(token,userId,look_user_id,pageIndex,true);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before the request. If the request fails, onLoadFailed
                // lowers it again, so the next pull-up asks for the same page.
                pageIndex++;
                presenter.getData(token,userId,look_user_id,pageIndex,true);
            }
        });

        initView();
    }

    private void initView() {

        markAdapter = new WorkersCallPlanMarkAdapter(context,listData);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(markAdapter);
        recyItems.setNestedScrollingEnabled(false);

        markAdapter.setOnItemClickCommentListener(new WorkersCallPlanMarkAdapter.OnItemClickCommentListener() {
            @Override
            public void onItemCommentClick(View view, int position) {
                // The tapped entry's this_date and the viewed user's id go to
                // CommentWorkersActivity as extras.
                String this_date = listData.get(position).this_date;
                Intent intent = new Intent(context, CommentWorkersActivity.class);
                intent.putExtra("look_user_id",look_user_id);
                intent.putExtra("this_date",this_date);
                startActivity(intent);
            }
        });

        markAdapter.setOnCallFinishListener(new WorkersCallPlanMarkAdapter.OnItemCallFinishListener() {
            @Override
            public void onItemCallFinishClick(View view, int position) {
                String str = listData.get(position).this_date;
                // Every '/' in this_date is turned into '.', so "a/b/c" is sent as "a.b.c" under
                // the key datetime.
                String datetime = str.replace("/",".");

                Intent intent = new Intent(context, ManagerCallReviewFinishActivity.class);
                intent.putExtra("look_user_id",look_user_id);
                intent.putExtra("datetime",datetime);
                startActivity(intent);
            }
        });
    }

    /**
     * Any ReturnResult posted on EventBus reloads page 1 and replaces the list. This happens only
     * while the activity is registered, between init and onDestroy.
     */
    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        pageIndex = 1;
        presenter.getData(token,userId,look_user_id,pageIndex,true);
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(UserWorkHenjiBean henjiBean) {
        cloudProgressDialog.dismiss();
        // Ends the pull-to-refresh animation whether or not the code is 200.
        mRefresh.finishRefresh();
        if (henjiBean.code == 200){

            GlideUtil.getInstance().setImageCrop(context,henjiBean.data.headimg,ivImg);
            tv_name.setText(henjiBean.data.name);
            tv_order.setText(henjiBean.data.job_number);
            List<UserWorkHenjiBean.UserWorkHenjiListInfo> list = henjiBean.data.list;
            if (list != null){
                // Page-1 results replace the rows; a null list leaves the previous rows.
                listData.clear();
                listData.addAll(list);
            }
            markAdapter.notifyDataSetChanged();
        }else{
            ToastUtils.showRoundRectToast(henjiBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(UserWorkHenjiBean henjiBean) {
        // A load-more response only stops the footer animation and appends rows, so the header
        // fields and earlier rows are left as they were.
        mRefresh.finishLoadMore();
        if (henjiBean.code == 200){

            List<UserWorkHenjiBean.UserWorkHenjiListInfo> list = henjiBean.data.list;
            if (list != null){
                listData.addAll(list);
            }
            markAdapter.notifyDataSetChanged();
        }else{
            ToastUtils.showRoundRectToast(henjiBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        // For example, a failed request for page 3 sets pageIndex back to 2, while a failed page-1
        // request leaves it at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so that no ReturnResult reaches this activity after it is
        // destroyed.
        ebUnRegister();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workers_call_mark;
    }
}
