/*
 * Shows a branch bank's monthly must-do tasks in an expandable list with pull-to-refresh, and
 * opens a detail screen for a tapped child item. initUI creates the shared dataList and hands it
 * to the adapter. initData reads the token and user id and makes the first request, and each
 * pull-to-refresh repeats that request. Every successful response replaces dataList's contents in
 * place, so the adapter, which holds the same list instance, shows the new groups after
 * notifyDataSetChanged. Load-more fetches nothing.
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
import manage.breathe.com.breatheproject.BranchBankTaskDetailActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.NoDataFooterView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

public class BranchBankTaskFragment extends BaseFragment {
    @BindView(R.id.mRefresh)
    PullRefreshLayout mRefresh;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    public static BranchBankTaskFragment newInstance() {
        BranchBankTaskFragment fragment = new BranchBankTaskFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    TotalTaskExtendableListViewAdapter listViewAdapter;
    ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> dataList;

    @Override
    public void initUI() {
        // dataList must exist before initView runs, since the adapter is built around this same
        // instance and later responses only refill it.
        dataList = new ArrayList<>();
        initView();
    }

    private void initView() {
        mRefresh.setAutoLoadEnable(true);
        CustomHeaderView mTopView = new CustomHeaderView(context);
        mRefresh.setHeaderView(mTopView, 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                getList();
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                mRefresh.finishLoadMore(true);
                // no paging here: show the "no more data" footer
                mRefresh.setFooterView(new NoDataFooterView(context));
            }
        });

        listViewAdapter = new TotalTaskExtendableListViewAdapter(context, dataList);
        expandableListView.setAdapter(listViewAdapter);
        listViewAdapter.setOnClickListener(new TotalTaskExtendableListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int group, int position) {
                Intent intent = new Intent(context, BranchBankTaskDetailActivity.class);
                // group indexes the outer dataList and position indexes the child list inside that
                // group's entry; the task's mwork_id is passed as the "mwork_id" extra.
                intent.putExtra("mwork_id", dataList.get(group).list.get(position).mwork_id);
                startActivity(intent);
            }
        });
    }

    String token, userId;
    Map<String, String> maps;

    @Override
    public void initData() {
        // getList sends these fields, so they must be set before the first request; later
        // refreshes reuse the same cached values.
        token = getToken();
        userId = getUserId();
        cloudProgressDialog.show();
        getList();
    }

    /**
     * Sent as the page parameter on every request, so with the value 1 each call asks for the
     * first page.
     */
    private int pageIndex = 1;

    private void getList() {

        // Builds the token, user_id and page parameters from the fields; for example, a pageIndex
        // of 1 is sent as the string "1".
        maps = new HashMap<>();
        maps.put("token", token);
        maps.put("user_id", userId);
        maps.put("page", "" + pageIndex);
        RequestUtils.brnach_must_work_month(maps, new Observer<MustWorkMonthBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MustWorkMonthBean bean) {
                // The dialog and the refresh indicator are both cleared before the code check, so
                // they stop whether the reply has code 200 or not.
                cloudProgressDialog.dismiss();
                mRefresh.finishRefresh();
                if (bean.code == 200) {
                    ArrayList<MustWorkMonthBean.MustWorkMonthBeanInfo> list = bean.data;
                    // A null data list leaves the old items on screen, and notifyDataSetChanged
                    // still runs.
                    if (list != null) {
                        dataList.clear();
                        dataList.addAll(list);
                    }
                    listViewAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showRoundRectToast(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a failed request the old items stay, and the exception's message is shown as
                // a toast.
                cloudProgressDialog.dismiss();
                mRefresh.finishRefresh();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public int getRootViewId() {
        // This layout must contain mRefresh and expandableListView, which the view binding looks
        // up by id.
        return R.layout.fragment_branch_bank_task;
    }
}
