/*
 * Shows the "all" tab of the study area: a paged, pull-to-refresh list of study files loaded
 * through StudyAreaListPresenter with type "0". The presenter reports back through onLoadSuccess
 * for a first page, onLoadMoreSuccess for later pages, and onLoadFailed for errors. pangeIndex is
 * the shared paging state that refresh, load-more, retry and the login event all read or change.
 * Tapping a row fetches the file's details with RequestUtils.study_file_info. Documents and PPTs
 * then open in TbsReaderActivity after a storage permission request, and every other type opens in
 * a web view. The EventBus registration made in initUI is undone in onDestroy.
 */
package manage.breathe.com.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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

import manage.breathe.com.adapter.StudyTabAllAdapter;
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
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.HolderView;

import org.greenrobot.eventbus.Subscribe;

public class StudyTabAllFragment extends BaseFragment implements StduyAreaContract.View {
    @BindView(R.id.holdView)
    HolderView holderView;
    @BindView(R.id.recyWrods)
    RecyclerView mRecyWrods;
    @BindView(R.id.mRefresh)
    PullRefreshLayout mRefresh;

    /**
     * Backing list shared with tabAllAdapter; it is only cleared and refilled, never replaced, so
     * the adapter keeps seeing the same list.
     */
    List<StudyListBean.StudyListBeanInfo> listDatas;
    StudyTabAllAdapter tabAllAdapter;

    StudyAreaListPresenter listPresenter;
    /**
     * Page number of the most recently requested page, starting at 1; load-more raises it before
     * the request, and a failed later page lowers it again.
     */
    int pangeIndex = 1;
    String token;

    Map<String, String> maps;

    @Override
    public void initData() {
        token = getToken();
        listPresenter = new StudyAreaListPresenter(this);
        // Type "0" is the list filter used for this tab in every request the fragment sends.
        listPresenter.study_list("0", token, getUserId(), pangeIndex, "");
    }

    @Override
    public void initUI() {
        // The registration lets onEvent receive ReturnResult posts; onDestroy removes it.
        ebRegister();
        // Must exist before initView, because the adapter is built around this exact list
        // instance.
        listDatas = new ArrayList<>();
        initView();
    }

    private void initView() {
        tabAllAdapter = new StudyTabAllAdapter(context, listDatas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyWrods.setLayoutManager(manager);
        mRecyWrods.setAdapter(tabAllAdapter);
        // Orientation 1 is vertical, matching the default orientation of the LinearLayoutManager
        // above.
        DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
        mRecyWrods.addItemDecoration(decoration);

        tabAllAdapter.setOnItemClickListener(new StudyTabAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's file type name is passed on so that getFile can choose how to open the
                // file after the detail request returns.
                String file_type_name = listDatas.get(position).file_type_name;
                String fid = listDatas.get(position).fid;
                // The dialog stays up until the detail request calls back; both onNext and onError
                // dismiss it.
                cloudProgressDialog.show();
                getFile(fid, file_type_name);
            }
        });


        mRefresh.setAutoLoadEnable(true);
        mRefresh.setHeaderView(new CustomHeaderView(context), 2);
        mRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                // A refresh always goes back to page 1, so onLoadSuccess replaces the whole list.
                pangeIndex = 1;
                listPresenter.study_list("0", getToken(), getUserId(), pangeIndex, "");
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                // Raised before the request, so onLoadFailed can undo it; for example page 3
                // fails, pangeIndex goes back to 2, and the next load-more asks for 3 again.
                pangeIndex++;
                listPresenter.study_list("0", getToken(), getUserId(), pangeIndex, "");
            }
        });


        holderView.setOnRetryButtonClickListener(new HolderView.OnRetryButtonClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error view reloads from the first page, the same as a
                // pull-to-refresh.
                pangeIndex = 1;
                listPresenter.study_list("0", getToken(), getUserId(), pangeIndex, "");
            }
        });
    }

    /**
     * Fetches the file's url, title and is_share by fid, then routes on the type name. "文档"
     * (document) and "PPT" go to openFile. "音频" (audio) and any other name go to the web view
     * activity, with is_share passed as a string.
     */
    private void getFile(String fid, String file_type_name) {
        // A new map is built for each tap, so the request never holds parameters from an earlier
        // file.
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
                // Dismissed before the code check so the dialog closes on both success and server
                // error.
                cloudProgressDialog.dismiss();
                if (studyFileInfoBean.code == 200) {
                    if (file_type_name.equals("文档")) {
                        String url = studyFileInfoBean.data.url;
                        String title = studyFileInfoBean.data.title;
                        openFile(url, title);
                    } else if (file_type_name.equals("PPT")) {
                        String url = studyFileInfoBean.data.url;
                        String title = studyFileInfoBean.data.title;
                        openFile(url, title);
                    } else if (file_type_name.equals("音频")) {
                        String url = studyFileInfoBean.data.url;
                        String title = studyFileInfoBean.data.title;
                        ActivityJumpTool.startWebViewActivity(context, url, title, studyFileInfoBean.data.is_share + "");
                    } else {
                        String url = studyFileInfoBean.data.url;
                        String title = studyFileInfoBean.data.title;
                        ActivityJumpTool.startWebViewActivity(context, url, title, studyFileInfoBean.data.is_share + "");
                    }
                } else {
                    // A non-200 reply shows the server's message and opens nothing.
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

    /**
     * Opens the url in an external audio player; type is not used.
     */
    private void openAudioAndVideo(final String file_url, final int type, final String title) {
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent openAudio = new Intent();
                        openAudio.setAction(Intent.ACTION_VIEW);
                        openAudio.setDataAndType(Uri.parse(file_url), "audio/*");
                        startActivity(openAudio);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showRoundRectToast(permissions.toString() +
                                getString(R.string.perssion_no_toast));
                    }
                });
    }

    /**
     * Asks for both external storage permissions through Acp. TbsReaderActivity starts only if
     * they are granted, and it receives the url as "URL" and the title as "file_title"; a denial
     * shows the refused permission names followed by a fixed message.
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


    /**
     * Handles a first-page result by replacing the list. A 200 reply with null data keeps the old
     * rows, and a non-200 reply only shows a toast. The holder state is chosen from the list size
     * after that, so a failed first load with nothing shown yet ends on the empty view.
     */
    @Override
    public void onLoadSuccess(StudyListBean listBean) {
        // The refresh indicator is stopped before the code check, so it stops on both server
        // success and server error.
        mRefresh.finishRefresh();
        if (listBean.code == 200) {
            List<StudyListBean.StudyListBeanInfo> data = listBean.data;
            if (data != null) {
                listDatas.clear();
                listDatas.addAll(data);
            }
            tabAllAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }

        if (listDatas.size() == 0) {
            holderView.showEmpty();
        } else {
            holderView.showSuccess();
        }
    }

    /**
     * Appends a later page. A 200 reply with an empty page swaps in NoDataFooterView to mark the
     * end of the list. A null page appends nothing and leaves the footer alone.
     */
    @Override
    public void onLoadMoreSuccess(StudyListBean listBean) {
        // The load-more indicator is stopped first so it ends whether or not the server reports
        // success.
        mRefresh.finishLoadMore(true);
        if (listBean.code == 200) {
            List<StudyListBean.StudyListBeanInfo> data = listBean.data;
            if (data != null) {
                listDatas.addAll(data);
            }

            if (data != null && data.size() == 0) {
                mRefresh.setFooterView(new NoDataFooterView(context));
            }
            tabAllAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showRoundRectToast(listBean.msg);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Called for failures on both first and later pages, so the refresh indicator always stops
        // here.
        mRefresh.finishRefresh();
        // Only a failed first page replaces the list with the bad-network view; failures on later
        // pages end load-more, step the page back and show a toast.
        if (pangeIndex == 1) {
            holderView.showBadNet();
        } else {
            mRefresh.finishLoadMore(true);
            pangeIndex--;
        }
        // The toast is shown for both first-page and later-page failures.
        ToastUtils.showRoundRectToast(message);
    }

    @Override
    public void onStartLoading() {

    }

    /**
     * When the posted status is "登录成功" (login succeeded), the fragment requests the current
     * pangeIndex again with the fresh token and user id.
     */
    @Subscribe
    public void onEvent(ReturnResult result) {
        if (result.getStatus().equals("登录成功")) {
            listPresenter.study_list("0", getToken(), getUserId(), pangeIndex, "");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, so no ReturnResult reaches the fragment after
        // it is destroyed.
        ebUnRegister();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_study_tab_all;
    }
}
