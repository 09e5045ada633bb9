/*
 * Lists comment records fetched page by page through CommentLookPresenter, with pull-to-refresh
 * going back to page 1 and load-more moving pageIndex forward. The presenter answers through the
 * CommentLookContract.View callbacks. onLoadSuccess replaces the contents of dataList,
 * onLoadMoreSuccess appends to it, and onLoadFailed steps the page counter back. The adapter reads
 * that same dataList, so each change is followed by notifyDataSetChanged. initUI creates the list,
 * presenter and adapter that these callbacks rely on.
 */
package manage.breathe.com.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.adapter.MineCommentRecyAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.MineReadCommentBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.contract.CommentLookContract;
import manage.breathe.com.dialog.CommentDialog;
import manage.breathe.com.presenter.CommentLookPresenter;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.ArrowRefreshLayout;
import manage.breathe.com.widgt.BaseRefreshLayout;

/**
 * 我的评论 Fragment
 * */
public class MineCommentFragment extends BaseFragment implements CommentLookContract.View {

    @BindView(R.id.mRefresh)
    ArrowRefreshLayout mRefresh;

    @BindView(R.id.recyViewItems)
    RecyclerView recyViewItems;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    CommentLookPresenter presenter ;
    String token ,  userId ;
    /**
     * This is the 1-based page number sent to the presenter. Load-more raises it before
     * requesting, and the failure paths lower it again so a retry asks for the same page.
     */
    int pageIndex =1;

    MineCommentRecyAdapter recyAdapter ;
    List<MineReadCommentBean.MineReadCommentInfo> dataList ;

    CommentDialog commentDialog ;
    Dialog commentDialogChild ;



    @Override
    public void initUI() {
        token = getToken();
        userId = getUserId();

        // The adapter is given this same list instance, so the callbacks change it in place with
        // clear and addAll and never reassign it.
        dataList = new ArrayList<>();

        presenter = new CommentLookPresenter(this);
        // This requests the first page. The last argument is false here and true for both refresh
        // and load-more.
        presenter.getData(token , userId , pageIndex , false);

        commentDialog = CommentDialog.getInstance();

        mRefresh.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from page 1 whatever page was reached before.
                pageIndex =1 ;
                presenter.getData(token , userId , pageIndex  ,true);
            }
        });

        mRefresh.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves forward before the request, for example from 1 to 2. A
                // rejected or failed response moves it back.
                pageIndex++;
                presenter.getData(token , userId , pageIndex  ,true);
            }
        });

        recyAdapter = new MineCommentRecyAdapter(context , dataList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyViewItems.setLayoutManager(manager);
        recyViewItems.setAdapter(recyAdapter);
        recyAdapter.setOnItemClickListener(new MineCommentRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, int position) {
            }
        });

        recyAdapter.setOnItemCommentListener(new MineCommentRecyAdapter.OnItemCommentListener() {
            @Override
            public void onItemCommentClick(View view, int parentPos, int childPos) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_mine_comment;
    }

    @Override
    public void onStartLoading() {
        cloudProgressDialog.show();
    }

    @Override
    public void onLoadSuccess(MineReadCommentBean bean) {
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        // Only code 200 counts as success, and any other code shows bean.msg and leaves the list
        // as it was. A null data list leaves both the list and the view visibility unchanged.
        if ( bean.code == 200 ){
            List<MineReadCommentBean.MineReadCommentInfo> list = bean.data;
            if ( list != null ){
                dataList.clear();
                dataList.addAll(list);
                recyAdapter.notifyDataSetChanged();

                // An empty page hides the refresh layout and shows the ll_no_data placeholder. A
                // later non-empty load swaps them back.
                if ( dataList.size() == 0 ){
                    ll_no_data.setVisibility(View.VISIBLE);
                    mRefresh.setVisibility(View.GONE);
                }
                else{
                    ll_no_data.setVisibility(View.GONE);
                    mRefresh.setVisibility(View.VISIBLE);
                }
            }
        }
        else ToastUtils.showRoundRectToast(bean.msg);
    }

    @Override
    public void onLoadMoreSuccess(MineReadCommentBean bean) {
        mRefresh.setLoadMore(false);
        if ( bean.code == 200 ){
            List<MineReadCommentBean.MineReadCommentInfo> list = bean.data;
            if ( list != null ){
                // This appends without clearing, so page 2 lands after the items of page 1.
                dataList.addAll(list);
                recyAdapter.notifyDataSetChanged();
            }
        }
        else {
            // A rejected page is not counted, so the next load-more asks for it again. For
            // example, the counter goes from 2 to 3 and then back to 2.
            pageIndex--;
            ToastUtils.showRoundRectToast(bean.msg);
        }
    }

    @Override
    public void onLoadFailed(String err) {
        cloudProgressDialog.dismiss();
        mRefresh.setRefreshing(false);
        // Both indicators are reset because this callback serves refresh and load-more alike.
        mRefresh.setLoadMore(false);
        // The check keeps the counter from dropping below 1, so a failed first page leaves it at
        // 1.
        if ( pageIndex > 1 ) pageIndex--;
        ToastUtils.showRoundRectToast(err);
    }
}
