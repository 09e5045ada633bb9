/*
 * Shows a list of branch bank personnel in a divided vertical RecyclerView, loaded through
 * WorkHenjiPresenter with the argument 2. initUI reads the token and user id, asks the presenter
 * for data, and then builds the adapter around the shared dataList. Results come back through the
 * contract's callbacks, which refill dataList in place and notify the adapter. The
 * start-of-loading and load-more callbacks do nothing here.
 */
package manage.breathe.com.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.WorkBranchBankPersonAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.BranchBankAndBranchPersonalBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.WorkHenjiContract;
import manage.breathe.com.presenter.WorkHenjiPresenter;
import manage.breathe.com.utils.ToastUtils;

public class BranchBankerPersonFragment extends BaseFragment implements WorkHenjiContract.View {

    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    WorkBranchBankPersonAdapter personAdapter;
    List<BranchBankAndBranchPersonalBean.BranchBankAndBranchPersonalInfo> dataList;
    WorkHenjiPresenter presenter;
    @Override
    public void initUI() {
        dataList = new ArrayList<>();
        token = getToken();
        userId = getUserId();
        presenter = new WorkHenjiPresenter(this);
        // The request is issued before initView runs, and onLoadSuccess needs personAdapter, which
        // initView creates.
        presenter.getData(token,userId,2);
        initView();
    }

    private void initView() {
        personAdapter = new WorkBranchBankPersonAdapter(context,dataList);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        recyItems.setLayoutManager(layoutManager1);
        recyItems.setAdapter(personAdapter);

        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The divider drawable comes from the custom_divider resource instead of the default list
        // divider.
        itemDecoration1.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyItems.addItemDecoration(itemDecoration1);
    }

    @Override
    public void initData() {

    }

    String token,userId;


    @Override
    public void onStartLoading() {

    }

    @Override
    public void onLoadSuccess(BranchBankAndBranchPersonalBean bean) {
        cloudProgressDialog.dismiss();
        // On code 200, a non-null list replaces dataList's contents, while a null list keeps the
        // old items but still notifies the adapter. Any other code shows the server's message.
        if (bean.code == 200) {
            List<BranchBankAndBranchPersonalBean.BranchBankAndBranchPersonalInfo> list = bean.data;
            if (list != null) {
                dataList.clear();
                dataList.addAll(list);
            }
            personAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(bean.msg);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // A failure keeps the current items and only hides the dialog and shows the message.
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(msg);
    }

    @Override
    public void onLoadMoreSuccess(BranchBankAndBranchPersonalBean bean) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_branch_banker_person;
    }
}
