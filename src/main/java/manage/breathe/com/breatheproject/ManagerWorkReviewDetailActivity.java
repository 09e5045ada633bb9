/*
 * Shows a paged list of work-review entries in a RecyclerView, loading pages through
 * ManagerWorkReviewDetailPresenter, which reports back through the contract's view callbacks
 * implemented here. init sets up the back button, title, list and pull-to-refresh, and then
 * initView requests the first page and attaches the adapter. dataList is the adapter's backing
 * list: a full load replaces its contents, a load-more appends to it, and a failure steps
 * pageIndex back.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.ManagerWorkReviewDetailAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.ManagerWorkReviewDetailBean;
import manage.breathe.com.contract.ManagerWorkReviewDetailContract;
import manage.breathe.com.presenter.ManagerWorkReviewDetailPresenter;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.utils.ToastUtils;

/**
 * @description 管理者工回顾详情
 */

public class ManagerWorkReviewDetailActivity extends BaseActivity implements ManagerWorkReviewDetailContract.View {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyReviews)
    RecyclerView recyReviews;
    @BindView(R.id.refreshLayout)
    PullRefreshLayout mRefresh;
    ManagerWorkReviewDetailAdapter detailAdapter;
    ManagerWorkReviewDetailPresenter detailPresenter;
    String token, userId;
    /**
     * This is the 1-based page number. A refresh resets it to 1, and load-more increments it
     * before the request and steps it back if that request fails.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_work_review_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("工作回顾");

        // Created before initView hands it to the adapter, which keeps this same list, so the
        // later clear and addAll calls followed by notifyDataSetChanged change what is shown.
        dataList = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();

        detailPresenter = new ManagerWorkReviewDetailPresenter(this);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout mRefresh) {
                pageIndex = 1;
                // The first request in initView passes false as the last argument, while both pull
                // actions pass true.
                detailPresenter.getData(token, userId, pageIndex, true);
            }

            @Override
            public void onLoadMore(PullRefreshLayout mRefresh) {
                pageIndex++;
                detailPresenter.getData(token, userId, pageIndex, true);
            }
        });

        initView();
    }

    private void initView() {

        pageIndex = 1;
        // Passes a literal 1, which equals pageIndex after the reset just above.
        detailPresenter.getData(token, userId, 1, false);

        detailAdapter = new ManagerWorkReviewDetailAdapter(context, dataList);
        LinearLayoutManager mLayout = new LinearLayoutManager(context);
        recyReviews.setLayoutManager(mLayout);
        recyReviews.setAdapter(detailAdapter);
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    List<ManagerWorkReviewDetailBean.ManagerWorkReviewDetailInfo> dataList;
    /**
     * Stops both the progress dialog and the refresh animation. When data is null the old rows are
     * kept, but the adapter is still notified.
     */
    @Override
    public void onLoadSuccess(ManagerWorkReviewDetailBean detailBean) {
        cloudProgressDialog.dismiss();
        mRefresh.finishRefresh();
        List<ManagerWorkReviewDetailBean.ManagerWorkReviewDetailInfo> data = detailBean.data;
        if(data != null){
            dataList.clear();
            dataList.addAll(data);
        }
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a first page of 10 rows followed by a second page of 10
     * leaves 20 rows. The progress dialog is not dismissed here.
     */
    @Override
    public void onLoadMoreSuccess(ManagerWorkReviewDetailBean detailBean) {
        mRefresh.finishLoadMore(true);
        List<ManagerWorkReviewDetailBean.ManagerWorkReviewDetailInfo> data = detailBean.data;
        if(data != null){
            dataList.addAll(data);
        }
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * Ends both the refresh and the load-more indicators, so whichever pull action was running
     * stops. The decrement is guarded: a failed load-more from page 3 returns pageIndex to 2,
     * while a failure at page 1 leaves it at 1.
     */
    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore(false);
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showRoundRectToast(message);
    }
}
