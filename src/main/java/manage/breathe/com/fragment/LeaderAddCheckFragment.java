/*
 * Shows a paged list of LeaderKuiBean entries requested with type "kehu" and a page number.
 * pageIndex is shared state: a refresh resets it to 1 and getData replaces the list. Load-more
 * increments it and getMoreData appends the next page. initUI must set token, userId and dataList
 * before initView builds the adapter and getData sends the first request.
 */
package manage.breathe.com.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.LeaderAddCheckAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.LeaderKuiBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.NoDataFooterView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

public class LeaderAddCheckFragment extends BaseFragment {
    /**
     * Page last requested; 1 after a refresh, then 2, 3 and so on with each load-more.
     */
    int pageIndex=1;//页数
    String userId;
    String token;
    Map<String ,String>maps;
    /**
     * Shared with the adapter, so it is changed only in place.
     */
    List<LeaderKuiBean.LeaderKuiInfo>dataList;
    LeaderAddCheckAdapter checkAdapter;
    @BindView(R.id.mFresh)
    PullRefreshLayout mRefresh;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    @Override
    public int getRootViewId() {
        return R.layout.fragment_leader_add_check;
    }

    @Override
    public void initUI() {
        token = getToken();
        userId = getUserId();
        dataList = new ArrayList<>();
        initView();
        getData();
    }

    @Override
    public void initData() {

    }

    private void initView() {
        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                // Resets paging so the next load-more asks for page 2.
                pageIndex=1;
                getData();
            }
            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                // Incremented before the request, e.g. from page 1 two load-mores ask for page 2
                // then page 3.
                pageIndex++;
                getMoreData(pageIndex);
            }
        });
        checkAdapter = new LeaderAddCheckAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(checkAdapter);

    }
    //获取服务器数据
    public void getData(){
        maps = new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        maps.put("type","kehu");
        maps.put("page",pageIndex+"");
        RequestUtils.leader_kui(maps, new Observer<LeaderKuiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LeaderKuiBean leaderKuiBean) {
                mRefresh.finishRefresh();
                cloudProgressDialog.dismiss();
                if(leaderKuiBean.code==200){
                    List<LeaderKuiBean.LeaderKuiInfo> data = leaderKuiBean.data;
                    // A 200 with null data keeps the old rows; other codes keep the list and show
                    // the server's message.
                    if(data!=null){
                        dataList.clear();
                        dataList.addAll(data);
                    }
                    checkAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showRoundRectToast(leaderKuiBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mRefresh.finishRefresh();
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    //获取服务器数据
    public void getMoreData(int pageIndex){
        maps = new HashMap<>();
        maps.put("user_id",userId);
        maps.put("token",token);
        maps.put("type","kehu");
        maps.put("page",pageIndex+"");
        RequestUtils.leader_kui(maps, new Observer<LeaderKuiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LeaderKuiBean leaderKuiBean) {
                mRefresh.finishLoadMore(true);
                cloudProgressDialog.dismiss();
                if(leaderKuiBean.code==200){
                    List<LeaderKuiBean.LeaderKuiInfo> data = leaderKuiBean.data;
                    if(data!=null){
                        dataList.addAll(data);
                    }
                    // An empty page marks the end with the no-data footer; null data neither
                    // appends nor changes the footer.
                    if(data!=null&&data.size()==0){
                        mRefresh.setFooterView(new NoDataFooterView(context));
                    }
                    checkAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showRoundRectToast(leaderKuiBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the load-more indicator is still finished so the list can take another
                // pull.
                mRefresh.finishLoadMore(true);
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
