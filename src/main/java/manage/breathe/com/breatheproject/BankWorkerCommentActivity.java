/*
 * Shows one branch's comment details in pages, acting as the view for BankWorkerCommentPresenter.
 * init reads bank_id from the intent, plus the token and user id, and asks the presenter for page
 * 1 with the last flag false. Pull-to-refresh and load-more call the same getData with true. The
 * presenter answers through the contract callbacks: onLoadSuccess replaces the rows and sets the
 * branch name, onLoadMoreSuccess appends rows, and onLoadFailed closes the indicators and rolls
 * pageIndex back. listData is handed to the adapter once and only changed in place before
 * notifyDataSetChanged.
 */
package manage.breathe.com.breatheproject;

import android.app.Dialog;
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
import manage.breathe.com.dialog.CommentDialog;
import manage.breathe.com.presenter.BankWorkerCommentPresenter;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;

public class BankWorkerCommentActivity extends BaseActivity implements BankWorkerCommentContract.View{

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;
    @BindView(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @BindView(R.id.recyComements)
    RecyclerView recyComements;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;


    String userId;
    String token;
    String bank_id;
    /**
     * Page number sent with the next request, starting at 1. Refresh sets it back to 1, and
     * load-more increments it before calling getData.
     */
    int pageIndex = 1;

    BankWorkerCommentAdapter commentAdapter;
    CommentDialog commentDialog;
    Dialog commentDialogChild;
    /**
     * Passed to the adapter in initView; afterwards it changes only through clear and addAll and
     * is never reassigned.
     */
    List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> listData;


    BankWorkerCommentPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_worker_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("支行点评明细");

        bank_id = getIntent().getStringExtra("bank_id");

        token = getToken();
        userId = getUserId_2();

        // Must exist before initView, which hands it to the adapter.
        listData = new ArrayList<>();

        initView();

        // Created after initView, so the adapter and both refresh listeners are in place before
        // the first request.
        presenter = new BankWorkerCommentPresenter(this);

        presenter.getData(token, userId, bank_id, pageIndex, false);
    }

    private void initView() {
        commentAdapter = new BankWorkerCommentAdapter(context, listData);

        RecyclerView.LayoutManager lm;
        lm = new LinearLayoutManager(context);
        recyComements.setLayoutManager(lm);
        recyComements.setAdapter(commentAdapter);
        // With nested scrolling off, the RecyclerView does not pass its scroll events to a
        // nested-scrolling parent.
        recyComements.setNestedScrollingEnabled(false);
        RecyclerView.ItemDecoration idc = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) idc).setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyComements.addItemDecoration(idc);

        commentDialog = CommentDialog.getInstance();

        commentAdapter.setOnItemCommentClickListener(new BankWorkerCommentAdapter.OnItemCommentClickListener() {
            @Override
            public void onItemCommentClick(View view, int position) {
            }
        });

        //设置刷新
        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1. For example, after pages 1 to 3 are loaded
                // this asks for page 1 again, and onLoadSuccess replaces the rows rather than
                // appending.
                pageIndex = 1;
                presenter.getData(token, userId, bank_id, pageIndex, true);
            }
        });

        //加载更多
        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request. From page 2 this asks for page 3, and
                // onLoadFailed steps it back to 2 if that request fails.
                pageIndex++;
                presenter.getData(token, userId, bank_id, pageIndex, true);

            }
        });
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(BranchBankCommentDetailBean detailBean) {
        // Both the blocking dialog and the refresh spinner close before the code is checked, so
        // they close on a non-200 reply too.
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);

        // Only code 200 updates the screen. Any other code shows msg and leaves the rows and
        // branch name as they were.
        if (detailBean.code == 200) {
            if (detailBean.data != null) {
                BranchBankCommentDetailBean.BranchBankCommentDetailInfo branchBankCommentInfo = detailBean.data;

                String bank_name = branchBankCommentInfo.bank_name;
                tv_branch_bank.setText(bank_name);//支行名称

                List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> listInfo = branchBankCommentInfo.list;
                // A null list keeps the previous rows, while an empty list clears them.
                if(listInfo!=null){
                    listData.clear();
                    listData.addAll(listInfo);
                    commentAdapter.notifyDataSetChanged();
                }
            }
            // Recomputed even when data was null, from whatever rows the list already holds.
            if(listData.size()==0){//没有数据
                ll_data.setVisibility(View.GONE);
            }else {
                ll_data.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showRoundRectToast(detailBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(BranchBankCommentDetailBean detailBean) {
        // Only the load-more indicator is stopped here; pageIndex keeps the value it was requested
        // with.
        mRefresh.setLoadMore(false);

        if (detailBean.code == 200) {
            // Null data ends here without touching the rows.
            if (detailBean.data == null) {
                return;
            }

            List<BranchBankCommentDetailBean.BranchBankCommentDetailListInfo> listInfo = detailBean.data.list;
            if(listInfo!=null){
                listData.addAll(listInfo);
                commentAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showRoundRectToast(detailBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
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
