/*
 * Shows the first tab's list of content items, which it loads itself through its own HomePresenter
 * with type "1". The load runs in initUI and again on every pull-to-refresh. onLoadSuccess refills
 * the shared list in place and notifies the adapter. Tapping an item opens its url in a web view
 * and reports it as viewed through sendLook. Load-more finishes immediately and shows a no-data
 * footer, so the list is a single page.
 */
package manage.breathe.com.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.adapter.HomeIBankAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.HomeBean;
import manage.breathe.com.bean.HomeBeanContentInfo;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.HomeContract;
import manage.breathe.com.presenter.HomePresenter;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.NoDataFooterView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.HolderView;

import okhttp3.ResponseBody;

public class HomeIBankFragment extends BaseFragment implements HomeContract.View {
    @BindView(R.id.holdView)
    HolderView holderView;
    String user_token;
    String userId;
    Map<String, String> maps;
    @BindView(R.id.refreshLayout)
    PullRefreshLayout mRefresh;
    @BindView(R.id.recyNews)
    RecyclerView recyViewNews;
    HomeIBankAdapter iBankAdapter;
    /**
     * The adapter holds this same list instance. It must be changed with clear and addAll, never
     * reassigned, or the adapter would keep showing the old items.
     */
    ArrayList<HomeBeanContentInfo> contentLists;

    /**
     * The factory stores the list in the arguments under the "list_data" key.
     */
    public static HomeIBankFragment newInstance(ArrayList<HomeBeanContentInfo> contentLists) {
        HomeIBankFragment homeNewsFragment = new HomeIBankFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list_data", contentLists);
        homeNewsFragment.setArguments(args);
        return homeNewsFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_i_bank;
    }

    @Override
    public void initData() {

    }

    HomePresenter homePresenter;

    @Override
    public void initUI() {
        homePresenter = new HomePresenter(this);
        // The list is created before initView because the adapter captures this instance.
        contentLists = new ArrayList<>();
        user_token = getToken();
        userId = getUserId();
        homePresenter.index(user_token, getUserId(), "1");
        initView();
    }

    private void initView() {
        iBankAdapter = new HomeIBankAdapter(context, contentLists);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyViewNews.setLayoutManager(manager);
        recyViewNews.setAdapter(iBankAdapter);
        // With nested scrolling off, the RecyclerView does not pass nested scroll events on to its
        // parents.
        recyViewNews.setNestedScrollingEnabled(false);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        recyViewNews.addItemDecoration(divider);

        iBankAdapter.setOnItemClickListener(new HomeIBankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes contentLists directly, which has the same order as the adapter's
                // items.
                String title = contentLists.get(pos).title;
                String url = contentLists.get(pos).url;
                int is_share = contentLists.get(pos).is_share;
                // is_share is sent as text; for example, 1 becomes "1".
                ActivityJumpTool.startWebViewActivity(context, url, title, is_share + "");
                /**
                 * 标记为已查看
                 */
                int cont_id = contentLists.get(pos).cont_id;
                // The view report runs without waiting: every observer callback is empty, so its
                // result and any errors are ignored.
                sendLook(cont_id + "");
            }
        });

        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                homePresenter.index(user_token, getUserId(), "1");
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                // Load-more ends at once with true and swaps in the no-data footer, because this
                // list has no further pages.
                mRefresh.finishLoadMore(true);
                mRefresh.setFooterView(new NoDataFooterView(context));
            }
        });
    }

    private void sendLook(String cont_id) {
        // A new map is built on each call, so parameters never carry over from an earlier item.
        maps = new HashMap<>();
        maps.put("user_id", getUserId());
        maps.put("token", getToken());
        maps.put("cont_id", cont_id);
        RequestUtils.home_atrcile_look(maps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void onStartLoading() {

    }

    @Override
    public void onLoadSuccess(HomeBean bean, String type) {
        // Refresh is finished first, so the spinner stops even when the response holds no data.
        mRefresh.finishRefresh();
        /**
         *处理列表数据
         */
        if (bean.data != null) {
            ArrayList<HomeBeanContentInfo> content = bean.data.content;
            // Null content leaves both the list and the holder state unchanged. A size of 0 shows
            // the empty view, and any items show the list.
            if (content != null) {
                contentLists.clear();
                contentLists.addAll(content);
                iBankAdapter.notifyDataSetChanged();
                if (contentLists.size() == 0) {
                    holderView.showEmpty();
                } else {
                    holderView.showSuccess();
                }
            }
        }
    }

    @Override
    public void onLoadFailed(String message) {
        //不论成功失败，先关闭刷新
        mRefresh.finishRefresh();
        // A failure always shows the bad-network view, even if items from an earlier load are
        // still in the list.
        holderView.showBadNet();
        ToastUtils.showRoundRectToast(message);
    }

}
