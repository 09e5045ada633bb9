/*
 * Lists paged study items fetched by StudyAreaListPresenter with the fixed argument "2". When an
 * item is tapped, it looks up the item's file and opens it in TbsReaderActivity once storage
 * permissions are granted. initUI creates listDatas, registers for bus events and wires the
 * adapter, refresh and retry listeners; initData builds the presenter and requests the first page.
 * Presenter results come back through the contract callbacks, which replace or append to the list
 * the adapter shows, and pangeIndex holds the page for every request.
 */
package manage.breathe.com.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manage.breathe.com.adapter.StudyTabPPTAdapter;
import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.bean.StudyFileInfoBean;
import manage.breathe.com.bean.StudyListBean;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.TbsReaderActivity;
import manage.breathe.com.contract.StduyAreaContract;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.presenter.StudyAreaListPresenter;
import manage.breathe.com.pullrefresh.CustomHeaderView;
import manage.breathe.com.pullrefresh.NoDataFooterView;
import manage.breathe.com.pullrefresh.PullRefreshLayout;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.HolderView;

import org.greenrobot.eventbus.Subscribe;

public class StudyTabPPTFragment extends BaseFragment implements StduyAreaContract.View {
    @BindView(R.id.holdView)
    HolderView holderView;
    @BindView(R.id.recyWrods)
    RecyclerView mRecyWrods;
    @BindView(R.id.mRefresh)
    PullRefreshLayout mRefresh;
    StudyAreaListPresenter listPresenter;
    StudyTabPPTAdapter pptAdapter;
    /**
     * Page sent with each list request: 1 after a refresh or retry, plus one per load-more, minus
     * one when a later page fails; a load-more from 2 asks for 3, and a failure brings the counter
     * back to 2.
     */
    int pangeIndex = 1;
    List<StudyListBean.StudyListBeanInfo> listDatas;
    Map<String, String> maps;
    String token;

    @Override
    public void initData() {
        token = getToken();
        listPresenter = new StudyAreaListPresenter(this);
        listPresenter.study_list("2", token, getUserId(), pangeIndex, "");
    }

    @Override
    public void initUI() {
        // Created before initView because the adapter keeps this exact list and every callback
        // edits it in place.
        listDatas = new ArrayList<>();
        ebRegister();
        initView();
    }

    private void initView() {
        pptAdapter = new StudyTabPPTAdapter(context, listDatas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyWrods.setLayoutManager(manager);
        mRecyWrods.setAdapter(pptAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        mRecyWrods.addItemDecoration(decoration);
        pptAdapter.setOnItemClickListener(new StudyTabPPTAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions line up with listDatas, since the adapter renders this same
                // list and each change is followed by notifyDataSetChanged.
                String fid = listDatas.get(position).fid;
                // Shown here and dismissed in getFile's onNext or onError, whichever way the
                // request ends.
                cloudProgressDialog.show();
                getFile(fid);
            }
        });

        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                // A pull-down restarts paging at 1.
                pangeIndex = 1;
                listPresenter.study_list("2", getToken(), getUserId(), pangeIndex, "");
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                // Incremented before sending, so onLoadFailed decrements it if this page fails.
                pangeIndex++;
                listPresenter.study_list("2", getToken(), getUserId(), pangeIndex, "");
            }
        });

        holderView.setOnRetryButtonClickListener(new HolderView.OnRetryButtonClickListener() {
            @Override
            public void onClick(View v) {
                pangeIndex = 1;
                listPresenter.study_list("2", getToken(), getUserId(), pangeIndex, "");
            }
        });
    }

    private void getFile(final String fid) {
        // A new map is built on each tap; the field holds only the parameters of the latest
        // lookup.
        maps = new HashMap<>();
        maps.put("user_id", getUserId());
        maps.put("token", getToken());
        maps.put("fid", fid);
        RequestUtils.study_file_info(maps, new Observer<StudyFileInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StudyFileInfoBean studyFileInfoBean) {
                cloudProgressDialog.dismiss();
                // On code 200 the URL and title go to openFile, which still waits for permissions;
                // any other code toasts the server's msg.
                if (studyFileInfoBean.code == 200) {
                    String url = studyFileInfoBean.data.url;
                    String title = studyFileInfoBean.data.title;
                    openFile(url, title);
                } else {
                    ToastUtils.showRoundRectToast(studyFileInfoBean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_study_tab_p_p_t;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onLoadSuccess(StudyListBean listBean) {
        mRefresh.finishRefresh();
        if (listBean.code == 200) {
            List<StudyListBean.StudyListBeanInfo> data = listBean.data;
            // A null data list keeps what is shown; a non-null one, even an empty one, replaces
            // the whole list.
            if (data != null) {
                listDatas.clear();
                listDatas.addAll(data);
            }
            pptAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
        // Runs whatever the code was, so a non-200 reply over existing items keeps them visible
        // instead of showing the empty view.
        if (listDatas.size() == 0) {
            holderView.showEmpty();
        } else {
            holderView.showSuccess();
        }
    }

    @Override
    public void onLoadMoreSuccess(StudyListBean listBean) {
        mRefresh.finishLoadMore(true);
        if (listBean.code == 200) {
            List<StudyListBean.StudyListBeanInfo> data = listBean.data;
            if (data != null) {
                listDatas.addAll(data);
            }
            // Only an explicitly empty page swaps in the no-data footer; a null page changes
            // nothing.
            if (data != null && data.size() == 0) {
                mRefresh.setFooterView(new NoDataFooterView(context));
            }
            pptAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // The refresh indicator is stopped whichever page failed.
        mRefresh.finishRefresh();
        // Only a first-page failure shows the bad-network view. Later pages keep their items,
        // stop load-more and step the page counter back.
        if (pangeIndex == 1) {
            holderView.showBadNet();
        } else {
            mRefresh.finishLoadMore(true);
            pangeIndex--;
        }
        ToastUtils.showRoundRectToast(message);
    }

    @Subscribe
    public void onEvent(ReturnResult returnResult) {
        switch (returnResult.getStatus()) {
            case "登录成功":
                // Reloads the current page with a freshly read token and user id when this exact
                // status string arrives.
                listPresenter.study_list("2", getToken(), getUserId(), pangeIndex, "");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Balances ebRegister from initUI, so the bus stops delivering onEvent to a destroyed
        // fragment.
        super.onDestroy();
        ebUnRegister();
    }

    private void openFile(final String file_url, final String title) {
        // Only read and write external storage are requested before the reader opens.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // The reader is started explicitly by class, with the file's URL and title as
                // string extras.
                Intent intent = new Intent(context,TbsReaderActivity.class);
                intent.putExtra("URL",file_url);
                intent.putExtra("file_title",title);
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // On denial nothing opens; the toast names the refused permissions.
                ToastUtils.showRoundRectToast(permissions.toString() + getString(R.string.perssion_no_toast));
            }
        });

    }
}
