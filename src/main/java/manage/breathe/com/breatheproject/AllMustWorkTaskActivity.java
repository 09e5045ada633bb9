/*
 * Shows a server-supplied list of must-do work groups in an expandable list, using the stored
 * token and user id. init wires the views, registers for events and starts the first fetch under a
 * progress dialog. getList refills the shared dataList, which the adapter reads directly, and then
 * notifies the adapter. A pull-to-refresh and a matching ReturnResult event both call getList
 * again. Tapping a child item opens the detail screen with that item's mwork_id.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.adapter.TotalTaskExtendableListViewAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.MustWorkMonthBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.NoDataFooterView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

public class AllMustWorkTaskActivity extends BaseActivity {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_add_task)
    TextView tv_add_task;
    @BindView(R.id.mRefresh)
    PullRefreshLayout mRefresh;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    /**
     * Sent as the page parameter. It starts at 1 and nothing here changes it, so every fetch asks
     * for the same page.
     */
    private int pageIndex = 1;

    Map<String, String> maps;
    String token, userId;
    /**
     * Backing list shared with listViewAdapter. It is cleared and refilled rather than reassigned,
     * so the adapter keeps seeing the same object.
     */
    ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> dataList;
    TotalTaskExtendableListViewAdapter listViewAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_must_work_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("必要工作");
        dataList = new ArrayList<>();
        // Paired with ebUnRegister in onDestroy. While registered, onEvent receives ReturnResult
        // events.
        ebRegister();
        initView();
        // token and userId must be set before getList runs, because it copies them into the
        // request map.
        token = getToken();
        userId = getUserId_2();
        // The dialog is dismissed in either onNext or onError of getList.
        cloudProgressDialog.show();
        getList();
    }
    private void initView() {
        //开启自动加载更多
        mRefresh.setAutoLoadEnable(true);
        //设置下拉头部
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        //刷新监听
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                getList();
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {

                mRefresh.finishLoadMore(true);
                mRefresh.setFooterView(new NoDataFooterView(context));
            }
        });
        tv_add_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpTool.change_activity(context, AllBankTaskPlanActivity.class);
            }
        });
        listViewAdapter = new TotalTaskExtendableListViewAdapter(context, dataList);
        expandableListView.setAdapter(listViewAdapter);
        listViewAdapter.setOnClickListener(new TotalTaskExtendableListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int groupPosition , int childPosition) {
                Intent intent = new Intent(context,AllMustWorkTaskDetailActivity.class);
                // groupPosition selects the outer entry and childPosition selects an item in its
                // inner list. For example, group 1 and child 0 send the mwork_id of the first item
                // in the second group.
                intent.putExtra("mwork_id",dataList.get(groupPosition).list.get(childPosition).mwork_id);
                startActivity(intent);
            }
        });
    }

    private void getList() {
        // A new map is built on each call, so each request carries the current token, user id and
        // page.
        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);
        maps.put("page", pageIndex+"");

        RequestUtils.total_or_brnach_must_work_month(maps, new Observer<MustWorkMonthBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MustWorkMonthBean mustWorkMonthBeanInfo) {
                cloudProgressDialog.dismiss();
                // Ends the pull-to-refresh state whether the call came from init, a refresh or an
                // event.
                mRefresh.finishRefresh();
                if (mustWorkMonthBeanInfo.code==200){
                    ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> data = mustWorkMonthBeanInfo.data;
                    // A null data keeps the previous list on screen, while a non-null empty list
                    // clears it.
                    if (data != null) {
                        dataList.clear();
                        dataList.addAll(data);
                    }
                    listViewAdapter.notifyDataSetChanged();
                }else {
                    // A non-200 code leaves the list as it was and shows the server's msg.
                    ToastUtils.showRoundRectToast(mustWorkMonthBeanInfo.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                mRefresh.finishRefresh();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Subscribe
    public void onEvent(ReturnResult result) {
        // Either of the two status texts triggers a reload. Any other status is ignored.
        if (result.getStatus().equals("总行安排工作成功")) {
            getList();
        }else if (result.getStatus().equals("安排工作成功")) {
            getList();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }
}
