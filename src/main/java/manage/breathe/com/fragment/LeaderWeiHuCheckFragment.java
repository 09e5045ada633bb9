/*
 * Shows a leader's paged list of records, fetched through RequestUtils.leader_kui with type
 * "weihu", in a pull-to-refresh RecyclerView backed by LeaderWeiHuCheckAdapter. initUI reads the
 * token and user id, wires the list and adapter to one shared dataList, and loads page 1. A
 * pull-down runs getData to replace the rows, and reaching the end runs getMoreData to append the
 * next page. The fragment also registers on the event bus in initData and unregisters in
 * onDestroy. While registered, a matching ReturnResult event reloads page 1 in the same way as a
 * pull-down.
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

import manage.breathe.com.adapter.LeaderWeiHuCheckAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.LeaderKuiBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.NoDataFooterView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

//领导_点巡维护
public class LeaderWeiHuCheckFragment extends BaseFragment {
    @BindView(R.id.mFresh)
    PullRefreshLayout mRefresh;
    @BindView(R.id.recyItems)
    RecyclerView recyItems;
    /**
     * Read in initUI and sent with every list request.
     */
    String token, userId;
    Map<String, String> maps;
    /**
     * The adapter holds this same list, so it is only cleared or appended to, never reassigned
     * after initUI.
     */
    List<LeaderKuiBean.LeaderKuiInfo> dataList;
    LeaderWeiHuCheckAdapter checkAdapter;
    /**
     * One-based number of the last page requested; onLoadMore raises it first, then fetches that
     * page.
     */
    int pageIndex = 1;

    @Override
    public void initData() {
        // Registration here pairs with ebUnRegister in onDestroy, so onEvent receives events only
        // during that span.
        ebRegister();
    }

    @Override
    public void initUI() {
        token = getToken();
        userId = getUserId();
        // Built before initView because the adapter keeps this exact instance.
        dataList = new ArrayList<>();
        initView();
        getData();

    }

    private void initView() {
        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {

                // Resetting to 1 reloads the first page and makes the next load-more ask for page
                // 2.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                pageIndex += 1;
                getMoreData(pageIndex);
            }
        });
        checkAdapter = new LeaderWeiHuCheckAdapter(context, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyItems.setLayoutManager(manager);
        recyItems.setAdapter(checkAdapter);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_leader_wei_hu_check;
    }

    /**
     * Fetches page pageIndex and on code 200 swaps in the result; null data keeps the old rows,
     * and other codes show the server's msg.
     */
    public void getData() {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("type", "weihu");
        maps.put("page", pageIndex + "");
        RequestUtils.leader_kui(maps, new Observer<LeaderKuiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LeaderKuiBean leaderKuiBean) {
                // The spinner and dialog are closed in both onNext and onError, so loading ends
                // even when the call fails.
                mRefresh.finishRefresh();
                cloudProgressDialog.dismiss();
                if (leaderKuiBean.code == 200) {
                    List<LeaderKuiBean.LeaderKuiInfo> data = leaderKuiBean.data;
                    if (data != null) {
                        dataList.clear();
                        dataList.addAll(data);
                    }
                    checkAdapter.notifyDataSetChanged();
                } else {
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

    /**
     * Appends the given page; page is kept separate from pageIndex so onError can tell whether the
     * counter still refers to this request.
     */
    public void getMoreData(int page) {
        maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("token", token);
        maps.put("type", "weihu");
        maps.put("page", page + "");
        RequestUtils.leader_kui(maps, new Observer<LeaderKuiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LeaderKuiBean leaderKuiBean) {
                mRefresh.finishLoadMore(true);
                cloudProgressDialog.dismiss();
                if (leaderKuiBean.code == 200) {
                    List<LeaderKuiBean.LeaderKuiInfo> data = leaderKuiBean.data;
                    if (data != null)
                        dataList.addAll(data);
                    // An empty page is read as the end of the list and shows the no-data footer;
                    // null data does not.
                    if (data != null && data.size() == 0) {
                        mRefresh.setFooterView(new NoDataFooterView(context));
                    }
                    checkAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showRoundRectToast(leaderKuiBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Example: page 5 fails while pageIndex is 5, so it returns to 4 and the next
                // load-more retries page 5. A server rejection with a non-200 code is not rolled
                // back, so the counter stays at 5.
                if (pageIndex == page) {
                    pageIndex = page - 1;
                }
                mRefresh.finishLoadMore(true);
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reached through the event bus while registered; only a ReturnResult whose status equals this
     * exact text triggers a reload from page 1.
     */
    @Subscribe
    public void onEvent(ReturnResult aEvent) {
        if (aEvent.getStatus().equals("添加成功")) {
            pageIndex = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the fragment after it is destroyed.
        ebUnRegister();
    }
}
