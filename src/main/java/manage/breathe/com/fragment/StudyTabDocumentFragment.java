/*
 * Shows the document tab of the study area: a paged, pull-to-refresh list loaded through
 * StudyAreaListPresenter with type "1". The presenter reports back through onLoadSuccess,
 * onLoadMoreSuccess and onLoadFailed, and pangeIndex is the paging state that refresh, load-more,
 * retry and the login event share. Tapping a row fetches the file's details by fid, then opens it
 * in TbsReaderActivity after a storage permission request. EventBus is registered in initUI and
 * unregistered in onDestroy.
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

import manage.breathe.com.adapter.StudyTabDocumentAdapter;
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

public class StudyTabDocumentFragment extends BaseFragment implements StduyAreaContract.View {
    @BindView(R.id.holdView)
    HolderView holderView;
    @BindView(R.id.recyWrods)
    RecyclerView mRecyWrods;
    @BindView(R.id.mRefresh)
    PullRefreshLayout mRefresh;

    /**
     * Shared with documentAdapter and only cleared or appended to, so the adapter always sees the
     * current rows.
     */
    List<StudyListBean.StudyListBeanInfo> listDatas;
    StudyTabDocumentAdapter documentAdapter;

    StudyAreaListPresenter listPresenter;
    /**
     * Number of the page last requested; it starts at 1, rises on load-more and steps back when a
     * later page fails.
     */
    int pangeIndex = 1;
    String token;

    Map<String, String> maps;

    @Override
    public void initData() {
        token = getToken();
        listPresenter = new StudyAreaListPresenter(this);
        // Type "1" selects the document list; every request from this fragment uses it.
        listPresenter.study_list("1", token, getUserId(), pangeIndex, "");
    }

    @Override
    public void initUI() {
        // Created before initView so the adapter wraps this instance.
        listDatas = new ArrayList<>();
        ebRegister();
        initView();
    }

    private void initView() {
        documentAdapter = new StudyTabDocumentAdapter(context, listDatas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyWrods.setLayoutManager(manager);
        mRecyWrods.setAdapter(documentAdapter);
        // Orientation 1 is vertical, matching the list's LinearLayoutManager.
        DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        mRecyWrods.addItemDecoration(decoration);

        documentAdapter.setOnItemClickListener(new StudyTabDocumentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String fid = listDatas.get(position).fid;
                // The dialog closes in onNext or onError once the detail request answers.
                cloudProgressDialog.show();
                getFile(fid);
            }
        });


        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                // A refresh starts again at page 1, so its result replaces the list in
                // onLoadSuccess.
                pangeIndex = 1;
                listPresenter.study_list("1", getToken(), getUserId(), pangeIndex, "");
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                // Raised before the request; if that page fails, onLoadFailed lowers it so the
                // same page is requested next time.
                pangeIndex++;
                listPresenter.study_list("1", getToken(), getUserId(), pangeIndex, "");
            }
        });


        holderView.setOnRetryButtonClickListener(new HolderView.OnRetryButtonClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads from the first page, the same as a pull-to-refresh.
                pangeIndex = 1;
                listPresenter.study_list("1", getToken(), getUserId(), pangeIndex, "");
            }
        });
    }

    /**
     * Every file on this tab takes the same route: a 200 reply opens its url and title through
     * openFile, and any other code shows the server message.
     */
    private void getFile(String fid) {
        // A fresh map per tap holds only the current user id, token and fid.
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
                // Dismissed before the code check so both outcomes close the dialog.
                cloudProgressDialog.dismiss();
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
    public void onLoadSuccess(StudyListBean listBean) {
        mRefresh.finishRefresh();
        if (listBean.code == 200) {
            List<StudyListBean.StudyListBeanInfo> data = listBean.data;
            if (data != null) {
                listDatas.clear();
                listDatas.addAll(data);
            }
            documentAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }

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

            if (data != null && data.size() == 0) {
                mRefresh.setFooterView(new NoDataFooterView(context));
            }
            documentAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Stopped for every failure, whichever page it was.
        mRefresh.finishRefresh();
        // Only a failed first page shows the bad-network view; later-page failures show a toast,
        // finish the load-more and step the page back.
        if (pangeIndex == 1) {
            holderView.showBadNet();
        } else {
            mRefresh.finishLoadMore(true);
            pangeIndex--;
        }
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    public void onStartLoading() {

    }

    @Subscribe
    public void onEvent(ReturnResult result) {
        // A "登录成功" (login succeeded) event requests the current pangeIndex again with the newly
        // stored token and user id.
        if (result.getStatus().equals("登录成功")) {
            listPresenter.study_list("1", getToken(), getUserId(), pangeIndex, "");
        }
    }

    /**
     * Requests both external storage permissions through Acp. Only on grant does it start
     * TbsReaderActivity with the "URL" and "file_title" extras; a denial shows the refused
     * permission names with a fixed message.
     */
    private void openFile(final String file_url, final String title) {
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(context, TbsReaderActivity.class);
                        intent.putExtra("URL", file_url);
                        intent.putExtra("file_title", title);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showRoundRectToast(permissions.toString() +
                                getString(R.string.perssion_no_toast));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops ReturnResult events from reaching a destroyed fragment.
        ebUnRegister();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_study_tab_document;
    }
}
