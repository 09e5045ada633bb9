/*
 * Shows one employee's work-trace history: a header with photo, name and job number, above a paged
 * list of daily entries. The data is loaded through WorkersWorkMarkPresenter for the employee id
 * passed in the look_user_id extra. The presenter reports back through the contract callbacks,
 * which fill the header, replace or extend listData, and stop the SmartRefreshLayout spinners.
 * Pull-to-refresh, load-more and any ReturnResult posted on the event bus all re-request pages,
 * with pageIndex tracking which page comes next. Row buttons open the comment, call-review,
 * work-review and must-work screens for that row's date.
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

import manage.breathe.com.adapter.WorkersWorkPlanMarkAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.UserWorkHenjiBean;
import manage.breathe.com.contract.WorkersWorkMarkContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.WorkersWorkMarkPresenter;
import manage.breathe.com.utils.GlideUtil;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.RoundImageView;

import org.greenrobot.eventbus.Subscribe;

public class WorkersWorkMarkActivity extends BaseActivity implements WorkersWorkMarkContract.View {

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

    WorkersWorkMarkPresenter presenter;
    WorkersWorkPlanMarkAdapter markAdapter;
    /**
     * Page number sent with the next request. Refresh and onEvent reset it to 1, load-more
     * advances it, and onLoadFailed moves it back when a later page fails.
     */
    int pageIndex = 1;
    /**
     * Handed to the adapter once in initView. Loads clear and refill this same object instead of
     * replacing it, and row clicks index into it by adapter position.
     */
    List<UserWorkHenjiBean.UserWorkHenjiListInfo> listData;
    String token;
    String userId;
    /**
     * Id of the employee being viewed, read from the launching intent and forwarded to every
     * request and to every screen opened from a row.
     */
    String look_user_id;
    /**
     * Read from the intent only to pass on to WorkReviewActivity.
     */
    String finish_lv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workers_work_mark;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("员工工作痕迹");

        // Paired with ebUnRegister in onDestroy, which brackets the period in which onEvent is
        // subscribed.
        ebRegister();
        listData = new ArrayList<>();

        token = getToken();
        userId = getUserId_2();
        look_user_id = getIntent().getStringExtra("look_user_id");
        finish_lv = getIntent().getStringExtra("finish_lv");

        presenter = new WorkersWorkMarkPresenter(this);
        // The first load starts at page 1 and passes false as the last argument; refresh,
        // load-more and onEvent all pass true.
        presenter.getData(token, userId,look_user_id, pageIndex, false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                presenter.getData(token, userId, look_user_id,pageIndex, true);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request, so the first load-more asks for page 2; if that
                // fails, onLoadFailed steps the counter back.
                ++pageIndex;
                presenter.getData(token, userId, look_user_id,pageIndex, true);
            }
        });

        initView();

    }

    /**
     * Any ReturnResult posted on the bus reloads from page 1, discarding how far load-more had
     * advanced.
     */
    @Subscribe
    public void onEvent(ReturnResult returnResult){

        pageIndex = 1;
        presenter.getData(token, userId, look_user_id, 1, true);

    }

    private void initView() {
        markAdapter = new WorkersWorkPlanMarkAdapter(context,listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(layoutManager);
        recyItems.setAdapter(markAdapter);
        recyItems.setNestedScrollingEnabled(false);

        markAdapter.setOnItemClickCommentListener(new WorkersWorkPlanMarkAdapter.OnItemClickCommentListener() {
            @Override
            public void onItemCommentClick(View v, int position) {

                // The clicked row's date goes through with its slashes intact as this_date, unlike
                // the two finish buttons below, which send it as datetime.
                String this_date = listData.get(position).this_date;
                Intent intent = new Intent(context, CommentWorkersActivity.class);
                intent.putExtra("look_user_id", look_user_id);
                intent.putExtra("this_date", this_date);
                startActivity(intent);

            }
        });

        markAdapter.setOnCallFinishListener(new WorkersWorkPlanMarkAdapter.OnItemCallFinishListener() {
            @Override
            public void onItemCallFinishClick(View v, int position) {

                String this_date = listData.get(position).this_date;
                // Each slash becomes a dot, so a date stored as x/y/z is sent as x.y.z.
                String d = this_date.replace("/", ".");

                Intent intent = new Intent(context, ManagerCallReviewFinishActivity.class);
                intent.putExtra("look_user_id", look_user_id);
                intent.putExtra("datetime", d);
                startActivity(intent);

            }
        });

        markAdapter.setOnWorkFinishListener(new WorkersWorkPlanMarkAdapter.OnItemWorkFinishListener() {
            @Override
            public void onItemWorkClick(View v, int position) {

                String this_date = listData.get(position).this_date;
                String d = this_date.replace("/", ".");

                Intent intent = new Intent(context, WorkReviewActivity.class);
                intent.putExtra("datetime", d);
                intent.putExtra("look_user_id", look_user_id);
                intent.putExtra("finish_lv", finish_lv);
                startActivity(intent);

            }
        });

        // Opens the must-work screen for the employee alone; the clicked position is not used.
        markAdapter.setOnMustWorkFinishListener(new WorkersWorkPlanMarkAdapter.OnIteMustWorkFinishListener() {
            @Override
            public void onItemMustClick(View v, int position) {

                Intent intent = new Intent(context, BranchbankMustWorkLookActivity.class);
                intent.putExtra("look_user_id",look_user_id);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(UserWorkHenjiBean henjiBean) {
        cloudProgressDialog.dismiss();
        mRefresh.finishRefresh();

        // Only code 200 updates the screen; any other code shows the server's msg and leaves the
        // header and list as they were.
        if (henjiBean.code == 200){
            GlideUtil.getInstance().setImageCrop(context,henjiBean.data.headimg,ivImg);
            tv_name.setText(henjiBean.data.name);
            tv_order.setText(henjiBean.data.job_number);

            List<UserWorkHenjiBean.UserWorkHenjiListInfo> list = henjiBean.data.list;

            // A null list keeps the previous rows, while an empty list clears them.
            if (list != null){
                listData.clear();
                listData.addAll(list);
            }

            markAdapter.notifyDataSetChanged();
        }else {
            ToastUtils.showRoundRectToast(henjiBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(UserWorkHenjiBean henjiBean) {
        // Only the load-more spinner is stopped here; with code 200 the new page is appended after
        // the rows already shown.
        mRefresh.finishLoadMore();
        if (henjiBean.code == 200){

            List<UserWorkHenjiBean.UserWorkHenjiListInfo> list = henjiBean.data.list;

            if (list != null){
                listData.addAll(list);
            }

            markAdapter.notifyDataSetChanged();
        }else {
            ToastUtils.showRoundRectToast(henjiBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        // Rolls back the page that load-more advanced, so the next attempt refetches it: if page 3
        // fails the counter returns to 2, and the next load-more asks for 3 again. At page 1 the
        // counter stays.
        if (pageIndex > 1) {
            --pageIndex;
        }
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }
}
