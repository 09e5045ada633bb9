/*
 * Shows a pull-to-refresh list of home content items requested through HomePresenter with the
 * argument "4". Presenter results arrive via onLoadSuccess and onLoadFailed, which refill the list
 * and set the HolderView placeholder. initView must run first, because it creates the presenter,
 * the shared contentLists and the adapter those callbacks use. Tapping a row opens its url in a
 * web view and reports the read with sendLook. Load-more only ends at once, since the data is not
 * paged.
 */
package manage.breathe.com.fragment;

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

import manage.breathe.com.adapter.HomeProductAdapter;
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

public class HomeProductFragment extends BaseFragment implements HomeContract.View{
    @BindView(R.id.recyNews)
    RecyclerView recyViewNews;
    @BindView(R.id.refreshLayout)
    PullRefreshLayout mRefresh;
    @BindView(R.id.holdView)
    HolderView holderView;
    String user_token;
    String userId;
    HomeProductAdapter productAdapter;
    /**
     * The adapter holds this same instance, so it is only cleared and refilled, never reassigned.
     */
    ArrayList<HomeBeanContentInfo> contentLists;
    HomePresenter homePresenter;
/**
 * Parameters for the read report, rebuilt on each tap.
 */
Map<String,String>maps;
    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_product;
    }

    @Override
    public void initUI() {
        initView();
    }

    @Override
    public void initData() {

    }

    //对数据进行初始化
    private void initView() {
        homePresenter=new HomePresenter(this);
        user_token = getToken();
        userId = getUserId();
        contentLists=new ArrayList<>();
        // Sends the first load before the adapter exists, so the result callbacks rely on initView
        // having finished.
        homePresenter.index(user_token,getUserId(),"4");

        productAdapter = new HomeProductAdapter(context,contentLists);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        recyViewNews.setLayoutManager(layoutManager);
        recyViewNews.setAdapter(productAdapter);
        // Nested scrolling is disabled so an enclosing scrolling parent handles the scroll.
        recyViewNews.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration=new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
        recyViewNews.addItemDecoration(decoration);

        // The position indexes contentLists directly. Title, url and share flag go to the web
        // view, then cont_id is reported as a string, e.g. 7 becomes "7".
        productAdapter.setOnItemClickListener(new HomeProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String title = contentLists.get(position).title;
                String url = contentLists.get(position).url;
                int is_share = contentLists.get(position).is_share;
                ActivityJumpTool.startWebViewActivity(context,url,title,is_share+"");
              int cont_id = contentLists.get(position).cont_id;
                sendLook(cont_id+"");
            }
        });

        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);

        // A refresh repeats the same request; there is no page number to reset.
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                homePresenter.index(user_token,getUserId(),"4");
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                // With no pages to fetch, each load-more finishes immediately and switches to the
                // no-data footer.
                mRefresh.finishLoadMore(true);
                mRefresh.setFooterView(new NoDataFooterView(context));
            }
        });
    }
    /**
     * Fire-and-forget read report; all observer callbacks are empty, so server errors and
     * responses are ignored.
     */
    private  void sendLook(String cont_id) {
        //向服务器发送阅读次数
        maps = new HashMap<>();
        maps.put("user_id",getUserId());
        maps.put("token",getToken());
        maps.put("cont_id",cont_id);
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
    public void onLoadSuccess(HomeBean content, String msg) {
        // Ends the refresh indicator first so it stops even when the body is empty.
        mRefresh.finishRefresh();
        if (content.data!=null){
            ArrayList<HomeBeanContentInfo> data = content.data.content;
            // A null content list keeps the previous rows; a non-null one replaces them all.
            if(data!=null){
                contentLists.clear();
                contentLists.addAll(data);
                productAdapter.notifyDataSetChanged();
                // An empty result shows the empty placeholder, e.g. 0 rows gives showEmpty and 3
                // rows gives showSuccess.
                if(contentLists.size()==0){
                    holderView.showEmpty();
                }else {
                    holderView.showSuccess();
                }
            }
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // Earlier rows stay visible under the network-error placeholder, with the message shown as
        // a toast.
        mRefresh.finishRefresh();
        holderView.showBadNet();
        ToastUtils.showRoundRectToast(msg);
    }
}
