/*
 * Shows a head-office task list as an expandable list that refreshes from the server. initUI
 * builds the shared dataList and attaches it to the adapter. initData reads the token and user id,
 * shows the progress dialog and calls getList. Pull-to-refresh calls getList again. getList's
 * observer replaces dataList in place and notifies the adapter. Tapping a child row opens the
 * detail activity with that task's mwork_id.
 */
package manage.breathe.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.adapter.TotalTaskExtendableListViewAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.MustWorkMonthBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.TotalBankTaskDetailActivity;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.NoDataFooterView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

/**
 * 总行任务
 */
public class TotalBankTaskFragment extends BaseFragment {
    @BindView(R.id.mRefresh)
    PullRefreshLayout mRefresh;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    /**
     * Set once in initData and reused by every later getList call, including refreshes.
     */
    String userId, token;
    /**
     * The adapter holds this same list instance, so onNext refills it in place rather than
     * assigning a new list.
     */
    ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> dataList;
    TotalTaskExtendableListViewAdapter listViewAdapter;
    /**
     * Sent as the page parameter. This class only reads it, so every request asks for page 1.
     */
    private int pageIndex = 1;
    Map<String,String> maps;

    public static TotalBankTaskFragment newInstance() {
        TotalBankTaskFragment fragment = new TotalBankTaskFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_total_bank_task;
    }

    @Override
    public void initUI() {
        // Must exist before initView, because the adapter is built from this list.
        dataList = new ArrayList<>();
        initView();
    }

    private void initView() {
        mRefresh.setAutoLoadEnable(true);
        // Supplies the pull-down header. The second argument is passed to the library's
        // setHeaderView unchanged.
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                getList();
            }

            // Load-more issues no request here: it ends the load at once and swaps in the no-data
            // footer.
            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                mRefresh.finishLoadMore(true);
                mRefresh.setFooterView(new NoDataFooterView(context));
            }
        });
        listViewAdapter = new TotalTaskExtendableListViewAdapter(context, dataList);
        expandableListView.setAdapter(listViewAdapter);
        listViewAdapter.setOnClickListener(new TotalTaskExtendableListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int parentPosition, int childPosition) {
                Intent intent = new Intent(context, TotalBankTaskDetailActivity.class);
                // parentPosition selects the group in dataList and childPosition the entry inside
                // that group's list, for example group 0, child 2 gives
                // dataList.get(0).list.get(2).
                intent.putExtra("mwork_id", dataList.get(parentPosition).list.get(childPosition).mwork_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Must run before getList, which puts these values into the request map.
        token = getToken();
        userId = getUserId();
        //显示等待提示框
        cloudProgressDialog.show();
        getList();
    }

    /**
     * 获取列表
     */
    private void getList() {
        // A fresh map is built on each call, so a refresh sends the current token, user id and
        // page.
        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);
        maps.put("page", "" + pageIndex);
        RequestUtils.total_or_brnach_must_work_month(maps, new Observer<MustWorkMonthBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MustWorkMonthBean workMonthBean) {
                // Both the first load and pull-to-refresh end here, so the dialog and the refresh
                // indicator are both closed whichever one started the request.
                cloudProgressDialog.dismiss();
                mRefresh.finishRefresh();
                // Only code 200 updates the list. Any other code leaves the current rows and shows
                // the server's msg.
                if (workMonthBean.code == 200) {
                    ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> data = workMonthBean.data;
                    // A null data field keeps the rows already shown instead of clearing them.
                    if (data != null) {
                        dataList.clear();
                        dataList.addAll(data);
                    }
                    listViewAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showRoundRectToast(workMonthBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures end the same spinners and show the exception message,
                // leaving the list unchanged.
                cloudProgressDialog.dismiss();
                mRefresh.finishRefresh();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
