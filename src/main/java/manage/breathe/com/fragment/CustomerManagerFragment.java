/*
 * Drives the customer management screen: a paged customer list, a customer count in the header and
 * shortcut entries that open other customer screens. initView wires pull-to-refresh, load-more,
 * list clicks and the shortcut buttons. initData creates MineCustomerPresenter and requests page 1
 * along with the count. The presenter replies through onLoadSuccess, onLoadMoreSuccess and
 * onLoadFailed; these edit dataList, the list the adapter renders, in place, while pageIndex
 * tracks the page and is rolled back on failure. ReturnResult events trigger a reload from page 1,
 * and the event registration made in initUI is undone in onDestroy.
 */
package manage.breathe.com.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.CustomerManagerAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.KehuCustomerCountBean;
import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.breatheproject.AddCustomerActivity;
import manage.breathe.com.breatheproject.CustomerAleadyManagerActivity;
import manage.breathe.com.breatheproject.HuodongCustomerActivity;
import manage.breathe.com.breatheproject.ImportantCustomerActivity;
import manage.breathe.com.breatheproject.MineCustomerDetailActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.SearchCustomerActivity;
import manage.breathe.com.contract.MineCustomerContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.MineCustomerPresenter;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * “客户管理”界面
 */
public class CustomerManagerFragment extends BaseFragment implements MineCustomerContract.View {

    @BindView(R.id.ivAddCustomer)
    ImageView ivAddCustomer;
    @BindView(R.id.refreshLayout)
    PullRefreshLayout mRefresh;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.ll_lianxi)
    LinearLayout ll_lianxi;
    @BindView(R.id.ll_no_lianxi)
    LinearLayout ll_no_lianxi;
    @BindView(R.id.ll_important)
    LinearLayout ll_important;
    @BindView(R.id.llMIneCustomer)
    LinearLayout mMineCustomer;
    @BindView(R.id.ll_huodong)
    LinearLayout ll_huodong;
    @BindView(R.id.tv_mine_customer)
    TextView tv_mine_customer;
    @BindView(R.id.recyCustomers)
    RecyclerView recyCustomers;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    /**
     * Shared with CustomerManagerAdapter; callbacks change it in place and then notify the
     * adapter.
     */
    List<MyKehulListBean.MyKehulListInfo> dataList;

    /**
     * Page last requested: refresh and events reset it to 1, load-more raises it, and failures
     * lower it again but never below 1.
     */
    int pageIndex=1;
    MineCustomerPresenter presenter;
    CustomerManagerAdapter managerAdapter;
    String token,userId;
    @Override
    public void initUI() {
        mStatusBarView.setBackgroundResource(R.color.myWhite);

        // Required for onEvent to receive ReturnResult posts; it is balanced by ebUnRegister in
        // onDestroy.
        ebRegister();

        // Created before initView so the adapter is built over this list.
        dataList = new ArrayList<>();
        initView();
    }

    @Override
    public void initData() {
        token = getToken();
        userId = getUserId();
        pageIndex=1;
        presenter=new MineCustomerPresenter(this);
        // Only the token, user id and page carry values; every other argument is passed as an
        // empty string.
        presenter.getData(token,userId,"","","","","","","","","",pageIndex,"","","");

        // The count is fetched separately from the list and only updates the header label.
        getKehuCount();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_customer_manager;
    }

    @Override
    public void onStartLoading() {
        // Shows the dialog that each of the three load callbacks dismisses.
        cloudProgressDialog.show();
    }

    private void initView() {
        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context),2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            /**
             * 下拉刷新
             */
            @Override
            public void onRefresh(PullRefreshLayout layout) {
                pageIndex =1;
                // Reads the token and user id afresh instead of the fields cached in initData, and
                // refreshes the count along with page 1.
                presenter.getData(getToken(),getUserId(),"","","","","","","","","",pageIndex,"","","");
                getKehuCount();
            }

            /**
             * 上拉加载
             */
            @Override
            public void onLoadMore(PullRefreshLayout layout) {
                pageIndex++;
                // The count is not refetched on load-more. Example: with page 2 shown, this asks
                // for page 3; a failure or a non-200 reply moves pageIndex back to 2.
                presenter.getData(getToken(),getUserId(),"","","","","","","","","",pageIndex,"","","");
            }
        });
        managerAdapter = new CustomerManagerAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyCustomers.setLayoutManager(manager);
        recyCustomers.setAdapter(managerAdapter);
        // Turns off the list's own nested scrolling, so scroll gestures are left to its scrolling
        // parent.
        recyCustomers.setNestedScrollingEnabled(false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyCustomers.addItemDecoration(dividerItemDecoration);

        managerAdapter.setOnItemClickListener(new CustomerManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataList, which the adapter renders directly.
                String kh_id = dataList.get(position).kh_id;
                Intent intent = new Intent(context, MineCustomerDetailActivity.class);
                intent.putExtra("kh_id",kh_id);
                startActivity(intent);
            }
        });

        //我的客户
        mMineCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the target by ARouter path string rather than by class reference.
                ARouter.getInstance().build("/app/MineCustomerActivity").navigation();
            }
        });
        //新增
        ivAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddCustomerActivity.class);
                startActivity(intent);
            }
        });
        //重点客户
        ll_important.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpTool.change_activity(context, ImportantCustomerActivity.class);
            }
        });
        //已联系
        ll_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contacted and uncontacted entries open the same activity and differ only in
                // the title extra.
                Intent intent = new Intent(context, CustomerAleadyManagerActivity.class);
                intent.putExtra("title","已联系客户");
                startActivity(intent);
            }
        });
        //未联系
        ll_no_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CustomerAleadyManagerActivity.class);
                intent.putExtra("title","未联系客户");
                startActivity(intent);
            }
        });
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpTool.change_activity(context, SearchCustomerActivity.class);
            }
        });

        //活动客户
        ll_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpTool.change_activity(context, HuodongCustomerActivity.class);
            }
        });
    }
    @Override
    public void onLoadSuccess(MyKehulListBean listBean) {
        cloudProgressDialog.dismiss();
        mRefresh.finishRefresh();
        if(listBean.code==200){
            List<MyKehulListBean.MyKehulListInfo> data = listBean.data;
            if(data!=null){
                // Replaces the whole list, so pages appended earlier are dropped; a null list
                // keeps the current rows, and a non-200 reply leaves pageIndex unchanged.
                dataList.clear();
                dataList.addAll(data);
                managerAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadMoreSuccess(MyKehulListBean listBean) {
        cloudProgressDialog.dismiss();
        mRefresh.finishLoadMore(true);
        if(listBean.code==200){
            List<MyKehulListBean.MyKehulListInfo> data = listBean.data;
            if(data!=null){
                // An empty page adds nothing and leaves pageIndex at its advanced value.
                if(data.size()>0) {
                    dataList.addAll(data);
                    managerAdapter.notifyDataSetChanged();
                }
            }
        }else if(pageIndex>1){
            pageIndex--;
        }
    }

    @Override
    public void onLoadFailed(String message) {
        cloudProgressDialog.dismiss();
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore(true);
        // Runs for any failed request, but refresh, the initial load and event reloads all sit at
        // page 1, so in practice only a failed load-more is rolled back.
        if(pageIndex>1){
            pageIndex--;
        }
        ToastUtils.showRoundRectToast(message);
    }
    @Subscribe
    public void onEvent(ReturnResult result){
        // Statuses other than the four listed are ignored; each listed one reloads page 1 and the
        // count.
        String status = result.getStatus();
        if(status.equals("添加成功")){
            pageIndex =1;
            presenter.getData(getToken(),getUserId(),"","","","","","","","","",pageIndex,"","","");
            getKehuCount();
        }else if(status.equals("登录成功")){
            pageIndex =1;
            // After a login, the cached userId is re-read, and the adapter's footer is removed
            // once the reload has been requested.
            userId = getUserId();
            presenter.getData(getToken(),userId,"","","","","","","","","",pageIndex,"","","");
            managerAdapter.removeFooterView();
            getKehuCount();
        }else if(status.equals("修改成功")){
            pageIndex =1;
            presenter.getData(getToken(),getUserId(),"","","","","","","","","",pageIndex,"","","");
            getKehuCount();
        }else if(status.equals("客户安排成功")){
            pageIndex=1;
            presenter.getData(getToken(),getUserId(),"","","","","","","","","",pageIndex,"","","");
            getKehuCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so that no further ReturnResult events reach this
        // fragment.
        ebUnRegister();
    }

    /**
     * 我的客户数量
     */
    public void getKehuCount(){
        // Sends only user_id and token; the Observer below handles the whole reply.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("token",getToken());
        RequestUtils.kehu_customer_count(map, new Observer<KehuCustomerCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(KehuCustomerCountBean customerCountBean) {
                if(customerCountBean.code==200) {
                    // Example: a kehu_count of 12 shows the label text followed by " (12)".
                    tv_mine_customer.setText("我的客户 ("+customerCountBean.data.kehu_count+")");
                }else {
                    // A non-200 reply shows the server message and leaves the old label in place.
                    ToastUtils.showRoundRectToast(customerCountBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the request shows up only as a toast of the exception message.
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
