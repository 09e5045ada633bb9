/*
 * Lists branch banks in a divided vertical RecyclerView, loaded through WorkHenjiPresenter with
 * the argument 1, and opens BranchBankWorkHenJiActivity for the tapped bank. initUI reads the
 * token and user id, starts the request, and then builds the adapter around the shared dataList.
 * The presenter reports through the contract callbacks. onStartLoading shows the progress dialog,
 * and both the success and the failure callback dismiss it. On success, dataList is refilled in
 * place, so the adapter shows the new rows after notifyDataSetChanged.
 */
package manage.breathe.com.fragment;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.HomeNewsAdapter;
import manage.breathe.com.adapter.WorkHenJiAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.BranchBankAndBranchPersonalBean;
import manage.breathe.com.breatheproject.BranchBankWorkHenJiActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.WorkHenjiContract;
import manage.breathe.com.presenter.WorkHenjiPresenter;
import manage.breathe.com.utils.ToastUtils;

public class BranchCompanyFragment extends BaseFragment implements WorkHenjiContract.View {

    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    List<BranchBankAndBranchPersonalBean.BranchBankAndBranchPersonalInfo> dataList;
    WorkHenjiPresenter presenter;
    WorkHenJiAdapter henJiAdapter;
    @Override
    public void initUI() {
        dataList = new ArrayList<>();
        token = getToken();
        userId = getUserId();
        presenter = new WorkHenjiPresenter(this);
        // The request starts before initView creates henJiAdapter, which onLoadSuccess uses to
        // refresh the list.
        presenter.getData(token,userId,1);
        initView();
    }

    private void initView() {
        henJiAdapter = new WorkHenJiAdapter(context,dataList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(layoutManager);
        recyItems.setAdapter(henJiAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyItems.addItemDecoration(itemDecoration);
        // setOnItemClickListener takes HomeNewsAdapter's listener interface. The position indexes
        // dataList, and that row's bank_id is passed as the "bank_id" extra.
        henJiAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, BranchBankWorkHenJiActivity.class);
                intent.putExtra("bank_id",dataList.get(position).bank_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    String token,userId;


    @Override
    public void onStartLoading() {
        // The dialog shown here is dismissed in onLoadSuccess and onLoadFailed, so it stays up
        // from the start of a load until its result arrives.
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(BranchBankAndBranchPersonalBean bean) {
        cloudProgressDialog.dismiss();
        // A 200 reply with a null list keeps the current rows. Any other code shows bean.msg and
        // leaves the list unchanged.
        if (bean.code == 200) {
            List<BranchBankAndBranchPersonalBean.BranchBankAndBranchPersonalInfo> list = bean.data;
            if (list != null) {
                dataList.clear();
                dataList.addAll(list);
            }
            henJiAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(bean.msg);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // On failure the current rows stay and only the message is shown.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(msg);
    }

    @Override
    public void onLoadMoreSuccess(BranchBankAndBranchPersonalBean bean) {

    }

    @Override
    public int getRootViewId() {
        // This layout must contain recyItems, which the view binding looks up by id.
        return R.layout.fragment_branch_company;
    }
}
