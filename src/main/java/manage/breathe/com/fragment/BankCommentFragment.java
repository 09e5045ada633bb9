/*
 * A fragment that lists comment counts per bank. initUI asks the presenter for page 1, and the
 * presenter answers through this class's contract callbacks. A successful answer replaces the list
 * and switches between the list and the empty-state view. A failure shows a toast. Tapping a row
 * opens BankWorkerCommentActivity with that row's bank id.
 */
package manage.breathe.com.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.BankCommentAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.BankCommentCountBean;
import manage.breathe.com.breatheproject.BankWorkerCommentActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.BankCommentCountContract;
import manage.breathe.com.presenter.BankCommentCountPresenter;
import manage.breathe.com.utils.ToastUtils;

public class BankCommentFragment extends BaseFragment implements BankCommentCountContract.View {
    @BindView(R.id.recyViewItems)
    RecyclerView recyViewItems;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    BankCommentCountPresenter presenter;
    String token;
    String userId;
    /**
     * Never changed in this class, so only page 1 is ever requested.
     */
    int pageIndex = 1;
    List<BankCommentCountBean.BankCommentCountInfo> bankLists;
    BankCommentAdapter commentAdapter;

    @Override
    public void initUI() {
        // The list is created before the request and before the adapter, so both work on the same
        // list object.
        bankLists = new ArrayList<>();
        presenter = new BankCommentCountPresenter(this);
        token = getToken();
        userId = getUserId();
        presenter.getData(token, userId, pageIndex);
        initView();
    }

    private void initView() {
        commentAdapter = new BankCommentAdapter(context, bankLists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyViewItems.setLayoutManager(layoutManager);
        recyViewItems.setAdapter(commentAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyViewItems.addItemDecoration(divider);
        commentAdapter.setOnItemClickListener(new BankCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position is used as an index into bankLists, the same list given to the
                // adapter, so each row maps to its own bank entry.
                String bankId = bankLists.get(position).bank_id;
                Intent intent = new Intent(context, BankWorkerCommentActivity.class);
                intent.putExtra("bank_id", bankId);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onLoadSuccess(BankCommentCountBean countBean) {
        // The shared loading dialog from the base fragment is dismissed on both the success and
        // failure paths.
        cloudProgressDialog.dismiss();
        // Code 200 means success; any other code shows the server's msg as a toast.
        if (countBean.code == 200) {
            List<BankCommentCountBean.BankCommentCountInfo> list = countBean.data;
            // A null list leaves both the rows and the visibility as they were. An empty list
            // shows ll_no_data and hides the RecyclerView.
            if (list != null) {
                // The list is refilled in place rather than replaced, because it is the object the
                // adapter was built with.
                bankLists.clear();
                bankLists.addAll(list);
                commentAdapter.notifyDataSetChanged();
                if (bankLists.size() == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    recyViewItems.setVisibility(View.GONE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                    recyViewItems.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtils.showRoundRectToast(countBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(BankCommentCountBean countBean) {

    }

    @Override
    public void onLoadFailed(String err) {
        cloudProgressDialog.dismiss();
        ToastUtils.showRoundRectToast(err);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_bank_comment;
    }

    @Override
    public void initData() {

    }
}
