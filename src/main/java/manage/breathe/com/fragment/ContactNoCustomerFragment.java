/*
 * Shows a paged customer list for the look_user_id passed in the arguments and opens a customer
 * detail screen on tap. initUI reads the argument, asks CallCustomerListPresenter for page 1 and
 * then wires the list and pull-to-refresh. The presenter answers through onLoadSuccess,
 * onLoadMoreSuccess and onLoadFailed. Those callbacks change dataList in place, and the adapter
 * renders that same list. pageIndex and isLoadingMore work together so a failed load-more can roll
 * the page number back.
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

import manage.breathe.com.adapter.ContactNoCustomerAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.UserCallListBean;
import manage.breathe.com.breatheproject.MineCustomerDetailActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.CallCustomerListContract;
import manage.breathe.com.presenter.CallCustomerListPresenter;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;

public class ContactNoCustomerFragment extends BaseFragment implements CallCustomerListContract.View {

    String look_user_id,token,userId;
    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;
    @BindView(R.id.recyViewItems)
    RecyclerView recyViewItems;
    CallCustomerListPresenter presenter;
    /**
     * Page last requested: it starts at 1, refresh resets it to 1 and load-more raises it by one.
     */
    int pageIndex=1;
    /**
     * True only while a load-more request is pending, so onLoadFailed knows whether to undo the
     * page increment.
     */
    boolean isLoadingMore;
    List<UserCallListBean.UserCallListInfo> dataList;
    ContactNoCustomerAdapter customerAdapter;
    /**
     * Keeps look_user_id in the arguments Bundle so the value survives re-creation of the fragment
     * and is read back in initUI.
     */
    public static ContactNoCustomerFragment newInstance(String look_user_id) {
        ContactNoCustomerFragment fragment = new ContactNoCustomerFragment();
        Bundle args = new Bundle();
        args.putString("look_user_id", look_user_id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getRootViewId() {
        return R.layout.fragment_contact_no_customer;
    }

    @Override
    public void initUI() {
        Bundle bundle=getArguments();
        // With no arguments, look_user_id stays null and is passed as null to the presenter.
        if(bundle!=null){
            look_user_id = bundle.getString("look_user_id");
        }
        // The list must exist before initView, because the adapter holds this same instance and
        // item clicks index into it.
        dataList = new ArrayList<>();
        presenter=new CallCustomerListPresenter(this);
        token = getToken();
        userId = getUserId();

        // The first page is requested with false as the last flag, whereas refresh and load-more
        // pass true.
        presenter.getData(token,userId,look_user_id,2,pageIndex,false);
        initView();
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void onStartLoading() {
        
    }

    private void initView() {
        customerAdapter = new ContactNoCustomerAdapter(context,dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyViewItems.setLayoutManager(manager);
        recyViewItems.setAdapter(customerAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyViewItems.addItemDecoration(dividerItemDecoration);

        customerAdapter.setOnItemClickListener(new ContactNoCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, MineCustomerDetailActivity.class);
                // position indexes dataList directly, which lines up with the adapter because both
                // share one list; the id is sent under the key kh_id together with the isLook
                // marker.
                intent.putExtra("kh_id",dataList.get(position).kehu_id);
                intent.putExtra("isLook", "look");
                startActivity(intent);
            }
        });

        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex=1;
                // Clearing isLoadingMore keeps a failed refresh from decrementing pageIndex.
                isLoadingMore=false;
                presenter.getData(token,userId,look_user_id,2,pageIndex,true);
            }
        });

        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: from page 1 this requests page 2; if it fails, onLoadFailed sets
                // pageIndex back to 1, so the next load-more asks for page 2 again.
                pageIndex++;
                isLoadingMore=true;
                presenter.getData(token,userId,look_user_id,2,pageIndex,true);
            }
        });
    }

    @Override
    public void onLoadSuccess(UserCallListBean callListBean) {
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        if(callListBean.code==200){
            if(callListBean.data!=null){
                List<UserCallListBean.UserCallListInfo> data = callListBean.data;
                if(data!=null){
                    // Replaces rather than appends, so a refresh drops every page loaded earlier;
                    // a null data list leaves the current rows on screen.
                    dataList.clear();
                    dataList.addAll(data);
                    customerAdapter.notifyDataSetChanged();
                }
            }
        }else {
            ToastUtils.showRoundRectToast(callListBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(UserCallListBean callListBean) {
        mRefresh.setLoadMore(false);
        isLoadingMore=false;
        if(callListBean.code==200){
            List<UserCallListBean.UserCallListInfo> data = callListBean.data;
            if(data!=null){
                // Appends the next page below the existing rows; unlike the other callbacks, this
                // one does not dismiss the progress dialog.
                dataList.addAll(data);
                customerAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtils.showRoundRectToast(callListBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        mRefresh.setLoadMore(false);
        // Only a failed load-more rolls the page back; a failed refresh leaves pageIndex at 1.
        if(isLoadingMore){
            pageIndex--;
            isLoadingMore=false;
        }
        ToastUtils.showRoundRectToast(message);
    }
}
