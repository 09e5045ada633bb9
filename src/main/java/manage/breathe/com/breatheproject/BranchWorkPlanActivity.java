/*
 * Lists the branches' work arrangements and opens WorkersWorkPlanActivity for the branch that is
 * tapped. init starts the request through BranchWorkPlanPresenter, which reports back through the
 * contract's View callbacks, and then builds the list. The adapter shares dataList with this
 * activity, so the callbacks update the rows by changing that list in place and notifying the
 * adapter. There is no paging or pull-to-refresh; the data is fetched once for each launch.
 */
package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.BranchWorkPlanAdapter;
import manage.breathe.com.adapter.HomeNewsAdapter;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.bean.BranchBankWorkArrangeBean;
import manage.breathe.com.contract.BranchWorkPlanContract;
import manage.breathe.com.presenter.BranchWorkPlanPresenter;
import manage.breathe.com.utils.ToastUtils;

public class BranchWorkPlanActivity extends BaseActivity implements BranchWorkPlanContract.View {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;

    String token;
    String userId;
    BranchWorkPlanPresenter planPresenter;

    /**
     * Shared with planAdapter and indexed by click position, so it must hold exactly the rows the
     * adapter shows.
     */
    List<BranchBankWorkArrangeBean.BranchBankWorkArrangeInfo> dataList;
    BranchWorkPlanAdapter planAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_work_plan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("支行工作安排");
        dataList = new ArrayList<>();
        token = getToken();
        userId = getUserId_2();
        // The presenter takes this activity as its View and reports through the callbacks below.
        planPresenter = new BranchWorkPlanPresenter(this);
        planPresenter.getData(token, userId);
        initView();
    }

    private void initView() {
        planAdapter = new BranchWorkPlanAdapter(context, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(linearLayoutManager);
        recyItems.setAdapter(planAdapter);

        DividerItemDecoration d_plan = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        d_plan.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyItems.addItemDecoration(d_plan);

        // The listener type comes from HomeNewsAdapter, and BranchWorkPlanAdapter accepts it.
        planAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position maps directly into dataList; the chosen bank_id is the only extra
                // the next screen receives.
                String bankId = dataList.get(position).bank_id;
                Intent intent = new Intent(context, WorkersWorkPlanActivity.class);
                intent.putExtra("bank_id", bankId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(BranchBankWorkArrangeBean branchBankWorkArrangeBean) {
        cloudProgressDialog.dismiss();
        // Non-200 responses show the server message and keep the old rows; a null list with a 200
        // also keeps them.
        if (branchBankWorkArrangeBean.code == 200) {
            List<BranchBankWorkArrangeBean.BranchBankWorkArrangeInfo> list = branchBankWorkArrangeBean.data;
            if(list != null){
                // Clearing before addAll replaces the rows instead of appending, so repeated loads
                // do not duplicate branches.
                dataList.clear();
                dataList.addAll(list);
            }
            planAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(branchBankWorkArrangeBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(BranchBankWorkArrangeBean branchBankWorkArrangeBean) {

    }

    @Override
    public void onLoadFailed(String message) {
        // Dismisses the dialog shown by onStartLoading, so a failed request does not leave the
        // screen blocked.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(message);
    }
}
