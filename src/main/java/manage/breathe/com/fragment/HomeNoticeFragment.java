/*
 * Shows a pull-to-refresh list of home content items. The items are requested through
 * HomePresenter with the argument "3", and results come back through the HomeContract.View
 * callbacks. initView creates the presenter, sends the first request and sets up the list, the tap
 * handler and the refresh listener. onLoadSuccess and onLoadFailed then update the rows and the
 * HolderView placeholder. The adapter and the tap handler share one contentLists instance, so
 * results are copied into it in place rather than replacing it.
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

import manage.breathe.com.adapter.HomeNoticeAdapter;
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

public class HomeNoticeFragment extends BaseFragment implements HomeContract.View {
    HomePresenter homePresenter;
    @BindView(R.id.recyNews)
    RecyclerView recyViewNews;//回收资讯信息列表
    @BindView(R.id.refreshLayout)
    PullRefreshLayout mRefresh;//刷新
    @BindView(R.id.holdView)
    HolderView holderView;//占位图

    HomeNoticeAdapter noticeAdapter;//资讯适配器
    /**
     * Handed to the adapter once; onLoadSuccess clears and refills this same list so the adapter
     * always reads the current rows.
     */
    ArrayList<HomeBeanContentInfo> contentLists;//资讯信息实体类集合
    String user_token;//秘钥
    String userId;//用户id
    /**
     * Request parameters for sendLook, replaced by a new map on every tap.
     */
    Map<String ,String>maps;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_notice;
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
        contentLists=new ArrayList<HomeBeanContentInfo>();
        user_token = getToken();
        userId = getUserId();
       // Sends the first load; its result arrives in onLoadSuccess or onLoadFailed, which use
       // noticeAdapter and contentLists set up below.
       homePresenter.index(user_token,getUserId(),"3");

        noticeAdapter = new HomeNoticeAdapter(context,contentLists);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        recyViewNews.setLayoutManager(layoutManager);
        recyViewNews.setAdapter(noticeAdapter);
        // Nested scrolling is off so the list does not take scroll gestures meant for an enclosing
        // scrolling parent.
        recyViewNews.setNestedScrollingEnabled(false);
       DividerItemDecoration decoration=new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.custom_divider));
      recyViewNews.addItemDecoration(decoration);

      // A tap looks up the row in contentLists by adapter position and opens its url in a web
      // view. is_share and cont_id are ints passed on as strings, e.g. cont_id 12 becomes "12".
      noticeAdapter.setOnItemClickListener(new HomeNoticeAdapter.OnItemClickListener() {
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

        // Pulling down repeats the same request, and onLoadSuccess stops the indicator.
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                homePresenter.index(user_token,getUserId(),"3");
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                // The whole list comes from one request with no pages, so load-more ends at once
                // and shows the no-data footer.
                mRefresh.finishLoadMore(true);
                mRefresh.setFooterView(new NoDataFooterView(context));

            }
        });
    }
    /**
     * Reports one read of an item; every observer callback is empty, so the tap never waits for
     * the server and a failed report goes unnoticed.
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
        // Stops the refresh indicator before any checks, so it ends even when the response has no
        // data.
        mRefresh.finishRefresh();
        // If data or its content list is null, the old rows and placeholder state are kept.
        if (content.data!=null){
            ArrayList<HomeBeanContentInfo> data = content.data.content;
            if(data!=null){
                contentLists.clear();
                contentLists.addAll(data);
                noticeAdapter.notifyDataSetChanged();
                // The placeholder follows the new size, e.g. 0 items gives showEmpty and 5 items
                // gives showSuccess.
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
        // Keeps the rows from the last success, switches the placeholder to its network-error view
        // and toasts the message.
        mRefresh.finishRefresh();
        holderView.showBadNet();
        ToastUtils.showRoundRectToast(msg);
    }
}
