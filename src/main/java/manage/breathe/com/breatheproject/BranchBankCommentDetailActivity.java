/*
 * Shows a paged list of comments for the bank returned by getBankId, with that bank's name above
 * the list. init wires the back button and title, reads the token and user id once, builds the
 * adapter over listData, and asks BankWorkerCommentPresenter for page 1. The presenter answers
 * through the BankWorkerCommentContract.View callbacks below. Pull-to-refresh and load-more use
 * the same presenter call and differ only in pageIndex. listData and pageIndex are the shared
 * state: the callbacks fill the list the adapter reads, and onLoadFailed rolls pageIndex back.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankCommentDetailBean;
import manage.breathe.com.contract.BankWorkerCommentContract;
import manage.breathe.com.presenter.BankWorkerCommentPresenter;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;

public class BranchBankCommentDetailActivity extends BaseActivity implements BankWorkerCommentContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyComements)
    RecyclerView recyComements;
    @BindView(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;
    BankWorkerCommentPresenter presenter;

    BankWorkerCommentAdapter commentAdapter;
    /**
     * The same list instance is handed to the adapter, so it is always changed in place and
     * followed by notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> listData;

    /**
     * 1-based page number of the most recent request, counted up by load-more and reset to 1 by
     * refresh.
     */
    int pageIndex = 1;

    String token;
    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_bank_comment_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle.setText("支行点评明细");

        token = getToken();
        userId = getUserId_2();

        // Must exist before initView, because the adapter is built over this list.
        listData = new ArrayList<>();

        initView();

        presenter = new BankWorkerCommentPresenter(this);
        // The first load asks for page 1 with the flag false, while both refresh and load-more
        // pass true.
        presenter.getData(token, userId, getBankId(), pageIndex, false);
    }

    private void initView() {
        commentAdapter = new BankWorkerCommentAdapter(context, listData);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyComements.setLayoutManager(manager);
        recyComements.setAdapter(commentAdapter);
        recyComements.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyComements.addItemDecoration(decoration);

        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page, whatever load-more had reached.
                pageIndex = 1;
                presenter.getData(token, userId, getBankId(), pageIndex, true);
            }
        });

        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The number is raised before the request. For example, going from 2 to 3 asks for
                // page 3, and if that fails onLoadFailed brings it back to 2.
                pageIndex++;
                presenter.getData(token, userId, getBankId(), pageIndex, true);
            }
        });

    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(BranchBankCommentDetailBean detailBean) {
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        // Only code 200 touches the views; any other code shows the server message and keeps the
        // current rows.
        if (detailBean.code == 200) {
            BranchBankCommentDetailBean.BranchBankCommentDetailInfo data = detailBean.data;
            if (data != null) {
                String bank_name = data.bank_name;
                tv_branch_bank.setText(bank_name);
            }
            // A missing data object or list leaves the previous rows in place rather than emptying
            // them.
            List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> list = data != null ? data.list : null;
            if (list != null) {
                // Clearing before adding makes a first-page load replace the rows instead of
                // appending to them.
                listData.clear();
                listData.addAll(list);
                commentAdapter.notifyDataSetChanged();
            }

            // Visibility follows listData after the update, so a reply without a list keeps
            // whatever rows were already there visible.
            if (listData.size() == 0) {
                ll_data.setVisibility(View.GONE);
            } else {
                ll_data.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showRoundRectToast(detailBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(BranchBankCommentDetailBean detailBean) {
        // Only the load-more indicator is stopped here; the progress dialog is not touched on this
        // path.
        mRefresh.setLoadMore(false);
        if (detailBean.code == 200) {
            List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> list = detailBean.data != null ? detailBean.data.list : null;
            if (list != null) {
                // Appends the new page after the rows already shown.
                listData.addAll(list);
                commentAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showRoundRectToast(detailBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // All indicators are reset because the failure may come from the first load, a refresh or
        // a load-more.
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        mRefresh.setLoadMore(false);
        // A failed load-more leaves the page number where it was before the request.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showRoundRectToast(message);
    }
}
