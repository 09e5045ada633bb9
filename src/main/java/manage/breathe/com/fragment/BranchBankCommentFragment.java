/*
 * A fragment that shows one bank's name and its comments, with pull-to-refresh and paging. The
 * pageIndex field is shared between the two gestures: refresh resets it to 1, and load-more
 * increments it before asking the presenter. Results from onLoadSuccess replace the rows and the
 * bank name, while results from onLoadMoreSuccess are appended. When a load fails, or load-more
 * returns a code other than 200, pageIndex is stepped back so the same page is requested next
 * time.
 */
package manage.breathe.com.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.BankWorkerCommentAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.BranchBankCommentDetailBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.BankWorkerCommentContract;
import manage.breathe.com.presenter.BankWorkerCommentPresenter;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;

/**
 * 分行评价
 */
public class BranchBankCommentFragment extends BaseFragment implements BankWorkerCommentContract.View {
    @BindView(R.id.recyComements)
    RecyclerView recyComements;
    @BindView(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;
    List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> listData;
    BankWorkerCommentAdapter commentAdapter;
    BankWorkerCommentPresenter presenter;
    String token;
    String userId;
    /**
     * The page most recently requested; it starts at 1.
     */
    int pageIndex = 1;

    @Override
    public void initUI() {
        token = getToken();
        userId = getUserId();
        // The list exists before initView so the adapter is built around it.
        listData = new ArrayList<>();
        initView();
        presenter = new BankWorkerCommentPresenter(this);
        // The first load passes false as the last argument, while refresh and load-more pass true.
        presenter.getData(token, userId, getBankId(), pageIndex, false);
    }

    private void initView() {
        commentAdapter = new BankWorkerCommentAdapter(context, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyComements.setLayoutManager(layoutManager);
        recyComements.setAdapter(commentAdapter);
        recyComements.setNestedScrollingEnabled(false);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyComements.addItemDecoration(divider);
        /**
         * 评价条目点击事件回调
         */
        commentAdapter.setOnItemCommentClickListener(new BankWorkerCommentAdapter.OnItemCommentClickListener() {
            @Override
            public void onItemCommentClick(View view, int position) {

            }
        });
        /**
         * 下拉刷新
         */
        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page before requesting again, so paging starts over after a
                // refresh.
                pageIndex = 1;
                presenter.getData(token, userId, getBankId(), pageIndex, true);
            }
        });

        /**
         * 加载更多
         */
        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request. Going from 1 to 2 and then failing steps it back
                // to 1, so the next load-more asks for page 2 again.
                pageIndex++;
                presenter.getData(token, userId, getBankId(), pageIndex, true);
            }
        });

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onLoadSuccess(BranchBankCommentDetailBean introduceBean) {
        cloudProgressDialog.dismiss();
        // Stops the pull-to-refresh indicator on every answer, successful or not.
        mRefresh.setRefreshing(false);
        if (introduceBean.code == 200) {
            BranchBankCommentDetailBean.BranchBankCommentDetailInfo info = introduceBean.data;
            // A 200 response must carry data, because the bank name is read from it without a null
            // check.
            String str = info.bank_name;
            tv_branch_bank.setText(str);
            List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> list = info.list;
            if (list != null) {
                listData.clear();
                listData.addAll(list);
                commentAdapter.notifyDataSetChanged();
            }
            // The whole data area is hidden when no rows are held. This includes a null list
            // arriving when the list was already empty.
            if (listData.size() == 0) {
                ll_data.setVisibility(View.GONE);
            } else {
                ll_data.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showRoundRectToast(introduceBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(BranchBankCommentDetailBean bean) {
        // Stops the load-more indicator before looking at the result.
        mRefresh.setLoadMore(false);
        if (bean.code == 200) {
            List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> list = bean.data.list;
            if (list != null) {
                // New rows are added after the existing ones, and pageIndex keeps its incremented
                // value.
                listData.addAll(list);
                commentAdapter.notifyDataSetChanged();
            }
        } else {
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastUtils.showRoundRectToast(bean.msg);
        }
    }

    @Override
    public void onLoadFailed(String err) {
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        mRefresh.setLoadMore(false);
        // Only a load-more request leaves the page number above 1; step it back so the page is retried.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showRoundRectToast(err);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_branch_bank_comment;
    }

    @Override
    public void initData() {

    }
}
