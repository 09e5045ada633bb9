/*
 * Lists the customers of the user given by look_user_id in a refreshable list, with pages fetched
 * through CallCustomerListPresenter. initUI reads the argument, requests page 1 and wires the
 * adapter, item clicks, pull-to-refresh and load-more. The presenter answers through
 * onLoadSuccess, onLoadMoreSuccess or onLoadFailed. dataList is shared with the adapter, so it is
 * changed in place and then followed by notifyDataSetChanged instead of being replaced.
 */
package manage.breathe.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.ContactCustomerAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.UserCallListBean;
import manage.breathe.com.breatheproject.MineCustomerDetailActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.CallCustomerListContract;
import manage.breathe.com.presenter.CallCustomerListPresenter;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;

/**
 * 联系客户页面
 */
public class ContactCustomerFragment extends BaseFragment implements CallCustomerListContract.View {
    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;
    @BindView(R.id.recyViewItems)
    RecyclerView recyViewItems;
    /**
     * Stays null when no arguments were set, and is passed unchanged to every request.
     */
    String look_user_id;
    /**
     * The same list instance the adapter holds, so it must not be reassigned after initView.
     */
    List<UserCallListBean.UserCallListInfo> dataList;
    ContactCustomerAdapter customerAdapter;
    CallCustomerListPresenter presenter;
    String token, userId;
    /**
     * Pages start at 1. A refresh resets to 1, and load more requests the next page and increments
     * once that page succeeds.
     */
    int pageIndex = 1;//获取第几页的数据

    @Override
    public int getRootViewId() {
        return R.layout.fragment_contact_customer;
    }

    @Override
    public void initData() {

    }

    /**
     * Passes look_user_id through the fragment arguments so it survives recreation; initUI reads
     * it back.
     */
    public static ContactCustomerFragment newInstance(String look_user_id) {
        ContactCustomerFragment fragment = new ContactCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("look_user_id", look_user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            look_user_id = bundle.getString("look_user_id");
        }
        dataList = new ArrayList<>();
        presenter = new CallCustomerListPresenter(this);
        token = getToken();
        userId = getUserId();
        // The fourth argument is always the constant 1, and the final flag is false only for this
        // first load.
        presenter.getData(token, userId, look_user_id, 1, pageIndex, false);
        initView();


    }

    private void initView() {
        customerAdapter = new ContactCustomerAdapter(context, dataList);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        recyViewItems.setLayoutManager(lm);
        recyViewItems.setAdapter(customerAdapter);
        //设置自定义分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The custom_divider drawable replaces the default divider drawn between rows.
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyViewItems.addItemDecoration(itemDecoration);

        //设置adapter的item点击事件
        customerAdapter.setOnItemClickListener(new ContactCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent1 = new Intent(context, MineCustomerDetailActivity.class);
                // position indexes dataList directly, so it matches the adapter only while both
                // share the same list.
                intent1.putExtra("kh_id", dataList.get(position).kehu_id);
                intent1.putExtra("isLook", "look");
                startActivity(intent1);
            }
        });

        //刷新
        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before the request means a later load more asks for page 2 even
                // if this refresh fails.
                pageIndex = 1;
                presenter.getData(token, userId, look_user_id, 1, pageIndex, true);
            }
        });

        //加载更多
        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is not advanced here. For example, after page 2 has loaded pageIndex
                // is 2, this asks for 3, and only onLoadMoreSuccess moves it to 3, so a failed
                // load more retries the same page.
                presenter.getData(token, userId, look_user_id, 1, pageIndex + 1, true);
            }
        });
    }

    @Override
    public void onStartLoading() {
        // Shows the shared progress dialog before every request, including refresh and load more.
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(UserCallListBean callListBean) {
        // Stops the dialog and the pull-to-refresh spinner before checking the code, so both stop
        // on any server response.
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        if (callListBean.code == 200) {
            if (callListBean.data != null) {
                List<UserCallListBean.UserCallListInfo> data = callListBean.data;
                if (data != null) {
                    // Replaces the whole list with the returned page, so a refresh discards any
                    // pages appended earlier.
                    dataList.clear();
                    dataList.addAll(data);
                    customerAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils.showRoundRectToast(callListBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(UserCallListBean callListBean) {
        // Stops the load-more indicator whatever the response code is.
        mRefresh.setLoadMore(false);
        if (callListBean.code == 200) {
            pageIndex++;
            List<UserCallListBean.UserCallListInfo> data = callListBean.data;
            if (data != null) {
                // Load more appends to the existing items. pageIndex is incremented on success
                // even when nothing is added.
                dataList.addAll(data);
                customerAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showRoundRectToast(callListBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Resets every loading indicator because the failure may come from the first load, a
        // refresh or a load more; pageIndex is left unchanged.
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        mRefresh.setLoadMore(false);
        ToastUtils.showRoundRectToast(message);
    }
}
